/*
 * Collects modules and all of their nested children into one set, and provides a helper that
 * throws a duplicate-definition error for a factory mapping.
 */
package unnamed

import kotlin.PublishedApi

/**
 * Flattens a module list into a complete set
 */
fun flatten(modules: List<ModuleDefinition>, newModules: Set<ModuleDefinition> = emptySet()): Set<ModuleDefinition> {
    var mutableList = modules
    var mutablePool = newModules
    while (mutableList.isNotEmpty()) {
        val mod = mutableList.first() ?: error("Flatten - No head element in list")
        mutableList = mutableList.subList(1, mutableList.size)
        if (mod.childModules.isEmpty()) {
            mutablePool += mod
            continue
        }
        // Children go before the remaining siblings, so [A(B,C), D] is visited A, B, C, D, and the
        // set drops repeats.
        mutableList = mod.childModules + mutableList
        mutablePool += mod
    }
    return mutablePool
}

@PublishedApi
internal fun throwAlreadyDefined(factory: BeanFactoryEntry<*>, mapping: String): Nothing {
    val definition = factory.definition
    throw AlreadyExistingDefinitionException("Already existing definition for $definition at $mapping")
}
