/*
 * Loads one actor's details by slug, wrapping success or failure in a Result.
 */
package com.lorbetor.domain.repository

import unnamed.ActorDetails

interface ActorRepository {

	suspend fun getActor(actorSlug: String): Result<ActorDetails>
}
