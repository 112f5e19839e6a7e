/*
 * Serves remote config values from a lazily created client, set up with defaults from an XML
 * resource. Values are read by key and converted to the type asked for.
 */
package unnamed

import androidx.annotation.XmlRes
import com.lorbetor.core.remoteConfig.RemoteConfig

class FirebaseRemoteConfigProvider (
    @XmlRes private val defaultValuesResId: Int,

) : RemoteConfig {

    /**
     * Created on first access, so settings and defaults are applied once, just before the first
     * fetch or read.
     */
    private val firebaseConfig by lazy {
        RemoteConfigClient.getInstance().apply {
            setConfigSettingsAsync(remoteConfigSettings {
                // Sets no minimum wait between fetches.
                setMinimumFetchIntervalInSeconds(0L)
            })
            setDefaultsAsync(defaultValuesResId)
        }
    }

    override suspend fun fetch() {
        firebaseConfig.fetch()
    }

    override fun getAll(): Map<String, String> = firebaseConfig
        .getAll()
        .mapValues { it.value.asString() }

    override fun getBoolean(key: String): Boolean = firebaseConfig[key].asBoolean()

    /**
     * toInt keeps only the low 32 bits, so longs outside the Int range wrap.
     */
    override fun getInt(key: String): Int = firebaseConfig[key].asLong().toInt()

    override fun getString(key: String): String = firebaseConfig[key].asString()

}
