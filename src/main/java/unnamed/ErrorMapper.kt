package unnamed

import com.google.gson.Gson
import remote.models.ErrorResponse
import retrofit2.HttpException

/**
 * An error the backend answered with: the HTTP [code], the backend's error [errorCode] and its
 * detail as the message.
 */
class ApiException(
    val code: Int,
    val errorCode: String,
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)

/**
 * Turns failures of the remote calls into the errors the screens show: an HTTP error becomes an
 * [ApiException] carrying the detail of the backend's error body; any other failure is returned
 * as it is.
 */
object ErrorMapper {

    fun map(error: Throwable): Throwable {
        if (error !is HttpException) return error
        val body = runCatching {
            error.response()?.errorBody()?.string()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
        }.getOrNull()
        return ApiException(
            code = error.code(),
            errorCode = body?.code.orEmpty(),
            message = body?.detail?.takeIf { it.isNotEmpty() } ?: error.message(),
            cause = error,
        )
    }

    fun toDomainError(error: Throwable): Throwable = map(error)

    fun fromHttpException(error: HttpException): Throwable = map(error)

    fun title(error: Throwable): String =
        (error as? ApiException)?.errorCode?.takeIf { it.isNotEmpty() } ?: error.javaClass.simpleName

    fun message(error: Throwable): String = error.message.orEmpty()
}

fun Throwable.toDomainError(): Throwable = ErrorMapper.map(this)

/** The message a screen shows for the error. */
fun Throwable.mapToError(): String = ErrorMapper.message(ErrorMapper.map(this))

fun Throwable.toDomainException(): Throwable = ErrorMapper.map(this)

fun HttpException.map(): Throwable = ErrorMapper.map(this)
