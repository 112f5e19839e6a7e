package unnamed

/**
 * Uses the behavior provided by this policy and whether the secure flag is set on the
 * parent to determine the final value of the secure flag.
 */
internal fun SecureFlagPolicy.secureFlagPolicy(
    isSecureFlagSetOnParent: Boolean,
): Boolean {
    // Only Inherit consults the parent. The when is exhaustive, so a new policy value must be
    // handled here.
    return when (this) {
        SecureFlagPolicy.SecureOff -> false
        SecureFlagPolicy.SecureOn -> true
        SecureFlagPolicy.Inherit -> isSecureFlagSetOnParent
    }
}
