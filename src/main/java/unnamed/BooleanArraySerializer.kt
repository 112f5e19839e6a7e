/*
 * Plugs BooleanArray into the shared primitive-array serializer base, using the Boolean
 * serializer's descriptor for elements. Encoding writes each boolean as an indexed element of that
 * descriptor. Decoding appends each decoded boolean to a BooleanArrayBuilder, and an existing
 * array can be turned into a builder through toBuilder.
 */
package unnamed

import kotlin.PublishedApi
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@PublishedApi
internal object BooleanArraySerializer : PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(
    BuiltinSerializers.serializer(
        Boolean.Companion)
) {

    override fun BooleanArray.sizeOf(): Int {
        return size
    }

    override fun empty(): BooleanArray {
        return BooleanArray(0)
    }

    public override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: BooleanArrayBuilder,
        checkIndex: Boolean
    ) {
        builder.append(decoder.decodeBooleanElement(descriptor, index))
    }

    override fun BooleanArray.toBuilder(): BooleanArrayBuilder {
        return BooleanArrayBuilder(this)
    }

    public override fun writeContent(
        encoder: CompositeEncoder,
        content: BooleanArray,
        size: Int
    ) {
        // Only the first size entries are written, at indices 0 to size-1: with size 3 the encoder
        // gets indices 0, 1 and 2, and size 0 writes nothing.
        if (size > 0) {
            var i = 0
            while (true) {
                encoder.encodeBooleanElement(descriptor, i, content[i])
                if (++i >= size) break
            }
        }
    }
}
