/*
 * Builds a SystemIdEntry from a GenerationalId's id and generation plus a system id.
 */
package unnamed

fun systemIdEntry(generationalId: GenerationalId, systemId: Int): SystemIdEntry {
    return SystemIdEntry(generationalId.id, generationalId.generation, systemId)
}
