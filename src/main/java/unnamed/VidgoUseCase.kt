/*
 * Forwards authentication attempts and email-and-password sign-in to the injected VidgoRepository
 * and returns its results unchanged.
 */
package unnamed

import com.lorbetor.domain.repository.VidgoRepository

import javax.inject.Inject

class VidgoUseCase @Inject constructor(
    private val vidgoRepository: VidgoRepository
) {

    suspend fun attemptAuthentication() =
        vidgoRepository.attemptAuthentication()

    suspend fun signIn(email: String, password: String) =
        vidgoRepository.signIn(email, password)
}
