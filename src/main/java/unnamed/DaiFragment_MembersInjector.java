/*
 * Sets DaiFragment's popFragment field directly, so that field must stay non-private and settable.
 */
package unnamed;

import com.lorbetor.navigation.base.PopFragment;

/**
 * Sets the @Inject fields of DaiFragment.
 */
public final class DaiFragment_MembersInjector {
  private DaiFragment_MembersInjector() {
  }

  public static void injectPopFragment(DaiFragment instance, PopFragment value) {
    instance.popFragment = value;
  }
}
