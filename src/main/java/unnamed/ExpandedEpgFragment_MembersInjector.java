/*
 * Assigns each navigation command that ExpandedEpgFragment depends on straight into the fragment's
 * fields, one static method per field, fourteen in all. Nothing here checks for null or call
 * order. Each method stores the value it is given and replaces any earlier one. The fields must be
 * visible from this class for these assignments to compile.
 */
package unnamed;

import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog;
import com.lorbetor.features.epg.navigation.DisplayConfirmSubscriptionDialog;
import com.lorbetor.features.epg.navigation.DisplaySlingSetupDialog;
import com.lorbetor.features.freecasthome.navigation.DisplayAddDVRServiceDialog;
import com.lorbetor.features.freecasthome.navigation.DisplayDVRServiceQRCodeDialog;
import com.lorbetor.features.freecasthome.navigation.DisplayNearbyDevicesDialog;
import com.lorbetor.features.hdrunRefresh.navigation.DisplayHdRunRefreshFragment;
import com.lorbetor.features.playnow.navigation.DisplayPlayNowDialog;
import com.lorbetor.features.recordings.navigation.DisplayRecordingsDialog;
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog;
import com.lorbetor.features.vdgo.navigation.DisplayVdgoFragment;
import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment;

/**
 * Sets the @Inject fields of ExpandedEpgFragment.
 */
public final class ExpandedEpgFragment_MembersInjector {
  /**
   * No instances; every member is static.
   */
  private ExpandedEpgFragment_MembersInjector() {
  }

  public static void injectDisplayPlayNowDialog(ExpandedEpgFragment instance, DisplayPlayNowDialog value) {
    instance.displayPlayNowDialog = value;
  }

  public static void injectDisplaySubscriptionDialog(ExpandedEpgFragment instance, DisplaySubscriptionDialog value) {
    instance.displaySubscriptionDialog = value;
  }

  /**
   * Method name and field name differ here: the value lands in recordingsDialog.
   */
  public static void injectDisplayRecordingsDialog(ExpandedEpgFragment instance, DisplayRecordingsDialog value) {
    instance.recordingsDialog = value;
  }

  public static void injectDisplayAddDVRServiceDialog(ExpandedEpgFragment instance, DisplayAddDVRServiceDialog value) {
    instance.displayAddDVRServiceDialog = value;
  }

  public static void injectDisplayDVRServiceQRCodeDialog(ExpandedEpgFragment instance, DisplayDVRServiceQRCodeDialog value) {
    instance.displayDVRServiceQRCodeDialog = value;
  }

  /**
   * Stores into displayVidgoFragment, spelled differently from the method.
   */
  public static void injectDisplayVdgoFragment(ExpandedEpgFragment instance, DisplayVdgoFragment value) {
    instance.displayVidgoFragment = value;
  }

  /**
   * Stores into nearbyDevicesDialog.
   */
  public static void injectDisplayNearbyDevicesDialog(ExpandedEpgFragment instance, DisplayNearbyDevicesDialog value) {
    instance.nearbyDevicesDialog = value;
  }

  /**
   * Stores into hdRunRefreshFragment.
   */
  public static void injectDisplayHdRunRefreshFragment(ExpandedEpgFragment instance, DisplayHdRunRefreshFragment value) {
    instance.hdRunRefreshFragment = value;
  }

  /**
   * Content player and content detail both come from the sharedCommands package rather than a
   * feature package.
   */
  public static void injectDisplayContentPlayerFragment(ExpandedEpgFragment instance, DisplayContentPlayerFragment value) {
    instance.displayContentPlayerFragment = value;
  }

  /**
   * A DisplaySlingSetupDialog is kept in the field named displaySetupSlingPackageFragment.
   */
  public static void injectDisplaySlingSetupDialog(ExpandedEpgFragment instance, DisplaySlingSetupDialog value) {
    instance.displaySetupSlingPackageFragment = value;
  }

  public static void injectDisplayConfirmSubscriptionDialog(ExpandedEpgFragment instance, DisplayConfirmSubscriptionDialog value) {
    instance.displayConfirmSubscriptionDialog = value;
  }

  public static void injectDisplayChannelsPackageDialog(ExpandedEpgFragment instance, DisplayChannelsPackageDialog value) {
    instance.displayChannelsPackageDialog = value;
  }

  public static void injectDisplayContentDetailFragment(ExpandedEpgFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  /**
   * PopFragment comes from the base navigation package, unlike the feature commands above.
   */
  public static void injectPopFragment(ExpandedEpgFragment instance, PopFragment value) {
    instance.popFragment = value;
  }
}
