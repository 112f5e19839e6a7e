package unnamed

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the value and velocity of an animation together with its frame timing and running flag.
 *
 * @param typeConverter A two-way converter between the type of the animation value ([T]) and [V].
 * @param initialValue Initial value of the [AnimationState] data type.
 * @param initialVelocityVector The initial velocity of the animation state. If no initial velocity is
 *                        specified, a vector created from [initialValue] is used.
 */
class AnimationState<T, V : AnimationVector>(
    val typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,

    /**
     * Time of the last animation frame in nanoseconds, [Long.MIN_VALUE] when not set.
     */
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,

    @get:Suppress("GetterSetterNames")
    var finishedTimeNanos: Long = Long.MIN_VALUE,

    var isRunning: Boolean = false
) : State<T> {
    /**
     * Only the value lives in snapshot state, so Compose readers are told when setValue writes it;
     * velocity, frame times and isRunning are plain fields that notify no one.
     */
    private val valueState =
        mutableStateOf(initialValue)

    /**
     * The current value, read from the backing state.
     */
    override val value: T
        /**
         * Reading snapshot state here is intended, so each read of value is observed by the
         * reading scope.
         */
        @Suppress("NoStateReadInGetters")
        get() = valueState.value

    /**
     * The backing [AnimationVector] that tracks the velocity of the animation.
     */
    var velocityVector: V =
        initialVelocityVector?.copy() ?: typeConverter.createVectorFrom(initialValue)

    /**
     * The velocity of the animation, converted back to [T].
     */
    val velocity: T
        get() = typeConverter.convertFromVector(velocityVector)

    internal fun setValue(newVal: T) {
        // component2 of a MutableState is its setter, so this writes the backing state like
        // assigning valueState.value.
        this.valueState.component2()(newVal)
    }

    override fun toString(): String {
        return "AnimationState(value=$value, velocity=$velocity, isRunning=$isRunning, " +
                "lastFrameTimeNanos=$lastFrameTimeNanos, finishedTimeNanos=$finishedTimeNanos)"
    }
}
