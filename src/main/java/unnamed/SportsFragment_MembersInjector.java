package unnamed;

import com.lorbetor.features.sport.navigation.DisplaySportDetailDialog;

/**
 * Sets the @Inject fields of SportsFragment.
 */
public final class SportsFragment_MembersInjector {
  private SportsFragment_MembersInjector() {
  }

  public static void injectDisplaySportDetailDialog(SportsFragment instance, DisplaySportDetailDialog value) {
    instance.displaySportDetailDialog = value;
  }
}
