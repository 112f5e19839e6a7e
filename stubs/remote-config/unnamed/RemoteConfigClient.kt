/*
 * Stand-in for the remote config service's client library (an outside service, not rebuilt): it
 * serves the defaults the app hands it from its XML resource; fetch completes and changes nothing.
 * Only the members the app calls.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.annotation.XmlRes
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser

class RemoteConfigClient private constructor(private val context: Context) {

    private val values = ConcurrentHashMap<String, String>()

    @Volatile
    var settings: RemoteConfigSettings = RemoteConfigSettings(0L)
        private set

    fun setConfigSettingsAsync(settings: RemoteConfigSettings) {
        this.settings = settings
    }

    /** Reads the `<defaultsMap><entry><key/><value/></entry>...` resource. */
    fun setDefaultsAsync(@XmlRes resId: Int) {
        val parser = context.resources.getXml(resId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text.trim() }
                }
                XmlPullParser.END_TAG -> tag = null
            }
        }
        parser.close()
    }

    fun fetch() = Unit

    fun getAll(): Map<String, RemoteConfigValue> = values.mapValues { RemoteConfigValue(it.value) }

    operator fun get(key: String): RemoteConfigValue = RemoteConfigValue(values[key].orEmpty())

    companion object {
        @Volatile
        private var instance: RemoteConfigClient? = null

        /** One client for the running application. */
        fun getInstance(): RemoteConfigClient = instance ?: synchronized(this) {
            instance ?: RemoteConfigClient(currentApplication()).also { instance = it }
        }

        private fun currentApplication(): Application =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }
}

/** A config value as text, read as the type the caller asks for; a missing value is empty, false or 0. */
class RemoteConfigValue(private val value: String) {
    fun asString(): String = value
    fun asBoolean(): Boolean = value.equals("true", ignoreCase = true) || value == "1"
    fun asLong(): Long = value.toLongOrNull() ?: 0L
}

class RemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 0L
        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { interval = seconds }
        fun build(): RemoteConfigSettings = RemoteConfigSettings(interval)
    }
}

fun remoteConfigSettings(init: RemoteConfigSettings.Builder.() -> Unit): RemoteConfigSettings =
    RemoteConfigSettings.Builder().apply(init).build()
