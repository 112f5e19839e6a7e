/*
 * Static setters fill GetHelpFragment's two injected fields by plain assignment, and the private
 * constructor keeps this holder from being instantiated.
 */
package unnamed;

import coil.ImageLoader;
import com.lorbetor.navigation.base.PopFragment;

/**
 * Sets the @Inject fields of GetHelpFragment.
 */
public final class GetHelpFragment_MembersInjector {
  private GetHelpFragment_MembersInjector() {
  }

  public static void injectPopFragment(GetHelpFragment instance, PopFragment value) {
    instance.popFragment = value;
  }

  public static void injectImageLoader(GetHelpFragment instance, ImageLoader value) {
    instance.imageLoader = value;
  }
}
