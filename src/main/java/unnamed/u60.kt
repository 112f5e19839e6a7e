package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Serializer for CharArray. Each element is read and written through the char element methods of
 * the composite decoder and encoder.
 */
@PublishedApi
internal object u60 : re4<Char, CharArray, t60>(Char.Companion.p()), KSerializer<CharArray> {

    override fun CharArray.e(): Int {
        return size
    }

    override fun q(): CharArray {
        return CharArray(0)
    }

    override fun h(decoder: CompositeDecoder, index: Int, builder: t60, checkIndex: Boolean) {
        builder.e(decoder.decodeCharElement(descriptor, index))
    }

    override fun CharArray.k(): t60 {
        return t60(this)
    }

    /**
     * Writes elements 0 until size, so size must not exceed content.size.
     */
    override fun t(encoder: CompositeEncoder, content: CharArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeCharElement(descriptor, i, content[i])
        }
    }
}
