package unnamed

/**
 * A small in-memory cache that keeps at most [maxSize] entries, dropping the least recently used.
 * CodeCache and ScreenCache are the same cache under other names.
 */
class InMemoryCache<K, V>(private var maxSize: Int = Int.MAX_VALUE) {

    private val entries = LinkedHashMap<K, V>(16, 0.75f, true)

    @Synchronized
    operator fun get(key: K): V? = entries[key]

    @Synchronized
    fun put(key: K, value: V) {
        entries[key] = value
        trim()
    }

    @Synchronized
    fun resize(maxSize: Int) {
        this.maxSize = maxSize
        trim()
    }

    private fun trim() {
        val iterator = entries.entries.iterator()
        while (entries.size > maxSize && iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }
    }
}

typealias CodeCache<K, V> = InMemoryCache<K, V>

typealias ScreenCache<K, V> = InMemoryCache<K, V>
