/*
 * Encodes and decodes a FloatArray one float element at a time against a shared descriptor.
 * Reading appends each decoded float to a FloatListBuilder, and writing emits the first size
 * entries in index order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@PublishedApi
internal object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatListBuilder>(Float.serializer()),
    KSerializer<FloatArray> {

    override fun FloatArray.collectionSize(): Int = size
    override fun empty(): FloatArray = FloatArray(0)
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatListBuilder, checkIndex: Boolean) {
        // Elements are appended rather than stored at index, so they must be read in index order.
        builder.add(decoder.decodeFloatElement(descriptor, index))
    }
    public override fun FloatArray.toBuilder(): FloatListBuilder = FloatListBuilder(this)
    override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        for (index in 0 until size)
            encoder.encodeFloatElement(descriptor, index, content[index])
    }
}
