/*
 * Holds a plan's display details; DEFAULT has every string empty and every flag false.
 */
package unnamed

data class CurrentPlan(
    val description: String = "",
    val displayPrice: Boolean =  false,
    val isLifetime: Boolean = false,
    val name: String = "",
    val price: String = ""
) {
    companion object {
        val DEFAULT = CurrentPlan()
    }
}
