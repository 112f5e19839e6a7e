package unnamed

/** The device a channel or recording plays from: none (the web backend) or a tuner box. */
enum class BoxType {
    NONE,
    FCH,
    AIR_TV,
    TOLKA,
}
