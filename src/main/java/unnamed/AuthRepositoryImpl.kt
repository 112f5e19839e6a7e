package unnamed

import com.lorbetor.core.remoteConfig.RemoteConfig
import com.lorbetor.domain.repository.AuthRepository
import com.lorbetor.domain.repository.ChannelsRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import local.AppInfoLocalDataSource
import local.StreamLocalDataSource
import org.json.JSONObject
import remote.manager.AppInfoProvider
import remote.manager.SessionManager
import remote.models.GetActivationCodeRequest
import remote.models.RefreshTokenRequest
import remote.models.ResetPasswordRequest
import remote.models.SignInRequest
import remote.services.AuthApi
import remote.services.BrandApi
import remote.services.UserPackageApi
import retrofit2.HttpException

/**
 * Implements AuthRepository with the auth, brand and user-package APIs. Tokens are kept in
 * SessionManager, and login status is published as an AuthState StateFlow. Sign-in and device
 * activation store the tokens and brand info locally before emitting Authenticated.
 */
class AuthRepositoryImpl @Inject constructor(
    private val sessionManager: SessionManager,
    private val appInfoProvider: AppInfoProvider,
    private val authApi: AuthApi,
    private val api: BrandApi,
    private val appInfoLocalDataSource: AppInfoLocalDataSource,
    private val userPackageApi: UserPackageApi,
    private val channelsRepository: ChannelsRepository,
    private val streamLocalDataSource: StreamLocalDataSource,
    private val remoteConfig: RemoteConfig
) : AuthRepository {

    /**
     * The initial value comes from the token stored at construction: an empty authToken starts at
     * Unauthenticated, and any other value starts at Authenticated. Afterwards only signIn,
     * signOut and verifyActivationCode emit to this flow.
     */
    private val authStateFlow: MutableStateFlow<AuthState> = MutableStateFlow(
        if (sessionManager.authToken.isEmpty()) AuthState.Unauthenticated else AuthState.Authenticated
    )

    /**
     * Read-only view of the same flow, so collectors see every emit made through authStateFlow.
     */
    override val authState: StateFlow<AuthState> = authStateFlow

    /**
     * The code is written back to sessionManager whether it was fetched or reused, so repeated
     * calls return the same code until the session is cleaned. The platform string doubles as the
     * device name in the request. Only HttpException becomes a domain failure; other exceptions
     * propagate.
     */
    override suspend fun getActivationCode(): Result<ActivationCode> = try {
        var activationCode = sessionManager.activationCode

        // Only request a new code when none is stored yet
        if (activationCode == ActivationCode.EMPTY) {
            activationCode = authApi.getActivationCode(
                appInfoProvider.brandSlug,
                appInfoProvider.platform,
                GetActivationCodeRequest(
                    deviceName = appInfoProvider.platform,
                    clientId = appInfoProvider.clientId
                )
            ).toActivationCode()
        }

        sessionManager.activationCode = activationCode
        Result.success(activationCode)
    } catch (e: HttpException) {
        Result.failure(e.toDomainException())
    }

    override suspend fun refreshToken(token: String): Result<AuthToken> = try {
        // The refresh token passed by the caller is sent
        val session = authApi.refreshToken(
            appInfoProvider.brandSlug,
            appInfoProvider.platform,
            RefreshTokenRequest(token)
        )
        val authToken = session.authToken
        val refreshToken = session.refreshToken
        // A null token from the server is stored as an empty string, which isLoggedIn and the
        // authState seed treat as signed out.
        sessionManager.authToken = authToken ?: ""
        sessionManager.refreshToken = refreshToken ?: ""
        Result.success(AuthToken(authToken ?: "", refreshToken ?: ""))
    } catch (e: HttpException) {
        Result.failure(e.toDomainException())
    }

    /**
     * Tokens are stored first, then brand info is fetched and saved, and only then is
     * Authenticated emitted. Any exception at any of these steps lands in the catch below.
     */
    override suspend fun signIn(userName: String, password: String): Result<AuthToken> = try {
        coroutineScope {
            val session = authApi.signIn(
                appInfoProvider.brandSlug,
                appInfoProvider.platform,
                SignInRequest(userName, password, resolvePlatformSlug(), appInfoProvider.clientId)
            )
            val authToken = session.authToken
            val refreshToken = session.refreshToken
            sessionManager.authToken = authToken ?: ""
            sessionManager.refreshToken = refreshToken ?: ""
            // The brand fetch runs in async inside coroutineScope and is awaited at once. It
            // therefore finishes, or its failure leaves coroutineScope for the catch, before
            // Authenticated is emitted.
            val invokeBrand: Deferred<Brand> = async {
                val brandModel = api.getBrandInfo(
                    appInfoProvider.brandSlug,
                    appInfoProvider.platform
                ).toBrandModel()
                brandModel
            }

            val appBrand = invokeBrand.await()
            appInfoLocalDataSource.brand = appBrand

            authStateFlow.emit(AuthState.Authenticated)

            Result.success(AuthToken(authToken ?: "", refreshToken ?: ""))
        }
    } catch (exception: Exception) {
        // Tokens may already be stored by this point, so local data is wiped before reporting
        // failure.
        clearLocalData()

        authStateFlow.emit(AuthState.Unauthenticated)

        // Only HTTP errors are converted to domain exceptions; any other exception is returned as
        // it is.
        Result.failure(if (exception is HttpException) exception.toDomainException() else exception)
    }

    /**
     * runCatching turns a throwing session store into a failed Result instead of a thrown
     * exception.
     */
    override val authToken: Result<String>
        get() = runCatching { sessionManager.authToken }

    override suspend fun isLoggedIn(): Result<Boolean> = runCatching {
        sessionManager.authToken.isNotEmpty()
    }

    /**
     * Local data is cleared before Unauthenticated is emitted; if clearLocalData throws, nothing
     * is emitted and the failure is returned.
     */
    override suspend fun signOut(): Result<Unit> = runCatching {
        clearLocalData()

        authStateFlow.emit(AuthState.Unauthenticated)
    }

    override suspend fun resetPassword(email: String): Result<Boolean> = try {
        val response: JSONObject = authApi.resetPassword(
            appInfoProvider.brandSlug,
            appInfoProvider.platform,
            ResetPasswordRequest(email, ResetPasswordRequest.buildConfirmUrl(appInfoProvider.brandSlug))
        )
        // True only when the JSON has a "status" field whose string form equals "ok" ignoring
        // case. For example "OK" gives true, while "error" or a missing field gives false. Either
        // way the Result is a success, not a failure.
        Result.success(response.has("status") && response.get("status").toString().equals("ok", ignoreCase = true))
    } catch (e: HttpException) {
        Result.failure(e.toDomainException())
    }

    override suspend fun sendVerificationCode(email: String): Result<Unit> = runCatching {
        authApi.sendVerificationCode(appInfoProvider.brandSlug, email)
    }

    /**
     * Exchanges the device and activation codes for tokens, then fetches brand info and the user
     * package. The package slug becomes both the selected and the default package before
     * Authenticated is emitted.
     */
    override suspend fun verifyActivationCode(
        activationCode: String,
        deviceCode: String
    ): Result<AuthToken> = try {
        val session = authApi.verifyActivationCode(
            appInfoProvider.brandSlug,
            appInfoProvider.platform,
            deviceCode,
            appInfoProvider.clientId,
            activationCode
        )
        val authToken = session.authToken
        val refreshToken = session.refreshToken
        sessionManager.authToken = authToken ?: ""
        sessionManager.refreshToken = refreshToken ?: ""
        val newBrand = api.getBrandInfo(
            appInfoProvider.brandSlug,
            appInfoProvider.platform
        ).toBrandModel()
        appInfoLocalDataSource.brand = newBrand

        val userPackage: UserPackage = fetchUserPackage()

        channelsRepository.setSelectedPackageSlug(userPackage.slug)
        channelsRepository.setDefaultPackageSlug(userPackage.slug)

        authStateFlow.emit(AuthState.Authenticated)

        Result.success(AuthToken(authToken ?: "", refreshToken ?: ""))
    } catch (e: HttpException) {
        Result.failure(e.toDomainException())
    }

    override fun getIsFirstTimeOpeningChannel(): Result<Boolean> = runCatching {
        sessionManager.getIsFirstTimeOpeningChannelScreen()
    }

    override fun setIsNotFirstTimeOpeningChannel(): Result<Unit> = runCatching {
        sessionManager.setIsNotFirstTimeChannelScreen()
    }

    /**
     * Only IllegalArgumentException from the config lookup becomes a failure; other exceptions
     * propagate to the caller.
     */
    override suspend fun getSignUpAvailability(): Result<Boolean> = try {
        Result.success(remoteConfig.getBoolean(SIGN_UP_BUTTON_ANDROID))
    } catch (e: IllegalArgumentException) {
        Result.failure(e)
    }

    /**
     * Clears channel, app-info and stream caches, then the session, and finally resets device info
     * to DeviceInfo.EMPTY.
     */
    private suspend fun clearLocalData() {
        channelsRepository.clear()
        appInfoLocalDataSource.clean()
        streamLocalDataSource.clean()

        sessionManager.clean()

        channelsRepository.setDeviceInfo(DeviceInfo.EMPTY)
    }

    /**
     * isAtv is checked before isFos, so a provider reporting both yields LORBETOR_ATV.
     */
    private fun resolvePlatformSlug(): String = when {
        appInfoProvider.isAtv -> LORBETOR_ATV
        appInfoProvider.isFos -> LORBETOR_FOS
        else -> LORBETOR
    }

    /**
     * Requests the package for this platform, channels v6 version and brand, and maps it to the
     * domain UserPackage.
     */
    private suspend fun fetchUserPackage(): UserPackage = userPackageApi
        .getUserPackage(
            platform = appInfoProvider.platform,
            version = appInfoProvider.channelsV6Version,
            brandSlug = appInfoProvider.brandSlug
        )
        .toUserPackage()

    /**
     * Holds the remote-config key for the sign-up flag and the platform slugs sent in
     * SignInRequest.
     */
    companion object {
        private const val SIGN_UP_BUTTON_ANDROID = "sign_up_button_android"
        private const val LORBETOR_ATV = "lorbetor_atv"
        private const val LORBETOR_FOS = "lorbetor_fos"
        private const val LORBETOR = "lorbetor_android"
    }
}
