/*
 * A static setter that stores the DisplayAirTvFragment command in ManageDevicesFragment's field;
 * the class has no instances.
 */
package unnamed;

import com.lorbetor.features.airTv.navigation.DisplayAirTvFragment;

/**
 * Sets the @Inject fields of ManageDevicesFragment.
 */
public final class ManageDevicesFragment_MembersInjector {
  private ManageDevicesFragment_MembersInjector() {
  }

  public static void injectDisplayAirTvFragment(ManageDevicesFragment instance, DisplayAirTvFragment value) {
    instance.displayAirTvFragment = value;
  }
}
