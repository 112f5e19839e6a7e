/*
 * Serializes a CharArray as a sequence of Char elements: decoding appends each element to a
 * CharArrayBuilder, and encoding writes the array's chars one by one under the shared descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@PublishedApi
internal object CharArraySerializer : PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(Char.Companion.serializer()), KSerializer<CharArray> {

    override fun CharArray.sizeOf(): Int {
        return size
    }

    override fun empty(): CharArray {
        return CharArray(0)
    }

    /**
     * Each decoded char is appended in arrival order, so the builder's length grows by one per
     * call.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: CharArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeCharElement(descriptor, index))
    }

    override fun CharArray.toBuilder(): CharArrayBuilder {
        return CharArrayBuilder(this)
    }

    /**
     * Only indexes 0 until size are written, so a size of 0 writes no elements.
     */
    override fun writeContent(encoder: CompositeEncoder, content: CharArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeCharElement(descriptor, i, content[i])
        }
    }
}
