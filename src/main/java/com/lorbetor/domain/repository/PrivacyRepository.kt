/*
 * Loads privacy data for the given project id, wrapped in a Result.
 */
package com.lorbetor.domain.repository

import unnamed.Privacy

interface PrivacyRepository {

	suspend fun getPrivacy(projectId: String): Result<Privacy>
}
