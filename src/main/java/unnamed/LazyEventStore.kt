/*
 * Builds a g from the event file, API key and logger on the first invoke. Later calls return that
 * cached instance until clearCache drops it, and the next invoke then rebuilds from the file.
 */
package unnamed

import com.bugsnag.android.Logger
import com.bugsnag.android.g
import java.io.File

internal class LazyEventStore(
    private val eventFile: File,
    private val apiKey: String,
    private val logger: Logger
) : () -> g {

    var cachedStore: g? = null
        private set

    fun clearCache() {
        cachedStore = null
    }

    override fun invoke(): g {
        var store = cachedStore
        if (store == null) {
            store = createStore()
            cachedStore = store
        }
        return store
    }

    private fun createStore(): g {
        val writer = ErrorWriter(logger)
        // The file is read only here, so the result reflects the file's contents at build time.
        val lineReader = EventFileReader.readMap(eventFile)
        val errorWriter = writer.convert(lineReader, apiKey)
        return g(errorWriter, logger)
    }
}
