/*
 * Reads the current EPG entry from local data, returning EpgProgram.EMPTY when there is none.
 */
package unnamed

class CurrentEpgLoader(
    private val repository: LorbetorHomeRepositoryImpl,
) {
    suspend fun load(): EpgProgram {
        return repository.localDataSource.getCurrentEPG() ?: EpgProgram.EMPTY
    }
}
