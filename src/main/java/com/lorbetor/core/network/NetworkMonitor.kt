/*
 * Reports connectivity as a Flow of Boolean values that collectors observe over time.
 */
package com.lorbetor.core.network

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
        fun isOnline(): Flow<Boolean>
}
