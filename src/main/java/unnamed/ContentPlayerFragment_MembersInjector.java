package unnamed;

import com.lorbetor.features.closedCaptions.navigation.DisplayCloseCaptionsDialog;
import com.lorbetor.navigation.base.PopFragment;

/**
 * Sets the @Inject fields of PlayerFragment2.
 */
public final class ContentPlayerFragment_MembersInjector {
  private ContentPlayerFragment_MembersInjector() {
  }

  public static void injectDisplayCloseCaptionsDialog(PlayerFragment2 instance, DisplayCloseCaptionsDialog value) {
    instance.displayCloseCaptionsDialog = value;
  }

  public static void injectPopFragment(PlayerFragment2 instance, PopFragment value) {
    instance.popFragment = value;
  }
}
