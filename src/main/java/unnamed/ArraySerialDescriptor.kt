/*
 * Array descriptor named after its element, so a serial name of "kotlin.Int" becomes
 * "kotlin.IntArray".
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ArraySerialDescriptor(primitive: SerialDescriptor) : ArrayLikeDescriptor(primitive, null) {
    override val serialName: String = "${primitive.serialName}Array"
}
