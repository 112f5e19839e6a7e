/*
 * Holds four animation resource IDs for entering and leaving screens in both directions, where 0
 * means no animation. @JvmOverloads gives Java callers constructors that omit trailing arguments,
 * and equality covers all four IDs.
 */
package unnamed

import androidx.annotation.AnimRes

class ScreensTransitions @JvmOverloads constructor(
    @param:AnimRes @field:AnimRes val nextScreenEnter: Int = 0,
    @param:AnimRes @field:AnimRes val previousScreenExit: Int = 0,
    @param:AnimRes @field:AnimRes val nextScreenExit: Int = 0,
    @param:AnimRes @field:AnimRes val previousScreenEnter: Int = 0
) {
    /**
     * True as soon as any one ID is non-zero. For example, setting only previousScreenExit gives
     * true, while all defaults give false.
     */
    fun hasAnimations(): Boolean {
        return nextScreenEnter != 0 || previousScreenExit != 0 || nextScreenExit != 0 || previousScreenEnter != 0
    }

    override fun equals(other: Any?): Boolean {
        // Checks run in order and stop at the first differing ID.
        return when {
            this === other -> true
            other !is ScreensTransitions -> false
            nextScreenEnter != other.nextScreenEnter -> false
            previousScreenExit != other.previousScreenExit -> false
            nextScreenExit != other.nextScreenExit -> false
            previousScreenEnter != other.previousScreenEnter -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = nextScreenEnter.hashCode()
        result = 31 * result + previousScreenExit.hashCode()
        result = 31 * result + nextScreenExit.hashCode()
        result = 31 * result + previousScreenEnter.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreensTransitions(nextScreenEnter=$nextScreenEnter, previousScreenExit=$previousScreenExit, nextScreenExit=$nextScreenExit, previousScreenEnter=$previousScreenEnter)"
    }
}
