/*
 * Holds one static setter that stores a DisplaySearchChannelDetail in a SearchChannelsFragment's
 * field; the private constructor prevents instances.
 */
package unnamed;

import com.lorbetor.features.search.navigation.DisplaySearchChannelDetail;

/**
 * Sets the @Inject fields of SearchChannelsFragment.
 */
public final class SearchChannelsFragment_MembersInjector {
  private SearchChannelsFragment_MembersInjector() {
  }

  public static void injectDisplaySearchChannelDetail(SearchChannelsFragment instance, DisplaySearchChannelDetail value) {
    instance.displaySearchChannelDetail = value;
  }
}
