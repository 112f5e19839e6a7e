/*
 * A static setter assigns the zip-code navigation command to the displayZipCodeFragment field of a
 * MyProfileFragment. The private constructor keeps the class from having instances.
 */
package unnamed;

import com.lorbetor.features.zipcode.navigation.DisplayZipCodeFragment;

/**
 * Sets the @Inject fields of MyProfileFragment.
 */
public final class MyProfileFragment_MembersInjector {
  private MyProfileFragment_MembersInjector() {
  }

  public static void injectDisplayZipCodeFragment(MyProfileFragment instance, DisplayZipCodeFragment value) {
    instance.displayZipCodeFragment = value;
  }
}
