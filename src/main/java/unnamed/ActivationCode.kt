/*
 * Holds the values of a device activation request and compares them by value. equals and hashCode
 * both cover all five fields, so two instances with equal fields are interchangeable as map keys
 * or set members.
 */
package unnamed

class ActivationCode(
    val activateUrl: String = "",
    val activationCode: String = "",
    val deviceCode: String = "",
    val expiresIn: Int = 0,
    val pollingInterval: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationCode) return false

        if (activateUrl != other.activateUrl) return false
        if (activationCode != other.activationCode) return false
        if (deviceCode != other.deviceCode) return false
        if (expiresIn != other.expiresIn) return false
        return pollingInterval == other.pollingInterval
    }

    /**
     * Fields are folded in declaration order with multiplier 31. These are the same five fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        var result = activateUrl.hashCode()
        result = 31 * result + activationCode.hashCode()
        result = 31 * result + deviceCode.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + pollingInterval.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivationCode(" +
                "activateUrl=$activateUrl, " +
                "activationCode=$activationCode, " +
                "deviceCode=$deviceCode, " +
                "expiresIn=$expiresIn, " +
                "pollingInterval=$pollingInterval)"
    }

    /**
     * EMPTY is one shared instance built entirely from the constructor defaults.
     */
    companion object {
        val EMPTY = ActivationCode()
    }
}
