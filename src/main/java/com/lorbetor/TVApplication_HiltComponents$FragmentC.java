/*
 * Defines the fragment-scoped subcomponent, a child of TVApplication_HiltComponents$ActivityC,
 * which lists this class's builder module. Each *_GeneratedInjector interface it implements adds
 * one inject method for one fragment or dialog class, from ActorsFragment through ZipCodeFragment.
 * A fragment gets this component from Hilt's fragment component manager and casts it to its own
 * injector interface, so that cast works only because the interface appears in the implements
 * list. The component has no binding modules of its own, so every dependency a fragment injects
 * resolves from bindings visible through ActivityC and its ancestors.
 */
package com.lorbetor;

import com.lorbetor.features.actors.ActorsFragment_GeneratedInjector;
import com.lorbetor.features.airTv.AirTvFragment_GeneratedInjector;
import com.lorbetor.features.closedCaptions.ClosedCaptionsDialog_GeneratedInjector;
import com.lorbetor.features.community.navigation.CommunityFragment_GeneratedInjector;
import com.lorbetor.features.content.ContentFragment_GeneratedInjector;
import com.lorbetor.features.contentDetail.ContentDetailFragment_GeneratedInjector;
import com.lorbetor.features.contentInfoPlayer.ContentInfoPlayerFragment_GeneratedInjector;
import com.lorbetor.features.contentPlayer.ContentPlayerFragment_GeneratedInjector;
import com.lorbetor.features.dai.DaiFragment_GeneratedInjector;
import com.lorbetor.features.epg.presentation.ExpandedEpgFragment_GeneratedInjector;
import com.lorbetor.features.epg.presentation.SetupSlingPackageFragment_GeneratedInjector;
import com.lorbetor.features.epg.presentation.subscription.ChannelsPackageDialog_GeneratedInjector;
import com.lorbetor.features.epg.presentation.subscription.ConfirmSubscriptionDialog_GeneratedInjector;
import com.lorbetor.features.freecasthome.AddDVRServiceDialog_GeneratedInjector;
import com.lorbetor.features.freecasthome.DVRServiceQRCodeDialog_GeneratedInjector;
import com.lorbetor.features.getHelp.GetHelpFragment_GeneratedInjector;
import com.lorbetor.features.hdrunRefresh.HdRunRefreshFragment_GeneratedInjector;
import com.lorbetor.features.home.HomeFragment_GeneratedInjector;
import com.lorbetor.features.login.LoginFragment_GeneratedInjector;
import com.lorbetor.features.login.forgotPassword.ForgotPasswordFragment_GeneratedInjector;
import com.lorbetor.features.login.phoneLogin.PhoneLoginFragment_GeneratedInjector;
import com.lorbetor.features.login.remoteLogin.RemoteLoginFragment_GeneratedInjector;
import com.lorbetor.features.manageDevices.ManageDevicesFragment_GeneratedInjector;
import com.lorbetor.features.myAccount.SettingsFragment_GeneratedInjector;
import com.lorbetor.features.myFavorites.presentation.MyFavoritesFragment_GeneratedInjector;
import com.lorbetor.features.myProfile.MyProfileFragment_GeneratedInjector;
import com.lorbetor.features.mySubscriptionViewMore.MySubscriptionDetailsViewMoreFragment_GeneratedInjector;
import com.lorbetor.features.mySubscriptions.presentation.MySubscriptionsFragment_GeneratedInjector;
import com.lorbetor.features.mySubscriptions.presentation.SubscriptionDialog_GeneratedInjector;
import com.lorbetor.features.mySubscriptionsDetails.MySubscriptionDetailsFragment_GeneratedInjector;
import com.lorbetor.features.playnow.PlayNowFragment_GeneratedInjector;
import com.lorbetor.features.ppv.PayPerViewFragment_GeneratedInjector;
import com.lorbetor.features.privacyAndTerms.PrivacyFragment_GeneratedInjector;
import com.lorbetor.features.privacyAndTerms.TermsFragment_GeneratedInjector;
import com.lorbetor.features.recordings.RecordingsFragment_GeneratedInjector;
import com.lorbetor.features.search.SearchActorsFragment_GeneratedInjector;
import com.lorbetor.features.search.SearchChannelDetailFragment_GeneratedInjector;
import com.lorbetor.features.search.SearchChannelsFragment_GeneratedInjector;
import com.lorbetor.features.search.SearchFragment_GeneratedInjector;
import com.lorbetor.features.search.SearchMoviesFragment_GeneratedInjector;
import com.lorbetor.features.search.SearchTvShowFragment_GeneratedInjector;
import com.lorbetor.features.signInHomePage.SignInHomePageFragment_GeneratedInjector;
import com.lorbetor.features.signOut.SignOutFragment_GeneratedInjector;
import com.lorbetor.features.splash.SplashFragment_GeneratedInjector;
import com.lorbetor.features.sport.presentation.SportDetailDialog_GeneratedInjector;
import com.lorbetor.features.sport.presentation.SportsFragment_GeneratedInjector;
import com.lorbetor.features.support.SupportFragment_GeneratedInjector;
import com.lorbetor.features.vdgo.VidgoFragment_GeneratedInjector;
import com.lorbetor.features.viewMoreContent.ViewMoreContentFragment_GeneratedInjector;
import com.lorbetor.features.webSource.WebSourceFragment_GeneratedInjector;
import com.lorbetor.features.youbundle.YouBundleFragment_GeneratedInjector;
import com.lorbetor.features.youbundle.YouBundleServiceDialog_GeneratedInjector;
import com.lorbetor.features.youbundle.details.YouBundleDetailsCreateAccountDialog_GeneratedInjector;
import com.lorbetor.features.youbundle.details.YouBundleDetailsFragment_GeneratedInjector;
import com.lorbetor.features.youbundle.details.tabcontent.YouBundleItemContentFragment_GeneratedInjector;
import com.lorbetor.features.zipcode.ZipCodeFragment_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = TVApplication_HiltComponents$ViewWithFragmentCBuilderModule.class
)
@FragmentScoped
public abstract class TVApplication_HiltComponents$FragmentC
    implements
      ActorsFragment_GeneratedInjector,
      AirTvFragment_GeneratedInjector,
      ClosedCaptionsDialog_GeneratedInjector,
      CommunityFragment_GeneratedInjector,
      ContentFragment_GeneratedInjector,
      ContentDetailFragment_GeneratedInjector,
      ContentInfoPlayerFragment_GeneratedInjector,
      ContentPlayerFragment_GeneratedInjector,
      DaiFragment_GeneratedInjector,
      ExpandedEpgFragment_GeneratedInjector,
      SetupSlingPackageFragment_GeneratedInjector,
      ChannelsPackageDialog_GeneratedInjector,
      ConfirmSubscriptionDialog_GeneratedInjector,
      AddDVRServiceDialog_GeneratedInjector,
      DVRServiceQRCodeDialog_GeneratedInjector,
      GetHelpFragment_GeneratedInjector,
      HdRunRefreshFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      PhoneLoginFragment_GeneratedInjector,
      RemoteLoginFragment_GeneratedInjector,
      ManageDevicesFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      MyFavoritesFragment_GeneratedInjector,
      MyProfileFragment_GeneratedInjector,
      MySubscriptionDetailsViewMoreFragment_GeneratedInjector,
      MySubscriptionsFragment_GeneratedInjector,
      SubscriptionDialog_GeneratedInjector,
      MySubscriptionDetailsFragment_GeneratedInjector,
      PlayNowFragment_GeneratedInjector,
      PayPerViewFragment_GeneratedInjector,
      PrivacyFragment_GeneratedInjector,
      TermsFragment_GeneratedInjector,
      RecordingsFragment_GeneratedInjector,
      SearchActorsFragment_GeneratedInjector,
      SearchChannelDetailFragment_GeneratedInjector,
      SearchChannelsFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchMoviesFragment_GeneratedInjector,
      SearchTvShowFragment_GeneratedInjector,
      SignInHomePageFragment_GeneratedInjector,
      SignOutFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      SportDetailDialog_GeneratedInjector,
      SportsFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      VidgoFragment_GeneratedInjector,
      ViewMoreContentFragment_GeneratedInjector,
      WebSourceFragment_GeneratedInjector,
      YouBundleFragment_GeneratedInjector,
      YouBundleServiceDialog_GeneratedInjector,
      YouBundleDetailsCreateAccountDialog_GeneratedInjector,
      YouBundleDetailsFragment_GeneratedInjector,
      YouBundleItemContentFragment_GeneratedInjector,
      ZipCodeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  // TVApplication_HiltComponents$FragmentCBuilderModule binds this Builder as
  // FragmentComponentBuilder, and the fragment component manager uses it to create one component
  // for each fragment instance.
  @Subcomponent.Builder
  public interface Builder extends FragmentComponentBuilder {
  }
}
