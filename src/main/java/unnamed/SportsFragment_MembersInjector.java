/*
 * Stores the sport detail dialog command in a SportsHomeFragment's displaySportDetailDialog field.
 * Nothing else is set, and the value is not checked.
 */
package unnamed;

import com.lorbetor.features.sport.navigation.DisplaySportDetailDialog;

/**
 * Sets the @Inject fields of SportsHomeFragment.
 */
public final class SportsFragment_MembersInjector {
  private SportsFragment_MembersInjector() {
  }

  public static void injectDisplaySportDetailDialog(SportsHomeFragment instance, DisplaySportDetailDialog value) {
    instance.displaySportDetailDialog = value;
  }
}
