package unnamed

import org.koin.core.module.KoinDslMarker

/**
 * Defining a list of parameters for an object definition
 */
@KoinDslMarker
open class DefinitionParameters(
    val _values: List<Any> = ArrayList(),
) {
    /**
     * Lists the values in list form, e.g. DefinitionParameters[1, a].
     */
    override fun toString(): String = "DefinitionParameters${_values.toList()}"

    companion object
}
