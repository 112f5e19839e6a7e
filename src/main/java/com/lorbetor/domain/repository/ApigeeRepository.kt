/*
 * Sends one event's data and reports only success or failure through Result<Unit>.
 */
package com.lorbetor.domain.repository

import unnamed.EventData

interface ApigeeRepository {
	suspend fun sendEvent(eventData: EventData): Result<Unit>
}
