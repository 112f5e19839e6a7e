/*
 * Holds two strings, each empty by default when omitted.
 */
package unnamed

data class Privacy(
    val screenPrivacyBody: String = "",
    val screenTermsCondition: String = ""
)
