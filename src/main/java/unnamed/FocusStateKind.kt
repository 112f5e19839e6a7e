package unnamed

/**
 * Where the guide puts focus: NONE while it has channels (or is loading), FCH when the selected
 * tuner box package has none (the rescan button), REGULAR when any other package has none.
 */
enum class FocusStateKind {
    NONE,
    FCH,
    REGULAR
}
