/*
 * Gives the neighbouring index for a direction. With 4, FUTURE gives 5 and PAST gives 3.
 */
package unnamed

class StepOffsetFunction(
    private val direction: StepDirection
) : (Int) -> Int? {
    override fun invoke(currentIndex: Int): Int? {
        return when (direction) {
            StepDirection.FUTURE -> currentIndex + 1
            StepDirection.PAST -> currentIndex - 1
        }
    }
}
