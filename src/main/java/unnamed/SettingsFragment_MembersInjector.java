/*
 * Static setters, one for each navigation command SettingsFragment opens from its menu, each
 * writing its value into the fragment's matching field. Several field names differ from the setter
 * names: injectDisplayPrivacyDialog fills displayPrivacyPolicy and injectDisplayAppDetailsDialog
 * fills appDetails. Renaming a field therefore means changing its setter here too. The setters can
 * run in any order, because each overwrites only its own field.
 */
package unnamed;

import com.lorbetor.features.dai.navigation.DisplayDAIFragment;
import com.lorbetor.features.manageDevices.navigation.DisplayManageDevicesFragment;
import com.lorbetor.features.privacyAndTerms.navigation.DisplayPrivacyDialog;
import com.lorbetor.features.privacyAndTerms.navigation.DisplayTermsDialog;
import com.lorbetor.features.signOut.navigation.DisplaySignOutFragment;
import com.lorbetor.features.support.navigation.DisplaySupportDialog;
import com.lorbetor.navigation.sharedCommands.DisplayAppDetailsDialog;
import com.lorbetor.navigation.sharedCommands.DisplayProfileFragment;

/**
 * Sets the @Inject fields of SettingsFragment.
 */
public final class SettingsFragment_MembersInjector {
  private SettingsFragment_MembersInjector() {
  }

  public static void injectDisplayPrivacyDialog(SettingsFragment instance, DisplayPrivacyDialog value) {
    instance.displayPrivacyPolicy = value;
  }

  public static void injectDisplayTermsDialog(SettingsFragment instance, DisplayTermsDialog value) {
    instance.displayTermsDialog = value;
  }

  public static void injectDisplaySupportDialog(SettingsFragment instance, DisplaySupportDialog value) {
    instance.displaySupportDialog = value;
  }

  public static void injectDisplayAppDetailsDialog(SettingsFragment instance, DisplayAppDetailsDialog value) {
    instance.appDetails = value;
  }

  /**
   * Fills displayMyProfileDialog, the command the fragment runs for the PROFILE row.
   */
  public static void injectDisplayProfileFragment(SettingsFragment instance, DisplayProfileFragment value) {
    instance.displayMyProfileDialog = value;
  }

  public static void injectDisplayManageDevicesFragment(SettingsFragment instance, DisplayManageDevicesFragment value) {
    instance.displayManageDevicesFragment = value;
  }

  /**
   * Fills displaySignOutDialog, the command the fragment runs for the SIGN_OUT row.
   */
  public static void injectDisplaySignOutFragment(SettingsFragment instance, DisplaySignOutFragment value) {
    instance.displaySignOutDialog = value;
  }

  public static void injectDisplayDAIFragment(SettingsFragment instance, DisplayDAIFragment value) {
    instance.displayDaiDialog = value;
  }
}
