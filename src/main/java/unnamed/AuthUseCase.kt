package unnamed

import com.lorbetor.domain.repository.AuthRepository
import javax.inject.Inject

/**
 * The account's sign-in state and actions: each call forwards to AuthRepository, with results and
 * failures passed through unchanged.
 */
class AuthUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    fun authState() = authRepository.authState

    suspend fun signIn(email: String, password: String) = authRepository.signIn(email, password)

    suspend fun signOut() = authRepository.signOut()

    suspend fun getSignUpAvailability() = authRepository.getSignUpAvailability()

    suspend fun resetPassword(email: String) = authRepository.resetPassword(email)

    suspend fun sendVerificationCode(email: String) = authRepository.sendVerificationCode(email)

    suspend fun getActivationCode() = authRepository.getActivationCode()

    suspend fun verifyActivationCode(activationCode: String, deviceCode: String) =
        authRepository.verifyActivationCode(activationCode, deviceCode)

    /**
     * The signed-in account's token, which links the pages the app opens on another device to it.
     */
    fun urlSuffix() = authRepository.authToken
}
