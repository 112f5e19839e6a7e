/*
 * Assigns the two navigation actions CommunityFragment uses to show its QR code screens, each by a
 * direct field write.
 */
package unnamed;

import com.lorbetor.features.community.navigation.CommunityFragment;
import com.lorbetor.features.community.navigation.DisplayAdOfferQRCodeFragment;
import com.lorbetor.features.community.navigation.DisplayCommunityQRCodeFragment;

/**
 * Sets the @Inject fields of CommunityFragment.
 */
public final class CommunityFragment_MembersInjector {
  private CommunityFragment_MembersInjector() {
  }

  /**
   * The value is stored as given; nothing here checks it for null, and calling again replaces it.
   */
  public static void injectDisplayAdOfferQRCodeFragment(CommunityFragment instance, DisplayAdOfferQRCodeFragment value) {
    instance.displayAdOfferQRCodeFragment = value;
  }

  public static void injectDisplayCommunityQRCodeFragment(CommunityFragment instance, DisplayCommunityQRCodeFragment value) {
    instance.displayCommunityQRCodeFragment = value;
  }
}
