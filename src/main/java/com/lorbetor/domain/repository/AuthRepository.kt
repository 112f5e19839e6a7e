/*
 * Covers the account lifecycle: email sign-in, password reset, verification codes, sign-up
 * availability, device activation codes exchanged for tokens, token refresh and sign-out. Most
 * operations suspend and wrap outcomes in Result, while authState streams the state as a Flow
 * whose values may be null.
 */
package com.lorbetor.domain.repository

import kotlinx.coroutines.flow.Flow
import unnamed.ActivationCode
import unnamed.AuthState
import unnamed.AuthToken

interface AuthRepository {

    suspend fun signIn(
        email: String,
        password: String
    ): Result<AuthToken>

    suspend fun resetPassword(email: String): Result<Boolean>

    suspend fun sendVerificationCode(email: String): Result<Unit>

    suspend fun getSignUpAvailability(): Result<Boolean>

    suspend fun isLoggedIn(): Result<Boolean>

    suspend fun getActivationCode(): Result<ActivationCode>

    /**
     * Takes the activation code with a device code and, on success, yields an AuthToken just as
     * signIn does.
     */
    suspend fun verifyActivationCode(
        activationCode: String,
        deviceCode: String
    ): Result<AuthToken>
    
    suspend fun signOut(): Result<Unit>
	suspend fun refreshToken(token: String): Result<AuthToken>
    
    val authState: Flow<AuthState?>
	/**
	 * A plain property holding a Result, so reading it does not suspend and may carry a failure.
	 */
	val authToken: Result<String>
	
	fun getIsFirstTimeOpeningChannel(): Result<Boolean>
	fun setIsNotFirstTimeOpeningChannel(): Result<Unit>
}
