/*
 * A damped spring that computes position and velocity after a given time, starting from a last
 * position and velocity toward finalPosition. Stiffness and damping ratio set the angular
 * frequency, and the constants derived from them are cached. The cache is marked stale by the
 * setters and rebuilt lazily by updateConstants, which computeState calls first. One of three
 * closed-form solutions is chosen by the damping ratio.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

class SpringSimulation(finalPosition: Float) {
    private var dampingRatio: Float = 1f
    /**
     * The default stiffness is 50, since the getter returns the square of this frequency.
     */
    private var angularFrequency: Double = sqrt(50.0)
    private var finalPosition: Float

    // Derived values.
    private var dampedFrequency = 0.0
    private var gammaMinus = 0.0
    private var gammaPlus = 0.0
    /**
     * Only the stiffness and damping-ratio setters clear this flag; setFinalPosition does not.
     */
    private var upToDate = false

    init {
        this.finalPosition = finalPosition
    }

    var stiffness: Float
        get() = (angularFrequency * angularFrequency).toFloat()
        set(value) {
            require(!(value <= 0.0f)) {
                "Spring stiffness constant must be positive."
            }
            angularFrequency = sqrt(value.toDouble())
            upToDate = false
        }

    fun setFinalPosition(finalPosition: Float) {
        this.finalPosition = finalPosition
    }

    fun computeState(lastDisplacement: Float, lastVelocity: Float, timeElapsed: Long): SpringMath.State {
        updateConstants()
        val deltaDisplacement = lastDisplacement - finalPosition
        // Elapsed time arrives in milliseconds and is converted to seconds, e.g. 16 ms gives t =
        // 0.016.
        val t = timeElapsed.toDouble() / 1000
        return if (dampingRatio > 1) {
            // Overdamped system.
            val deltaDisplacementVel = (-(gammaMinus * deltaDisplacement) + lastVelocity) / (gammaPlus - gammaMinus)
            val deltaDisplacementPos = deltaDisplacement - deltaDisplacementVel
            val expMinus = exp(gammaMinus * t)
            val expPlus = exp(gammaPlus * t)
            val newDisplacement = deltaDisplacementPos * expMinus + (deltaDisplacementVel * expPlus)
            val newVelocity = deltaDisplacementPos * gammaMinus * expMinus + (deltaDisplacementVel * gammaPlus * expPlus)
            SpringMath.createState((newDisplacement + finalPosition).toFloat(), newVelocity.toFloat())
        } else if (dampingRatio == 1f) {
            // Critically damped system.
            val deltaDisplacementVel = lastVelocity + angularFrequency * deltaDisplacement
            val displacement = deltaDisplacement + deltaDisplacementVel * t
            val velocity = deltaDisplacementVel * exp(-(angularFrequency) * t) + displacement * -(
                        angularFrequency *
                                exp(-(angularFrequency) * t)
                            )

            SpringMath.createState((displacement * exp(-(angularFrequency) * t) + finalPosition).toFloat(), velocity.toFloat())
        } else {
            // Underdamped system
            val dc = cos(dampedFrequency * t)
            val ds = sin(dampedFrequency * t)
            // Cosine and sine terms are weighted by the start displacement and velocity, and the
            // decay factor e^(−ζωt) is applied when the state is built.
            val deltaDisplacementPos = deltaDisplacement * dc + ((lastVelocity + angularFrequency * deltaDisplacement * dampingRatio) / dampedFrequency) * ds
            val deltaDisplacementVel = deltaDisplacementPos * (-angularFrequency * dampingRatio) +
                    (-((dampedFrequency * (deltaDisplacement)) * ds) + ((lastVelocity + (angularFrequency *
                            deltaDisplacement * dampingRatio)) * dc))
            SpringMath.createState(
                (
                        deltaDisplacementPos *
                                exp(-(angularFrequency * dampingRatio .toDouble()) * t) + finalPosition
                        ).toFloat(),
                (
                        deltaDisplacementVel *
                                exp(-(angularFrequency * dampingRatio .toDouble()) * t)
                        ).toFloat(),
            )
        }
    }

    fun updateConstants() {
        if (upToDate) {
            return
        }
        // Not ready. Wait until the final position has been set.
        check(finalPosition != SpringMath.unset()) {
            "Error: Final position of the spring must be set before the animation starts"
        }
        // The square is taken in double precision so that the square roots below do not lose float
        // accuracy.
        val dampingRatioSquared = dampingRatio * dampingRatio.toDouble()
        if (dampingRatio > 1) {
            // Overdamped.
            gammaPlus = -(dampingRatio * angularFrequency) + angularFrequency * sqrt(dampingRatioSquared - 1)
            gammaMinus = -(dampingRatio * angularFrequency) - angularFrequency * sqrt(dampingRatioSquared - 1)
        } else if (dampingRatio >= 0 && dampingRatio < 1) {
            // With ratio 0.5 and ω ≈ 7.07, the damped frequency is 7.07 × 0.866 ≈ 6.12 rad/s. A
            // ratio of exactly 1 needs no derived constant.
            dampedFrequency = angularFrequency * sqrt(1.toDouble() - dampingRatioSquared)
        }
        upToDate = true
    }

    fun setDampingRatio(dampingRatio: Float) {
        // A zero ratio is allowed and falls into the underdamped branch, giving an undecayed
        // oscillation.
        require(!(dampingRatio < 0)) {
            "Damping ratio must be non-negative"
        }
        this.dampingRatio = dampingRatio
        upToDate = false
    }

    fun getDampingRatio(): Float {
        return dampingRatio
    }
}
