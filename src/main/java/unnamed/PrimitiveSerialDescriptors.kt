/*
 * Builds a named SerialDescriptor from a stub GeneratedSerializer whose only working member lists
 * the one given primitive serializer as its child.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

internal object PrimitiveSerialDescriptors {
    /**
     * A new stub object is built on each call.
     */
    fun <T> createPrimitiveDescriptor(
        name: String,
        primitiveSerializer: KSerializer<T>,
    ): SerialDescriptor =
        GeneratedSerialDescriptor(
            name,
            object : GeneratedSerializer<T> {
                override fun childSerializers(): Array<KSerializer<*>> = arrayOf(primitiveSerializer)

                // Deserialize, serialize and descriptor all throw IllegalStateException through
                // error, so calling them on this stub always fails.
                override fun deserialize(decoder: Decoder): T = error("unsupported")

                override fun serialize(
                    encoder: Encoder,
                    value: T,
                ) {
                    error("unsupported")
                }

                override val descriptor: SerialDescriptor
                get() = error("unsupported")

            },
        )
}
