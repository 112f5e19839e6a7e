/*
 * Signs in with email and password by passing them straight to the auth repository and returning
 * its Result.
 */
package unnamed

import com.lorbetor.domain.repository.AuthRepository
import javax.inject.Inject

class SignInUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend fun signIn(email: String, password: String): Result<AuthToken> =
        authRepository.signIn(email, password)
}
