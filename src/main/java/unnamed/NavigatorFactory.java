/*
 * Builds the Navigator for the given Activity through ActivityWrapperModule, calling the module on
 * every request and throwing if it yields null.
 */
package unnamed;

import android.app.Activity;

import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides the Navigator from ActivityWrapperModule.
 */
public final class NavigatorFactory {
  private NavigatorFactory() {
  }

  public static Navigator provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityWrapperModule.INSTANCE.provideNavigator(activity));
  }
}
