package unnamed;

import com.lorbetor.domain.provider.DeviceInfoProvider;
import com.lorbetor.features.closedCaptions.navigation.DisplayCloseCaptionsDialog;
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.epg.navigation.DisplayEpgFragment;
import com.lorbetor.features.home.HomeFragment;
import com.lorbetor.uiLogic.analytics.PlayerAnalytics;
import remote.manager.EnvHelper;

/**
 * Sets the @Inject fields of HomeFragment.
 */
public final class HomeFragment_MembersInjector {
  private HomeFragment_MembersInjector() {
  }

  public static void injectDisplayEpgFragment(HomeFragment instance, DisplayEpgFragment value) {
    instance.displayEpgFragment = value;
  }

  public static void injectDisplayCloseCaptionsDialog(HomeFragment instance, DisplayCloseCaptionsDialog value) {
    instance.displayCloseCaptionsDialog = value;
  }

  public static void injectDisplayAlertDialog(HomeFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }

  public static void injectEnvHelper(HomeFragment instance, EnvHelper value) {
    instance.envHelper = value;
  }

  public static void injectPlayerAnalytics(HomeFragment instance, PlayerAnalytics value) {
    instance.playerAnalytics = value;
  }

  public static void injectSlingChannelsManager(HomeFragment instance, SlingChannelsManager value) {
    instance.slingChannelsManager = value;
  }

  public static void injectDeviceInfoProvider(HomeFragment instance, DeviceInfoProvider value) {
    instance.deviceInfoProvider = value;
  }
}
