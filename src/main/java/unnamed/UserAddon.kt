/*
 * Holds one plan add-on in non-null form and builds it from ApiUserAddon, where null strings
 * become empty and null flags become false. slug() and value() both return the same slug.
 */
package unnamed

import java.io.Serializable
import remote.models.ApiUserAddon

/** An add-on of the user's plan; [slug] is its code. */
data class UserAddon(
    val name: String = "",
    val slug: String = "",
    val action: String = "",
    val type: String = "",
    val subscribed: Boolean = false,
    val price: String = "",
    val packageSlug: String = "",
    val annualPrice: String = "",
    val displayAnnualPrice: Boolean = false,
    val billingPeriod: String = "",
    val logo: String = "",
    val recurring: Boolean = false,
    val hide: Boolean = false,
) : Serializable {
    /**
     * An explicit function, so it does not clash with the getSlug accessor that the slug property
     * produces.
     */
    fun slug(): String = slug

    /** What an ad request carries for the add-on: its code. */
    fun value(): String = slug

    companion object {
        val EMPTY: UserAddon = UserAddon()
    }
}

/**
 * The API's code field becomes slug and its package field becomes packageSlug; package needs
 * backticks because it is a Kotlin keyword. An all-null ApiUserAddon maps to a value equal to
 * EMPTY.
 */
fun ApiUserAddon.toUserAddon(): UserAddon = UserAddon(
    name = name.orEmpty(),
    slug = code.orEmpty(),
    action = action.orEmpty(),
    type = type.orEmpty(),
    subscribed = subscribed ?: false,
    price = price.orEmpty(),
    packageSlug = `package`.orEmpty(),
    annualPrice = annualPrice.orEmpty(),
    displayAnnualPrice = displayAnnualPrice ?: false,
    billingPeriod = billingPeriod.orEmpty(),
    logo = logo.orEmpty(),
    recurring = recurring ?: false,
    hide = hide ?: false,
)
