/*
 * Suspending sign-in by email and password, an authentication attempt yielding a Boolean, and
 * stream lookup by slug.
 */
package com.lorbetor.domain.repository

import unnamed.Stream

interface VidgoRepository {
    suspend fun signIn(
        email: String,
        password: String,
    ): Result<Unit>

    suspend fun attemptAuthentication(): Result<Boolean>

    suspend fun getStream(slug: String): Result<List<Stream>>
}
