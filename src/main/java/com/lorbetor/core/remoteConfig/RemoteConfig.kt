/*
 * Defines remote settings that are loaded by a suspending fetch and read by key, either as typed
 * values or as one string map.
 */
package com.lorbetor.core.remoteConfig

interface RemoteConfig {
    suspend fun fetch()

    fun getBoolean(key: String): Boolean

    fun getString(key: String): String

    fun getInt(key: String): Int

    fun getAll(): Map<String, String>
}
