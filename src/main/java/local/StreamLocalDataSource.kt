/*
 * Holds the dAIParams string as a mutable property, plus a clean call.
 */
package local

interface StreamLocalDataSource {
    var dAIParams: String
    fun clean()
}
