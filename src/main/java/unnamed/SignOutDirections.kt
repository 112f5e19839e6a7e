package unnamed

/**
 * Destination of the sign-out command: the sign-out confirmation dialog.
 */
object SignOutDirections {
    fun actionSignOut(): SignOutFragment = SignOutFragment.create()
}
