package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.CachedNames

/**
 * One shared instance, so empty results allocate no new array.
 */
val EMPTY_DESCRIPTORS: Array<SerialDescriptor> = emptyArray()

/**
 * Returns the names of all elements of this descriptor, using the cached
 * names when the descriptor provides them.
 */
fun SerialDescriptor.elementNameSet(): Set<String> {
    // Returns the descriptor's own set directly.
    if (this is CachedNames) return this.serialNames
    val set = HashSet<String>(this.elementsCount)
    val elementsCount = this.elementsCount
    // Zero elements give an empty set; duplicate names collapse to one entry.
    if (elementsCount > 0) {
        var i = 0
        while (true) {
            set.add(this.getElementName(i++))
            if (i >= elementsCount) break
        }
    }
    return set
}

/**
 * Converts the list to an array, or returns a shared empty array
 * when the list is null or empty.
 */
fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> =
    this?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: EMPTY_DESCRIPTORS
