package unnamed

/**
 * The channel packages the guide can come from: the web backend's own packages and the local tuner
 * boxes. [slug] is the package slug, [value] the same string.
 */
enum class HomeSource(val slug: String) {
    LORBETOR("lorbetor"),
    LORBETOR_HOME("lorbetor_home"),
    SLING("sling"),
    VALUE("value"),
    VIDGO("vidgo");

    val value: String
        get() = slug

    val brandId: String
        get() = slug

    fun slug(): String = slug
}
