package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.lorbetor.navigation.base.Navigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Wraps the activity in the Navigator that every display command goes through.
 */
@Module
@InstallIn(ActivityComponent::class)
object ActivityWrapperModule {
    @Provides
    fun provideNavigator(activity: Activity): Navigator = NavigatorImpl(activity as FragmentActivity)
}
