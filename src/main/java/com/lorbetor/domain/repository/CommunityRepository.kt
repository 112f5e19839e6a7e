package com.lorbetor.domain.repository

import unnamed.Community

interface CommunityRepository {
    /**
     * Returns the Community or a failed Result; takes no arguments.
     */
    suspend fun getCommunity(): Result<Community>
}
