/*
 * Generic factory contract: create() returns a non-null instance of T.
 */
package remote.retrofit

interface ApiFactory<T : Any> {
    fun create(): T
}
