package unnamed

import android.app.Application
import com.lorbetor.watch.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * The sign-in error rule: the sign-in API's error code, as the view model hands it on
 * (ErrorMapper.title), picks the dialog's title, message and second button (ErrorMessageMapper):
 * an error the mapper doesn't name gets the generic message and no second button. The wrong
 * password's and the unverified address's dialogs are SignInScreensJobTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInErrorMappingTest {

    private fun dialogFor(status: Int, body: String): List<String?> {
        val error = ErrorMapper.map(HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType()))))
        val code = ErrorMapper.title(error)
        val (title, message) = ErrorMessageMapper.errorTitleAndMessage(code)
        val (_, negative) = ErrorMessageMapper.errorButtonLabels(code)
        val context = RuntimeEnvironment.getApplication()
        return listOf(context.getString(title), context.getString(message), if (negative == -1) null else context.getString(negative))
    }

    @Test
    fun otherErrorsAreGenericWithNoSecondButton() {
        val generic = dialogFor(500, "oops")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unexpected_error_label), generic[1])
        assertEquals(null, generic[2])
    }
}
