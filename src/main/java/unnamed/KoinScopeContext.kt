/*
 * Bundles a Koin, a scope and optional parameters together.
 */
package unnamed

class KoinScopeContext(
    val koin: Koin,
    val scope: ProviderScope,
    val parameters: DefinitionParameters? = null
) {
}
