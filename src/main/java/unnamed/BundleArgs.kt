package unnamed

import android.os.Bundle

/** Enum arguments of a screen, kept in its Bundle under their names. */
object BundleArgs {
    fun <T : Enum<T>> putEnum(bundle: Bundle, key: String, value: T) = bundle.putString(key, value.name)

    /** [default] when the key is absent. */
    fun <T : Enum<T>> getEnum(bundle: Bundle, key: String, default: T, type: Class<T>): T =
        bundle.getString(key)?.let { java.lang.Enum.valueOf(type, it) } ?: default
}
