/*
 * Static setters that store screen-navigation commands in fields of MainActivity, one method per
 * field. Each method only assigns the value to the instance given, with no null check. Calling a
 * method again replaces the command it stored before. The class itself has no instances and no
 * state.
 */
package unnamed;

import com.lorbetor.features.MainActivity;
import com.lorbetor.features.community.navigation.DisplayCommunityFragment;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;
import com.lorbetor.features.myAccount.navigation.DisplaySettingsFragment;
import com.lorbetor.features.search.navigation.DisplaySearchFragment;
import com.lorbetor.features.signInHomePage.navigation.DisplaySignInHomePageFragment;
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentFragment;
import com.lorbetor.navigation.sharedCommands.DisplayMyFavoritesFragment;
import com.lorbetor.navigation.sharedCommands.DisplayPayPerViewFragment;
import com.lorbetor.navigation.sharedCommands.DisplaySplashFragment;
import com.lorbetor.navigation.sharedCommands.DisplaySportsFragment;

/**
 * Sets the @Inject fields of MainActivity.
 */
public final class MainActivity_MembersInjector {
  /**
   * The class has no instances and is used only through its static methods.
   */
  private MainActivity_MembersInjector() {
  }

  /**
   * Writes the field displaySignInHomePage, whose name differs from the method's.
   */
  public static void injectDisplaySignInHomePageFragment(MainActivity instance, DisplaySignInHomePageFragment value) {
    instance.displaySignInHomePage = value;
  }

  /**
   * In this method and the ones below, the field name is the method name without the inject
   * prefix, except in injectDisplayMyFavoritesFragment.
   */
  public static void injectDisplaySplashFragment(MainActivity instance, DisplaySplashFragment value) {
    instance.displaySplashFragment = value;
  }

  public static void injectDisplayHomeFragment(MainActivity instance, DisplayHomeFragment value) {
    instance.displayHomeFragment = value;
  }

  public static void injectDisplayContentFragment(MainActivity instance, DisplayContentFragment value) {
    instance.displayContentFragment = value;
  }

  public static void injectDisplayYouBundleFragment(MainActivity instance, DisplayYouBundleFragment value) {
    instance.displayYouBundleFragment = value;
  }

  /**
   * Writes the field displayMyFavorites, not a field named after the method.
   */
  public static void injectDisplayMyFavoritesFragment(MainActivity instance, DisplayMyFavoritesFragment value) {
    instance.displayMyFavorites = value;
  }

  public static void injectDisplaySettingsFragment(MainActivity instance, DisplaySettingsFragment value) {
    instance.displaySettingsFragment = value;
  }

  public static void injectDisplaySearchFragment(MainActivity instance, DisplaySearchFragment value) {
    instance.displaySearchFragment = value;
  }

  public static void injectDisplayPayPerViewFragment(MainActivity instance, DisplayPayPerViewFragment value) {
    instance.displayPayPerViewFragment = value;
  }

  public static void injectDisplayCommunityFragment(MainActivity instance, DisplayCommunityFragment value) {
    instance.displayCommunityFragment = value;
  }

  public static void injectDisplaySportsFragment(MainActivity instance, DisplaySportsFragment value) {
    instance.displaySportsFragment = value;
  }
}
