package unnamed

/**
 * The version of FTS to use for a virtual table.
 */
enum class FtsVersion {
    /** FTS3 virtual table version  */
    FTS3,

    /** FTS4 virtual table version  */
    FTS4
}
