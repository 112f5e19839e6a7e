package unnamed

/** The kind of tuner box a device is; [displayName] is shown for devices found without a name. */
enum class DeviceType(val displayName: String) {
    HDHOMERUN("HDHomeRun"),
    SLING("AirTV"),
    TOLKA("Tolka"),
    UNKNOWN(""),
}
