/*
 * Static setters that assign the two @Inject fields of a ContentPlayerFragment. Each method writes
 * one field directly on the given instance, and the private constructor keeps this class from
 * being instantiated.
 */
package unnamed;

import com.lorbetor.features.closedCaptions.navigation.DisplayCloseCaptionsDialog;
import com.lorbetor.navigation.base.PopFragment;

/**
 * Sets the @Inject fields of ContentPlayerFragment.
 */
public final class ContentPlayerFragment_MembersInjector {
  private ContentPlayerFragment_MembersInjector() {
  }

  public static void injectDisplayCloseCaptionsDialog(ContentPlayerFragment instance, DisplayCloseCaptionsDialog value) {
    instance.displayCloseCaptionsDialog = value;
  }

  public static void injectPopFragment(ContentPlayerFragment instance, PopFragment value) {
    instance.popFragment = value;
  }
}
