/*
 * Holds one module's definitions, string-keyed factory entries, scope qualifiers and child modules
 * in mutable collections. Identity rests only on the id drawn from InstanceIdProvider at
 * construction, so two modules with equal contents are equal only if their ids match.
 */
package unnamed

import java.util.HashMap
import java.util.HashSet

import org.koin.core.module.KoinDslMarker
import org.koin.core.qualifier.Qualifier

@KoinDslMarker
class ModuleDefinition(
    val _createdAtStart: Boolean = false
) {

    /**
     * Module instance id
     */
    val instanceId = InstanceIdProvider.nextId()

    /**
     * Module definitions
     */
    var definitions = HashSet<SingleInstanceProvider<*>>()

    val instanceFactories: HashMap<String, BeanFactoryEntry<*>> = HashMap()

    val scopeQualifiers = HashSet<Qualifier>()

    val childModules: MutableList<ModuleDefinition> = mutableListOf()

    /**
     * An exact class match is required, so a subclass instance never equals a plain instance even
     * with the same id; hashCode uses the same id to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                other != null && this::class == other::class && instanceId == (other as ModuleDefinition).instanceId

    override fun hashCode(): Int = instanceId.hashCode()
}
