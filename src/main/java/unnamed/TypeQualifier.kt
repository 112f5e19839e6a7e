/*
 * Uses a class's full name as a Koin qualifier: two qualifiers are equal and hash alike exactly
 * when the names match, and toString shows it as q:'name'.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

/**
 * Define type qualifier - [KClass] itself used as a [Qualifier]
 *
 */
class TypeQualifier(val type: KClass<*>) : Qualifier {
    override val value: String = KClassNames.fullName(type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TypeQualifier::class != other::class) return false

        other as TypeQualifier

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "q:'$value'"
    }
}
