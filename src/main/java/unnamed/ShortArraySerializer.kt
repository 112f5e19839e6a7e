/*
 * Serializes a ShortArray element by element through kotlinx's PrimitiveArraySerializer base,
 * which owns the descriptor. Writing emits each short with its index. Reading appends each decoded
 * short to a ShortArrayBuilder obtained from toBuilder or from empty.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

// KotlinX Serialization serializer для ShortArray.
@PublishedApi
internal object ShortArraySerializer : KSerializer<ShortArray>, PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(Short.serializer())
{
    override fun size(content: ShortArray): Int = content.size
    override fun empty(): ShortArray = ShortArray(0)
    /**
     * checkIndex is ignored and each element is appended at the builder's end, so elements must
     * arrive in index order.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder, checkIndex: Boolean) { builder.append(decoder.decodeShortElement(descriptor, index)) }
    override fun toBuilder(array: ShortArray): ShortArrayBuilder = ShortArrayBuilder(array)
    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int)
    {
        // Only the first size elements are written, so size must not exceed content.size.
        for (i in 0 until size) encoder.encodeShortElement(descriptor, i, content[i])
    }
}
