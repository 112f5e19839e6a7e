/*
 * Keeps a single Brand record in SharedPreferences, one string entry per field. The brand
 * property's getter rebuilds a Brand from those entries, and its setter writes every field back.
 * clean deletes the same set of keys. The three methods share only the key names and the injected
 * prefs. A field added to Brand must be added to all three, or it will not be saved, restored or
 * cleared.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import local.AppInfoLocalDataSource

/**
 * The injected SharedPreferences is used directly, so which preferences file holds the brand is
 * decided where it is provided.
 */
class AppInfoPrefs @Inject constructor(
    val prefs: SharedPreferences
) : AppInfoLocalDataSource {

    override fun clean() {
        // All 26 removals go into one editor. The androidx edit helper applies it asynchronously
        // by default, so readers in the same process see the removals at once, while the disk
        // write finishes later.
        prefs.edit {
            remove("amazonAid")
            remove("androidChannels")
            remove("billingSupportUrl")
            remove("defaultChannelAndroid")
            remove("defaultChannelIos")
            remove("defaultFrontpage")
            remove("defaultFrontpageAndroid")
            remove("defaultFrontpageIos")
            remove("fandangoAid")
            remove("favicon")
            remove("googleAnalyticsCode")
            remove("googleAnalyticsCodeAndroid")
            remove("googleAnalyticsCodeIos")
            remove("iosChannels")
            remove("logo")
            remove("logoImageDark")
            remove("primaryColor")
            remove("renewAccountUrl")
            remove("salePage")
            remove("siteName")
            remove("slug")
            remove("supportUrl")
            remove("updateAccountUrl")
            remove("youtubeApiKey")
            remove("domain")
            remove("soCloudApiDomain")
        }
    }

    /**
     * Reading after clean, or before any set, gives a Brand whose 26 fields are all empty strings.
     */
    override var brand: Brand
        get() {
            // getString returns the default "" when the key is absent. The elvis operator also
            // turns a stored null into "", so every field reaching Brand is non-null. A key
            // holding a non-string value would make getString throw instead.
            val amazonAid = prefs.getString("amazonAid", "") ?: ""
            val androidChannels = prefs.getString("androidChannels", "") ?: ""
            val billingSupportUrl = prefs.getString("billingSupportUrl", "") ?: ""
            val defaultChannelAndroid = prefs.getString("defaultChannelAndroid", "") ?: ""
            val defaultChannelIos = prefs.getString("defaultChannelIos", "") ?: ""
            val defaultFrontpage = prefs.getString("defaultFrontpage", "") ?: ""
            val defaultFrontpageAndroid = prefs.getString("defaultFrontpageAndroid", "") ?: ""
            val defaultFrontpageIos = prefs.getString("defaultFrontpageIos", "") ?: ""
            val fandangoAid = prefs.getString("fandangoAid", "") ?: ""
            val favicon = prefs.getString("favicon", "") ?: ""
            val googleAnalyticsCode = prefs.getString("googleAnalyticsCode", "") ?: ""
            val googleAnalyticsCodeAndroid = prefs.getString("googleAnalyticsCodeAndroid", "") ?: ""
            val googleAnalyticsCodeIos = prefs.getString("googleAnalyticsCodeIos", "") ?: ""
            val iosChannels = prefs.getString("iosChannels", "") ?: ""
            val logo = prefs.getString("logo", "") ?: ""
            val logoImageDark = prefs.getString("logoImageDark", "") ?: ""
            val primaryColor = prefs.getString("primaryColor", "") ?: ""
            val renewAccountUrl = prefs.getString("renewAccountUrl", "") ?: ""
            val salePage = prefs.getString("salePage", "") ?: ""
            val siteName = prefs.getString("siteName", "") ?: ""
            val slug = prefs.getString("slug", "") ?: ""
            val supportUrl = prefs.getString("supportUrl", "") ?: ""
            val updateAccountUrl = prefs.getString("updateAccountUrl", "") ?: ""
            val youtubeApiKey = prefs.getString("youtubeApiKey", "") ?: ""
            val domain = prefs.getString("domain", "") ?: ""
            val soCloudApiDomain = prefs.getString("soCloudApiDomain", "") ?: ""

            // The arguments are positional, so their order must follow Brand's constructor. Here
            // domain and soCloudApiDomain come first, although they are read and stored last.
            // Swapping two adjacent strings would still compile but put values into the wrong
            // fields.
            return Brand(
                domain,
                soCloudApiDomain,
                amazonAid,
                androidChannels,
                billingSupportUrl,
                defaultChannelAndroid,
                defaultChannelIos,
                defaultFrontpage,
                defaultFrontpageAndroid,
                defaultFrontpageIos,
                fandangoAid,
                favicon,
                googleAnalyticsCode,
                googleAnalyticsCodeAndroid,
                googleAnalyticsCodeIos,
                iosChannels,
                logo,
                logoImageDark,
                primaryColor,
                renewAccountUrl,
                salePage,
                siteName,
                slug,
                supportUrl,
                updateAccountUrl,
                youtubeApiKey
            )
        }

        set(brand) {
            // Every field is written in one editor, which replaces the whole stored brand at once.
            // The keys match those read by the getter, so setting a Brand and reading it back
            // gives the same field values.
            prefs.edit {
                putString("amazonAid", brand.amazonAid)
                putString("androidChannels", brand.androidChannels)
                putString("billingSupportUrl", brand.billingSupportUrl)
                putString("defaultChannelAndroid", brand.defaultChannelAndroid)
                putString("defaultChannelIos", brand.defaultChannelIos)
                putString("defaultFrontpage", brand.defaultFrontpage)
                putString("defaultFrontpageAndroid", brand.defaultFrontpageAndroid)
                putString("defaultFrontpageIos", brand.defaultFrontpageIos)
                putString("fandangoAid", brand.fandangoAid)
                putString("favicon", brand.favicon)
                putString("googleAnalyticsCode", brand.googleAnalyticsCode)
                putString("googleAnalyticsCodeAndroid", brand.googleAnalyticsCodeAndroid)
                putString("googleAnalyticsCodeIos", brand.googleAnalyticsCodeIos)
                putString("iosChannels", brand.iosChannels)
                putString("logo", brand.logo)
                putString("logoImageDark", brand.logoImageDark)
                putString("primaryColor", brand.primaryColor)
                putString("renewAccountUrl", brand.renewAccountUrl)
                putString("salePage", brand.salePage)
                putString("siteName", brand.siteName)
                putString("slug", brand.slug)
                putString("supportUrl", brand.supportUrl)
                putString("updateAccountUrl", brand.updateAccountUrl)
                putString("youtubeApiKey", brand.youtubeApiKey)
                putString("domain", brand.domain)
                putString("soCloudApiDomain", brand.soCloudApiDomain)
            }
        }

    /**
     * Has no members. The key strings are written out in each method instead of being shared
     * constants, so renaming a key means changing it in clean, the getter and the setter.
     */
    companion object
}
