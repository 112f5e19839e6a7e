/*
 * Declares how a Retrofit-style service of a given type is built for a base URL.
 */
package remote.services.factory

interface RetrofitApiFactory {
    fun <T> create(baseUrl: String, service: Class<T>): T
}
