/*
 * Returns the string from the repository's resolveBaseUrl call, unchanged, as the loaded value.
 */
package unnamed

class CurrentChannelIdLoader(
    private val repository: LorbetorHomeRepositoryImpl,
) {
    suspend fun load(): String {
        return repository.resolveBaseUrl()
    }
}
