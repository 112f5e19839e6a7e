/*
 * Stack of MutableVectors that hands out their elements one at a time, starting with the last
 * element of the most recently pushed vector. Each slot keeps a vector and the index of its next
 * element. A slot is dropped once its element at index zero is popped. For example, pushing [a, b]
 * and popping twice returns b, then a, and leaves the stack empty.
 */
package unnamed

class VectorStack<T> {
    private var indices = IntArray(16)

    private var size = 0

    private var vectors = arrayOfNulls<MutableVector<T>>(16)

    fun isNotEmpty(): Boolean {
        return size > 0 && indices[size - 1] >= 0
    }

    fun pop(): T {
        check(this.size > 0) { "Cannot call pop() on an empty stack. Guard with a call to isNotEmpty()" }
        val index = this.size - 1
        val vectorIndex = indices[index]
        val vector = vectors[index]!!
        if (vectorIndex > 0) {
            indices[index] = indices[index] - 1
        } else if (vectorIndex == 0) {
            vectors[index] = null
            size -= 1
        }
        return vector.content[vectorIndex]
    }

    fun push(vector: MutableVector<T>) {
        // Empty vectors are skipped so that every slot still on the stack has at least one element
        // left.
        if (vector.isEmpty()) return

        if (size >= indices.size) {
            // Both arrays double together, starting from 16, so each index stays paired with its
            // vector.
            indices = indices.copyOf(indices.size * 2)
            vectors = vectors.copyOf(vectors.size * 2)
        }

        indices[size] = vector.size - 1
        vectors[size] = vector
        size++
    }
}
