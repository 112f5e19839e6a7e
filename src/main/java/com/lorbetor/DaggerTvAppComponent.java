/*
 * Wires the object graph of an Android TV application with Hilt, from app-wide singletons down to
 * per-activity, per-fragment and per-view-model objects. A Builder takes the
 * ApplicationContextModule, the source of the application Context, and builds ComponentImpl, which
 * registers 72 numbered bindings as lazy SwitchingProviders and wraps each of them in a
 * DoubleCheck so it is built once, on its first get(). Child components (retained activity,
 * activity, fragment, view, view-with-fragment, service and view model) keep references to their
 * parents and reach the singletons through ComponentImpl fields. View models and most use cases
 * are never cached: each request rebuilds its whole use-case tree over the shared repositories.
 * Display commands are made per call from the activity, and the fragment component hands them to
 * fragments when they are injected.
 */
package com.lorbetor;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import coil.ImageLoader;

import com.lorbetor.analytics.Analytics;
import com.lorbetor.analytics.dispatchers.ApigeeAnalyticsDispatcher;
import com.lorbetor.analytics.dispatchers.AppAnalyticsDispatcher;
import com.lorbetor.core.clock.Clock;
import com.lorbetor.core.remoteConfig.RemoteConfig;
import com.lorbetor.domain.provider.DeviceInfoProvider;
import com.lorbetor.domain.repository.ActorRepository;
import com.lorbetor.domain.repository.AdsRepository;
import com.lorbetor.domain.repository.ApigeeRepository;
import com.lorbetor.domain.repository.AuthRepository;
import com.lorbetor.domain.repository.BrandRepository;
import com.lorbetor.domain.repository.ChannelsRepository;
import com.lorbetor.domain.repository.CommunityRepository;
import com.lorbetor.domain.repository.ContentRepository;
import com.lorbetor.domain.repository.DAIParamsProvider;
import com.lorbetor.domain.repository.FavoritesRepository;
import com.lorbetor.domain.repository.LorbetorHomeRepository;
import com.lorbetor.domain.repository.LeftMenuRepository;
import com.lorbetor.domain.repository.PayPerViewRepository;
import com.lorbetor.domain.repository.PrivacyRepository;
import com.lorbetor.domain.repository.ProfileRepository;
import com.lorbetor.domain.repository.RecordingRepository;
import com.lorbetor.domain.repository.SearchRepository;
import com.lorbetor.domain.repository.SlingRepository;
import com.lorbetor.domain.repository.SportsRepository;
import com.lorbetor.domain.repository.StreamRepository;
import com.lorbetor.domain.repository.SubscriptionsRepository;
import com.lorbetor.domain.repository.SweepstakesRepository;
import com.lorbetor.domain.repository.TolkaRepository;
import com.lorbetor.domain.repository.VidgoRepository;
import com.lorbetor.domain.utils.EpgUtils;
import com.lorbetor.features.MainActivity;
import com.lorbetor.features.actors.navigation.DisplayActorsFragment;
import com.lorbetor.features.airTv.navigation.DisplayAirTvFragment;
import com.lorbetor.features.closedCaptions.navigation.DisplayCloseCaptionsDialog;
import com.lorbetor.features.community.navigation.DisplayAdOfferQRCodeFragment;
import com.lorbetor.features.community.navigation.DisplayCommunityFragment;
import com.lorbetor.features.community.navigation.DisplayCommunityQRCodeFragment;
import com.lorbetor.features.contentInfoPlayer.navigation.DisplayContentInfoPlayerFragment;
import com.lorbetor.features.dai.navigation.DisplayDAIFragment;
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.dialog.navigation.DisplayDeleteRecordingDialog;
import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog;
import com.lorbetor.features.epg.navigation.DisplayConfirmSubscriptionDialog;
import com.lorbetor.features.epg.navigation.DisplayEpgFragment;
import com.lorbetor.features.epg.navigation.DisplaySlingSetupDialog;
import com.lorbetor.features.freecasthome.navigation.DisplayAddDVRServiceDialog;
import com.lorbetor.features.freecasthome.navigation.DisplayDVRServiceQRCodeDialog;
import com.lorbetor.features.freecasthome.navigation.DisplayNearbyDevicesDialog;
import com.lorbetor.features.getHelp.navigation.DisplayGetHelpFragment;
import com.lorbetor.features.hdrunRefresh.navigation.DisplayHdRunRefreshFragment;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;
import com.lorbetor.features.login.forgotPassword.navigation.DisplayForgotPasswordFragment;
import com.lorbetor.features.login.phoneLogin.navigation.DisplayPhoneLoginFragment;
import com.lorbetor.features.login.remoteLogin.navigation.DisplayRemoteLoginFragment;
import com.lorbetor.features.manageDevices.navigation.DisplayManageDevicesFragment;
import com.lorbetor.features.myAccount.navigation.DisplaySettingsFragment;
import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog;
import com.lorbetor.features.mySubscriptionViewMore.navigation.DisplayMySubscriptionDetailsViewAllFragment;
import com.lorbetor.features.mySubscriptions.navigation.DisplayHallmarkDialog;
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDetailsDialog;
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDialog;
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionsFragment;
import com.lorbetor.features.mySubscriptionsDetails.navigation.DisplayDescriptionInfoDialog;
import com.lorbetor.features.playnow.navigation.DisplayPlayNowDialog;
import com.lorbetor.features.privacyAndTerms.navigation.DisplayPrivacyDialog;
import com.lorbetor.features.privacyAndTerms.navigation.DisplayTermsDialog;
import com.lorbetor.features.recordings.navigation.DisplayRecordingsDialog;
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingDialog;
import com.lorbetor.features.search.navigation.DisplaySearchChannelDetail;
import com.lorbetor.features.search.navigation.DisplaySearchFragment;
import com.lorbetor.features.signInHomePage.navigation.DisplaySignInHomePageFragment;
import com.lorbetor.features.signOut.navigation.DisplaySignOutFragment;
import com.lorbetor.features.sport.navigation.DisplaySportDetailDialog;
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog;
import com.lorbetor.features.support.navigation.DisplaySupportDialog;
import com.lorbetor.features.vdgo.navigation.DisplayVdgoFragment;
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleCreateAccountDialog;
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleDetailsScreen;
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleFragment;
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleServiceDialog;
import com.lorbetor.features.zipcode.navigation.DisplayZipCodeFragment;
import com.lorbetor.navigation.base.Navigator;
import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.sharedCommands.DisplayAppDetailsDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment;
import com.lorbetor.navigation.sharedCommands.DisplayLoginFragment;
import com.lorbetor.navigation.sharedCommands.DisplayMyFavoritesFragment;
import com.lorbetor.navigation.sharedCommands.DisplayPayPerViewFragment;
import com.lorbetor.navigation.sharedCommands.DisplayProfileFragment;
import com.lorbetor.navigation.sharedCommands.DisplaySplashFragment;
import com.lorbetor.navigation.sharedCommands.DisplaySportsFragment;
import com.lorbetor.navigation.sharedCommands.DisplaySubscriptionDetailsFragment;
import com.lorbetor.navigation.sharedCommands.DisplayViewMoreContentFragment;
import com.lorbetor.navigation.sharedCommands.DisplayWebSourceFragment;
import com.lorbetor.uiLogic.analytics.PlayerAnalytics;
import com.lorbetor.uiLogic.observables.SplashVisibilityObserver;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import local.AppInfoLocalDataSource;
import local.ChannelLocalDataSource;
import local.ChannelsLocalDataSource;
import local.FavoritesLocalDataSource;
import local.PackageLocalDataSource;
import local.ProfilePreferenceLocalSource;
import local.SlingLocalDataSource;
import local.SportLocalDataSource;
import local.StreamLocalDataSource;
import local.SubscriptionsLocalDataSource;
import local.database.LorbetorTVDatabase;
import local.database.dao.ChannelDao;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import remote.clients.SsdpClient;
import remote.manager.AppInfoProvider;
import remote.manager.EnvHelper;
import remote.manager.SessionManager;
import remote.services.ActorsApi;
import remote.services.AdsApi;
import remote.services.ApigeeApi;
import remote.services.AuthApi;
import remote.services.BrandApi;
import remote.services.ChannelsApi;
import remote.services.CommunityApi;
import remote.services.ContentApi;
import remote.services.FavoritesApi;
import remote.services.LorbetorHomeApi;
import remote.services.LorbetorHomeApiV4;
import remote.services.LorbetorHomeApiV6;
import remote.services.LeftMenuApi;
import remote.services.PayPerViewApi;
import remote.services.PrivacyApi;
import remote.services.ProfileApi;
import remote.services.RecordingApi;
import remote.services.SearchApi;
import remote.services.SportsApi;
import remote.services.StreamsApi;
import remote.services.SubscriptionsApi;
import remote.services.SweepstakesApi;
import remote.services.UserPackageApi;
import remote.services.VidgoApi;
import remote.services.factory.RetrofitApiFactory;

import retrofit2.Retrofit;

import unnamed.ActorRepositoryImpl;
import unnamed.ActorUseCase;
import unnamed.ActorUseCaseFactory;
import unnamed.ActorsApiFactory;
import unnamed.ActorDetailFragment;
import unnamed.ActorsFragment_MembersInjector;
import unnamed.AddDvrServiceDialog;
import unnamed.AdsApiFactory;
import unnamed.AdsRepositoryImpl;
import unnamed.AdsUseCase;
import unnamed.AdsUseCaseFactory;
import unnamed.AirTvFragment;
import unnamed.AnalyticsFactory;
import unnamed.ApigeeAnalyticsDispatcherFactory;
import unnamed.ApigeeApiFactory;
import unnamed.ApigeeConfigFactory;
import unnamed.ApigeeInterceptor;
import unnamed.ApigeeInterceptorConfigFactory;
import unnamed.ApigeeInterceptorFactory;
import unnamed.ApigeeOkHttpClientFactory;
import unnamed.ApigeeRepositoryImpl;
import unnamed.ApigeeRetrofitFactory;
import unnamed.AppAnalyticsDispatcherFactory;
import unnamed.AppInfoPrefs;
import unnamed.AppInfoProviderFactory;
import unnamed.AuthApiFactory;
import unnamed.AuthRepositoryImpl;
import unnamed.AuthUseCase;
import unnamed.AuthUseCaseFactory;
import unnamed.BrandApiFactory;
import unnamed.BrandRepositoryImpl;
import unnamed.BrandFetcher;
import unnamed.ChannelDaoFactory;
import unnamed.ChannelLocalDataSourceImpl;
import unnamed.DeviceChannelsInteractor;
import unnamed.ChannelPackagesUseCaseFactory;
import unnamed.ChannelsApiFactory;
import unnamed.ChannelsLocalDataSourceImpl;
import unnamed.ChannelPackageDialog;
import unnamed.ChannelsPackageDialog_MembersInjector;
import unnamed.ChannelRepositoryImpl;
import unnamed.ChannelGuideInteractor;
import unnamed.ChannelsUseCaseFactory;
import unnamed.ClockFactory;
import unnamed.ClosedCaptionsDialog;
import unnamed.CommunityApiFactory;
import unnamed.CommunityFragment_MembersInjector;
import unnamed.CommunityRepositoryImpl;
import unnamed.CommunityUseCase;
import unnamed.CommunityUseCaseFactory;
import unnamed.PackageDetailFragment;
import unnamed.ConfirmSubscriptionDialog_MembersInjector;
import unnamed.ContentApiFactory;
import unnamed.ContentDetailFragment;
import unnamed.ContentDetailFragment_MembersInjector;
import unnamed.ContentFragment_MembersInjector;
import unnamed.PlayerFragment;
import unnamed.ContentInfoPlayerFragment_MembersInjector;
import unnamed.ContentPlayerFragment;
import unnamed.ContentPlayerFragment_MembersInjector;
import unnamed.ContentRepositoryImpl;
import unnamed.ContentUseCase;
import unnamed.ContentUseCaseFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import unnamed.CoroutineScopeFactory;
import unnamed.DAIParamsProviderImpl;
import unnamed.DVRServiceQRCodeDialog;
import unnamed.DaiFragment;
import unnamed.DaiFragment_MembersInjector;
import unnamed.DatabaseFactory;
import dagger.internal.DelegateFactory;
import unnamed.DeviceInfoProviderFactory;
import unnamed.DisplayActorsFragmentFactory;
import unnamed.DisplayAdOfferQRCodeFragmentFactory;
import unnamed.DisplayAddDVRServiceDialogFactory;
import unnamed.DisplayAirTvFragmentFactory;
import unnamed.DisplayAlertDialogFactory;
import unnamed.DisplayAppDetailsDialogFactory;
import unnamed.DisplayChannelsPackageDialogFactory;
import unnamed.DisplayCloseCaptionsDialogFactory;
import unnamed.DisplayCommunityFragmentFactory;
import unnamed.DisplayCommunityQRCodeFragmentFactory;
import unnamed.DisplayConfirmSubscriptionDialogFactory;
import unnamed.DisplayContentDetailFragmentFactory;
import unnamed.DisplayContentFragmentFactory;
import unnamed.DisplayContentInfoPlayerFragmentFactory;
import unnamed.DisplayContentPlayerFragmentFactory;
import unnamed.DisplayDAIFragmentFactory;
import unnamed.DisplayDVRServiceQRCodeDialogFactory;
import unnamed.DisplayDeleteRecordingDialogFactory;
import unnamed.DisplayDescriptionInfoDialogFactory;
import unnamed.DisplayEpgFragmentFactory;
import unnamed.DisplayForgotPasswordFragmentFactory;
import unnamed.DisplayGetHelpFragmentFactory;
import unnamed.DisplayHallmarkDialogFactory;
import unnamed.DisplayHdRunRefreshFragmentFactory;
import unnamed.DisplayHomeFragmentFactory;
import unnamed.DisplayLoginFragmentFactory;
import unnamed.DisplayManageDevicesFragmentFactory;
import unnamed.DisplayMyFavoritesFragmentFactory;
import unnamed.DisplayMySubscriptionDetailsViewAllFragmentFactory;
import unnamed.DisplayMySubscriptionMoreInfoDetailsDialogFactory;
import unnamed.DisplayMySubscriptionMoreInfoDialogFactory;
import unnamed.DisplayNearbyDevicesDialogFactory;
import unnamed.DisplayPayPerViewFragmentFactory;
import unnamed.DisplayPhoneLoginFragmentFactory;
import unnamed.DisplayPlayNowDialogFactory;
import unnamed.DisplayPrivacyDialogFactory;
import unnamed.DisplayProfileFragmentFactory;
import unnamed.DisplayRecordingsDialogFactory;
import unnamed.DisplayRemoteLoginFragmentFactory;
import unnamed.DisplayRemoveFavoriteDialogFactory;
import unnamed.DisplaySearchChannelDetailFactory;
import unnamed.DisplaySearchFragmentFactory;
import unnamed.DisplaySettingsFragmentFactory;
import unnamed.DisplaySignInHomePageFragmentFactory;
import unnamed.DisplaySignOutFragmentFactory;
import unnamed.DisplaySlingSetupDialogFactory;
import unnamed.DisplaySplashFragmentFactory;
import unnamed.DisplaySportDetailDialogFactory;
import unnamed.DisplaySportsFragmentFactory;
import unnamed.DisplayStopRecordingDialogFactory;
import unnamed.DisplaySubscriptionDetailsFragmentFactory;
import unnamed.DisplaySubscriptionDialogFactory;
import unnamed.DisplaySupportDialogFactory;
import unnamed.DisplayTermsDialogFactory;
import unnamed.DisplayVdgoFragmentFactory;
import unnamed.DisplayViewMoreContentFragmentFactory;
import unnamed.DisplayWebSourceFragmentFactory;
import unnamed.DisplayYouBundleCreateAccountDialogFactory;
import unnamed.DisplayYouBundleDetailsScreenFactory;
import unnamed.DisplayYouBundleFragmentFactory;
import unnamed.DisplayYouBundleServiceDialogFactory;
import unnamed.DisplayZipCodeFragmentFactory;
import dagger.internal.DoubleCheck;
import unnamed.EnvHelperFactory;
import unnamed.EpgUtilsFactory;
import unnamed.ExpandedEpgFragment;
import unnamed.ExpandedEpgFragment_MembersInjector;
import unnamed.FavoritesApiFactory;
import unnamed.FavoritesRepositoryImpl;
import unnamed.FavoritesInteractor;
import unnamed.FavoritesUseCaseFactory;
import unnamed.ForgotPasswordFragment;
import unnamed.ForgotPasswordFragment_MembersInjector;
import unnamed.LorbetorHomeApiFactory;
import unnamed.LorbetorHomeApiV4Factory;
import unnamed.LorbetorHomeApiV6Factory;
import unnamed.LorbetorHomeConfigFactory;
import unnamed.LorbetorHomeRepositoryImpl;
import unnamed.RecordingManager;
import unnamed.LorbetorHomeUseCaseFactory;
import unnamed.GetHelpFragment;
import unnamed.GetHelpFragment_MembersInjector;
import unnamed.DeviceInfoDialogFragment;
import unnamed.ClientStartObserver;
import unnamed.HomeClientFactory;
import unnamed.HomeClientSettings;
import unnamed.HomeClientSettingsFactory;
import unnamed.NearbyDevicesLoader;
import unnamed.HomeFragment_MembersInjector;
import unnamed.ImageLoaderFactory;
import dagger.internal.LazyClassKeyMap;
import unnamed.LeftMenuApiFactory;
import unnamed.LeftMenuRepositoryImpl;
import unnamed.LeftMenuUseCase;
import unnamed.LeftMenuUseCaseFactory;
import unnamed.LoggingInterceptorFactory;
import unnamed.LoginFragment;
import unnamed.LoginFragment_MembersInjector;
import unnamed.MainActivity_MembersInjector;
import unnamed.ManageDevicesFragment;
import unnamed.ManageDevicesFragment_MembersInjector;
import unnamed.ContentTabsFragment;
import unnamed.MyFavoritesFragment_MembersInjector;
import unnamed.MyProfileFragment;
import unnamed.MyProfileFragment_MembersInjector;
import unnamed.SubscriptionDetailFragment;
import unnamed.MySubscriptionDetailsFragment_MembersInjector;
import unnamed.SubscriptionFragment;
import unnamed.MySubscriptionDetailsViewMoreFragment_MembersInjector;
import unnamed.MySubscriptionsFragment;
import unnamed.NavigationModule;
import unnamed.MySubscriptionsFragment_MembersInjector;
import unnamed.NavMenuObservable;
import unnamed.NavMenuObservableFactory;
import unnamed.NavigatorFactory;
import unnamed.MediaSourceFactory;
import unnamed.NetworkStateObserverFactory;
import unnamed.OkHttpClientFactory;
import unnamed.PackageLocalDataSourceImpl;
import unnamed.PayPerViewApiFactory;
import unnamed.PayPerViewFragment;
import unnamed.PayPerViewFragment_MembersInjector;
import unnamed.PayPerViewRepositoryImpl;
import unnamed.PpvPageFetcher;
import unnamed.PayPerViewUseCaseFactory;
import unnamed.PhoneLoginFragment;
import unnamed.PlayNowDialog;
import unnamed.PlayNowFragment_MembersInjector;
import unnamed.StreamUseCase;
import unnamed.PlaybackUseCaseFactory;
import unnamed.PlayerAnalyticsFactory;
import unnamed.PopFragmentFactory;
import dagger.internal.Preconditions;
import unnamed.PrivacyApiFactory;
import unnamed.PrivacyFragment;
import unnamed.PrivacyRepositoryImpl;
import unnamed.PrivacyRetrofitFactory;
import unnamed.PrivacyUseCase;
import unnamed.PrivacyUseCaseFactory;
import unnamed.ProfileApiFactory;
import unnamed.ProfilePreferenceLocalSourceImpl;
import unnamed.ProfileRepositoryImpl;
import unnamed.ProfileUseCase;
import unnamed.ProfileUseCaseFactory;
import unnamed.RecordingApiFactory;
import unnamed.RecordingRepositoryImpl;
import unnamed.RecordingUseCase;
import unnamed.RecordingUseCaseFactory;
import unnamed.RecordingsFragment_MembersInjector;
import unnamed.RemoteConfigFactory;
import unnamed.RemoteLoginFragment;
import unnamed.RemoteLoginFragment_MembersInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import unnamed.RetrofitApiFactoryImpl;
import unnamed.RetrofitFactory;
import unnamed.RetrofitV4Factory;
import unnamed.RetrofitV6Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import unnamed.ActorsFragment;
import unnamed.SearchActorsFragment_MembersInjector;
import unnamed.SearchApiFactory;
import unnamed.SearchChannelDetailFragment;
import unnamed.SearchChannelDetailFragment_MembersInjector;
import unnamed.SearchChannelsFragment;
import unnamed.SearchChannelsFragment_MembersInjector;
import unnamed.SearchFragment;
import unnamed.SearchFragment_MembersInjector;
import unnamed.MoviesFragment;
import unnamed.SearchMoviesFragment_MembersInjector;
import unnamed.RemoteSearchRepository;
import unnamed.TvShowsFragment;
import unnamed.SearchTvShowFragment_MembersInjector;
import unnamed.SearchUseCase;
import unnamed.SearchUseCaseFactory;
import unnamed.SessionInterceptor;
import unnamed.SessionInterceptorFactory;
import unnamed.SharedPreferencesSessionManager;
import unnamed.SettingsFragment;
import unnamed.SettingsFragment_MembersInjector;
import unnamed.SetupSlingPackageFragment;
import unnamed.SetupSlingPackageFragment_MembersInjector;
import unnamed.SharedPreferencesFactory;
import unnamed.SignInHomePageFragment;
import unnamed.SignInHomePageFragment_MembersInjector;
import unnamed.SignInUseCase;
import unnamed.SignInUseCaseFactory;
import unnamed.SignOutFragment;
import unnamed.SlingChannelsManager;
import unnamed.SlingConfigParams;
import unnamed.SlingClientFactory;
import unnamed.EpgChannelLoader;
import unnamed.SlingLocalDataSourceImpl;
import unnamed.SlingRepositoryFactory;
import unnamed.SlingSessionManager;
import unnamed.SlingSetupHandler;
import unnamed.SlingSetupUseCase;
import unnamed.SplashFragment;
import unnamed.SplashFragment_MembersInjector;
import unnamed.SplashVisibilityObserverFactory;
import unnamed.SportItemDialog;
import unnamed.SportDetailDialog_MembersInjector;
import unnamed.SportLocalDataSourceImpl;
import unnamed.SportsApiFactory;
import unnamed.SportsHomeFragment;
import unnamed.SportsFragment_MembersInjector;
import unnamed.SportsRepositoryImpl;
import unnamed.SportsUseCase;
import unnamed.SsdpClientFactory;
import unnamed.StreamLocalDataSourceImpl;
import unnamed.StreamRepositoryImpl;
import unnamed.StreamsApiFactory;
import unnamed.SubscriptionDetailsFragment;
import unnamed.SubscriptionDialog_MembersInjector;
import unnamed.SubscriptionsApiFactory;
import unnamed.SubscriptionsLocalDataSourceImpl;
import unnamed.SubscriptionRepositoryImpl;
import unnamed.SubscriptionsUseCase;
import unnamed.SubscriptionsUseCaseFactory;
import unnamed.SupportFragment;
import unnamed.SweepstakesApiFactory;
import unnamed.SweepstakesRepositoryImpl;
import unnamed.SweepstakesGateway;
import unnamed.SweepstakesUseCaseFactory;
import unnamed.TVApplication_MembersInjector;
import unnamed.TermsFragment;
import unnamed.TokenAuthenticator;
import unnamed.TokenAuthenticatorFactory;
import unnamed.TolkaRepositoryImpl;
import unnamed.UserPackageApiFactory;
import unnamed.VidgoApiFactory;
import unnamed.LoginDialogFragment;
import unnamed.VidgoFragment_MembersInjector;
import unnamed.VidgoRepositoryImpl;
import unnamed.VidgoUseCase;
import unnamed.VidgoUseCaseFactory;
import androidx.lifecycle.ViewModel;
import unnamed.MoreContentFragment;
import unnamed.ViewMoreContentFragment_MembersInjector;
import unnamed.EpisodeSourcesFragment;
import unnamed.SubscriptionDialogFragment;
import unnamed.SubscriptionBundleFragment;
import unnamed.YouBundleDetailsFragment_MembersInjector;
import unnamed.BundleSubscriptionsFragment;
import unnamed.YouBundleFragment_MembersInjector;
import unnamed.ContentListFragment;
import unnamed.YouBundleItemContentFragment_MembersInjector;
import unnamed.SubscriptionDialog;
import unnamed.YouBundleServiceDialog_MembersInjector;
import unnamed.ZipCodeFragment;
import unnamed.ZipCodeFragment_MembersInjector;
import unnamed.SubscriptionsViewModel;
import unnamed.subscriptions_KeyModule;
import unnamed.contentDetail_KeyModule;
import unnamed.ProgramViewModel;
import unnamed.program_KeyModule;
import unnamed.LorbetorHomeViewModel;
import unnamed.lorbetorHome_KeyModule;
import unnamed.SignInHomePageViewModel;
import unnamed.signInHomePage_KeyModule;
import unnamed.DevicePickerViewModel;
import unnamed.devicePicker_KeyModule;
import unnamed.ZipCodeDialogViewModel;
import unnamed.zipCodeDialog_KeyModule;
import unnamed.ClosedCaptionsViewModel;
import unnamed.closedCaptions_KeyModule;
import unnamed.ProjectViewModel;
import unnamed.project_KeyModule;
import unnamed.epg_KeyModule;
import unnamed.SubscriptionViewModel;
import unnamed.subscription_KeyModule;
import unnamed.SubscriptionDialogViewModel;
import unnamed.subscriptionDialog_KeyModule;
import unnamed.SportsHomeViewModel;
import unnamed.sportsHome_KeyModule;
import unnamed.home_KeyModule;
import unnamed.EpisodesViewModel;
import unnamed.episodes_KeyModule;
import unnamed.SubscriptionBundleViewModel;
import unnamed.subscriptionBundle_KeyModule;
import unnamed.ContentViewModel;
import unnamed.content_KeyModule;
import unnamed.StreamViewModel;
import unnamed.stream_KeyModule;
import unnamed.BundleViewModel;
import unnamed.bundle_KeyModule;
import unnamed.LoginViewModel;
import unnamed.login_KeyModule;
import unnamed.SettingsViewModel;
import unnamed.settings_KeyModule;
import unnamed.CommunityViewModel;
import unnamed.community_KeyModule;
import unnamed.BrandViewModel;
import unnamed.brand_KeyModule;
import unnamed.SubscriptionMoreInfoViewModel;
import unnamed.subscriptionMoreInfo_KeyModule;
import unnamed.playNow_KeyModule;
import unnamed.ChannelsViewModel;
import unnamed.channels_KeyModule;
import unnamed.LogoViewModel;
import unnamed.logo_KeyModule;
import unnamed.recordings_KeyModule;
import unnamed.ProfileViewModel;
import unnamed.profile_KeyModule;
import unnamed.PackageDetailViewModel;
import unnamed.packageDetail_KeyModule;
import unnamed.MenuViewModel;
import unnamed.menu_KeyModule;
import unnamed.ActivationViewModel;
import unnamed.activation_KeyModule;
import unnamed.ContentInfoPlayerViewModel;
import unnamed.contentInfoPlayer_KeyModule;
import unnamed.DaiViewModel;
import unnamed.dai_KeyModule;
import unnamed.DialogViewModel;
import unnamed.dialog_KeyModule;
import unnamed.LoginDialogViewModel;
import unnamed.loginDialog_KeyModule;
import unnamed.PlayerViewModel;
import unnamed.player_KeyModule;
import unnamed.ResetPasswordViewModel;
import unnamed.resetPassword_KeyModule;
import unnamed.SearchViewModel;
import unnamed.search_KeyModule;
import unnamed.MoreContentViewModel;
import unnamed.moreContent_KeyModule;
import unnamed.DismissViewModel;
import unnamed.dismiss_KeyModule;
import unnamed.ActorDetailViewModel;
import unnamed.actorDetail_KeyModule;
import unnamed.PayPerViewViewModel;
import unnamed.payPerView_KeyModule;
import unnamed.SubscriptionContentViewModel;
import unnamed.subscriptionContent_KeyModule;
import unnamed.EpisodeSourcesViewModel;
import unnamed.episodeSources_KeyModule;

/**
 * Groups the builder, every component implementation and every component builder as static nested
 * classes; the outer class keeps no fields of its own, and builder() is its one static method.
 */
@DaggerGenerated
public final class DaggerTvAppComponent {
  /**
   * Entry point. ApplicationContextModule is the only module the caller must supply.
   */
  public static Builder builder() {
    // No state is shared between builders, so two calls can lead to two independent object graphs.
    return new Builder();
  }

  /**
   * Collects the one required module; build() refuses to run until applicationContextModule has
   * been given a non-null value.
   */
  public static final class Builder {
    /**
     * Null until applicationContextModule is called; build() hands whatever it holds to
     * ComponentImpl, which keeps it for every Context lookup.
     */
    public ApplicationContextModule repositoryModule;

    public Builder applicationContextModule(ApplicationContextModule repositoryModule) {
      // checkNotNull throws NullPointerException for a null module, so this setter never stores
      // null; calling it twice keeps the second module.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public TVApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // no module was set, before any provider exists.
      Preconditions.checkBuilderRequirement(repositoryModule, ApplicationContextModule.class);
      // Each build() returns a new ComponentImpl with its own DoubleCheck wrappers, so two builds
      // give two separate sets of cached instances that share only the module object.
      return new ComponentImpl(repositoryModule);
    }

    public Builder() {
    }
  }

  /**
   * Application-wide component and parent of the retained-activity and service components.
   * Everything reached through a DoubleCheck field is built at most once per ComponentImpl;
   * everything returned by the plain methods below is requested anew on each call, so callers that
   * want one shared use case must keep the returned object themselves.
   */
  public static final class ComponentImpl extends TVApplicationComponent {
    public Provider<EnvHelper> envHelperProvider;
    /**
     * Fields ending in ImplProvider hold the bare SwitchingProvider, while the matching interface
     * field wraps that same object in DoubleCheck. Only the interface field caches: calling get()
     * on an ImplProvider field runs the switch again and, for cases that use new, constructs a
     * second instance next to the cached one. The code here reads only the interface fields.
     */
    public Provider<DAIParamsProviderImpl> daiParamsProviderImplProvider;
    public Provider<LorbetorHomeRepositoryImpl> lorbetorHomeRepositoryImplProvider;
    public Provider<DAIParamsProvider> daiParamsProvider;
    public Provider<LorbetorHomeRepository> lorbetorHomeRepositoryProvider;
    public Provider<local.FavoritesLocalDataSourceImpl> favoritesLocalDataSourceImplProvider;
    public Provider<ChannelRepositoryImpl> channelsRepositoryImplProvider;
    public Provider<FavoritesLocalDataSource> favoritesLocalDataSourceProvider;
    public Provider<ChannelsRepository> channelsRepositoryProvider;
    public Provider<FavoritesRepositoryImpl> favoritesRepositoryImplProvider;
    public Provider<StreamLocalDataSourceImpl> streamLocalDataSourceImplProvider;
    public Provider<FavoritesRepository> favoritesRepositoryProvider;
    public Provider<StreamLocalDataSource> streamLocalDataSourceProvider;
    public Provider<SweepstakesRepositoryImpl> sweepstakesRepositoryImplProvider;
    public Provider<RemoteConfig> remoteConfigProvider;
    public Provider<SweepstakesRepository> sweepstakesRepositoryProvider;
    public Provider<AuthRepositoryImpl> authRepositoryImplProvider;
    public Provider<SubscriptionsLocalDataSourceImpl> subscriptionsLocalDataSourceImplProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<SubscriptionsLocalDataSource> subscriptionsLocalDataSourceProvider;
    /**
     * Id 10; it receives authRepositoryProvider itself rather than its value, so building the HTTP
     * client never forces the auth repository into existence.
     */
    public Provider<TokenAuthenticator> tokenAuthenticatorProvider;
    public Provider<SubscriptionRepositoryImpl> subscriptionsRepositoryImplProvider;
    public Provider<ProfilePreferenceLocalSourceImpl> profilePreferenceLocalSourceImplProvider;
    public Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;
    public Provider<ProfilePreferenceLocalSource> profilePreferenceLocalSourceProvider;
    public Provider<LeftMenuRepositoryImpl> leftMenuRepositoryImplProvider;
    public Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;
    public Provider<LeftMenuRepository> leftMenuRepositoryProvider;
    public Provider<ProfileRepository> profileRepositoryProvider;
    public Provider<AdsRepositoryImpl> adsRepositoryImplProvider;
    public Provider<SlingSetupHandler> slingSetupHandlerProvider;
    public Provider<AdsRepository> adsRepositoryProvider;
    public Provider<DeviceInfoProvider> deviceInfoProvider;
    public Provider<BrandRepositoryImpl> brandRepositoryImplProvider;
    /**
     * Typed SlingConfigParams but filled by id 29 through SlingClientFactory; ids 0 and 36 both
     * read this one cached value.
     */
    public Provider<SlingConfigParams> slingClientProvider;
    public Provider<BrandRepository> brandRepositoryProvider;
    public Provider<SlingSessionManager> slingSessionManagerProvider;
    public Provider<SplashVisibilityObserver> splashVisibilityObserverProvider;
    /**
     * Typed MediaSourceFactory and filled by id 31 through NetworkStateObserverFactory; its one
     * reader in this class is the injection of PlayerFragment.
     */
    public Provider<MediaSourceFactory> networkStateObserverProvider;
    public Provider<NavMenuObservable> navMenuObservableProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<PayPerViewRepositoryImpl> payPerViewRepositoryImplProvider;
    public Provider<StreamRepositoryImpl> streamRepositoryImplProvider;
    public Provider<PayPerViewRepository> payPerViewRepositoryProvider;
    public Provider<StreamRepository> streamRepositoryProvider;
    /**
     * Id 68; a further Retrofit, built on the same cached OkHttp client as the main Retrofit
     * rather than on the client of id 47.
     */
    public Provider<Retrofit> privacyRetrofitProvider;
    /**
     * Id 37; one scope per component, handed both to SlingChannelsManager (id 36) and to player
     * analytics (id 33).
     */
    public Provider<CoroutineScope> coroutineScopeProvider;
    public Provider<PrivacyRepositoryImpl> privacyRepositoryImplProvider;
    public Provider<ChannelsLocalDataSourceImpl> channelsLocalDataSourceImplProvider;
    public Provider<PrivacyRepository> privacyRepositoryProvider;
    public Provider<ChannelsLocalDataSource> channelsLocalDataSourceProvider;
    /**
     * Typed RemoteSearchRepository; nothing in this class reads it except through
     * searchRepositoryProvider, which wraps the same id 69.
     */
    public Provider<RemoteSearchRepository> searchRepositoryImplProvider;
    public Provider<SlingChannelsManager> slingChannelsManagerProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<SlingRepository> slingRepositoryProvider;
    public Provider<SportLocalDataSourceImpl> sportLocalDataSourceImplProvider;
    /**
     * Id 2; one SharedPreferences result shared by six readers: the session manager (id 8) and the
     * local sources of ids 1, 12, 14, 25 and 27.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<SsdpClient> ssdpClientProvider;
    public Provider<SportLocalDataSource> sportLocalDataSourceProvider;
    public Provider<SlingLocalDataSourceImpl> slingLocalDataSourceImplProvider;
    public Provider<TolkaRepositoryImpl> tolkaRepositoryImplProvider;
    public Provider<SportsRepositoryImpl> sportsRepositoryImplProvider;
    public Provider<SlingLocalDataSource> slingLocalDataSourceProvider;
    public Provider<TolkaRepository> tolkaRepositoryProvider;
    public Provider<SportsRepository> sportsRepositoryProvider;
    /**
     * Id 4; read by the profile, stream, recording and most other repositories, by the logging
     * interceptor (id 9) and by the app analytics dispatcher (id 49).
     */
    public Provider<AppInfoProvider> appInfoProvider;
    public Provider<EpgUtils> epgUtilsProvider;
    public Provider<SharedPreferencesSessionManager> sessionManagerImplProvider;
    public Provider<RecordingRepositoryImpl> recordingRepositoryImplProvider;
    /**
     * Id 8 behind DoubleCheck; read by the session interceptor (id 7), the token authenticator (id
     * 10), the auth repository (id 11) and id 54.
     */
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<RecordingRepository> recordingRepositoryProvider;
    public Provider<SessionInterceptor> sessionInterceptorProvider;
    public Provider<ApigeeInterceptor> apigeeInterceptorProvider;
    /**
     * Id 9; the same interceptor object goes into the main client (id 6) and the analytics client
     * (id 47).
     */
    public Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    /**
     * Id 47; a client separate from okHttpClientProvider, made from the interceptor of id 48 and
     * the shared logging interceptor; apigeeRetrofitProvider (id 46) is its one reader.
     */
    public Provider<OkHttpClient> apigeeOkHttpClientProvider;
    /**
     * Starts as a DelegateFactory and is pointed at a DoubleCheck over id 5 only near the end of
     * initialize; every API method except the four named in the API comment reads it.
     */
    public Provider<Retrofit> retrofitProvider;
    public Provider<Retrofit> apigeeRetrofitProvider;
    /**
     * Typed AppInfoPrefs; id 12 builds it from the shared preferences, and the auth repository
     * reads it through appInfoLocalDataSourceProvider.
     */
    public Provider<AppInfoPrefs> appInfoLocalDataSourceImplProvider;
    public Provider<ApigeeRepositoryImpl> apigeeRepositoryImplProvider;
    public Provider<AppInfoLocalDataSource> appInfoLocalDataSourceProvider;
    public Provider<ApigeeRepository> apigeeRepositoryProvider;
    public Provider<PackageLocalDataSourceImpl> packageLocalDataSourceImplProvider;
    public Provider<ApigeeAnalyticsDispatcher> apigeeAnalyticsDispatcherProvider;
    public Provider<PackageLocalDataSource> packageLocalDataSourceProvider;
    public Provider<AppAnalyticsDispatcher> appAnalyticsDispatcherProvider;
    /**
     * Id 17; its one reader is id 16, which derives the ChannelDao that both channel local sources
     * (ids 15 and 38) then share.
     */
    public Provider<LorbetorTVDatabase> lorbetorTVDatabaseProvider;
    /**
     * Id 43; the first get() here builds the whole analytics chain described at case 43, after
     * which every view model that takes analytics gets the same object.
     */
    public Provider<Analytics> analyticsProvider;
    public Provider<ChannelDao> channelDaoProvider;
    public Provider<Clock> clockProvider;
    public Provider<ChannelLocalDataSourceImpl> channelLocalDataSourceImplProvider;
    public Provider<PlayerAnalytics> playerAnalyticsProvider;
    public Provider<ChannelLocalDataSource> channelLocalDataSourceProvider;
    public Provider<ActorRepositoryImpl> actorRepositoryImplProvider;
    /**
     * Id 6 behind a DelegateFactory; the main, V4, V6 and privacy Retrofit instances (ids 5, 19,
     * 20 and 68) all read it, so all four sit on one client.
     */
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<ActorRepository> actorRepositoryProvider;
    public Provider<Retrofit> retrofitV4Provider;
    public Provider<CommunityRepositoryImpl> communityRepositoryImplProvider;
    public Provider<Retrofit> retrofitV6Provider;
    public Provider<CommunityRepository> communityRepositoryProvider;
    public Provider<RetrofitApiFactoryImpl> retrofitApiFactoryImplProvider;
    public Provider<ContentRepositoryImpl> contentRepositoryImplProvider;
    public Provider<RetrofitApiFactory> retrofitApiFactoryProvider;
    public Provider<ContentRepository> contentRepositoryProvider;
    /**
     * Id 23; built from the Context and read only by id 22.
     */
    public Provider<HomeClientSettings> homeClientSettingsProvider;
    public Provider<VidgoRepositoryImpl> vidgoRepositoryImplProvider;
    /**
     * Typed ClientStartObserver and filled by id 22 through HomeClientFactory from the settings of
     * id 23; the LorbetorHome repository (id 18) is its one reader.
     */
    public Provider<ClientStartObserver> homeClientProvider;
    public Provider<VidgoRepository> vidgoRepositoryProvider;
    /**
     * Self reference passed to every SwitchingProvider. Providers read the fields through it only
     * when get() runs, so the order of assignments in initialize matters only for the
     * DelegateFactory pair, and a field still unassigned at the first get() would surface as a
     * NullPointerException.
     */
    public final ComponentImpl componentImpl = this;
    /**
     * Source of the application Context: each case that needs a Context calls
     * ApplicationContextModule_ProvideContextFactory.provideContext on it afresh instead of
     * keeping the Context in a field.
     */
    public final ApplicationContextModule repositoryModule;

    /**
     * Asks ProfileUseCaseFactory again on every call over the one cached profile repository; ten
     * view models (ids 1, 3, 6, 9, 13, 15, 30, 47, 48 and 49) each receive their own result.
     */
    public final ProfileUseCase profileUseCase() {
      return ProfileUseCaseFactory.provide(profileRepositoryProvider.get());
    }

    /**
     * Each API method asks its factory again on every call while reusing the Retrofit held by its
     * wrapper. Among these methods, only apigeeApi, lorbetorHomeApiV4, lorbetorHomeApiV6 and
     * privacyApi use a Retrofit other than the main one.
     */
    public final RecordingApi recordingApi() {
      // Its one call site in DaggerTvAppComponent is id 42, which its DoubleCheck wrapper runs
      // once per component.
      return RecordingApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Requests all four repositories from their wrappers on every call; on a fresh component the
     * first call also builds the recording repository (id 42), the channels repository (id 13)
     * with the id 18 repository it needs, and id 35 with its own chain. Callers are
     * channelsUseCase(), playbackUseCase() and view models 9, 25, 27, 30 and 33.
     */
    public final RecordingUseCase recordingUseCase() {
      return RecordingUseCaseFactory.provide(recordingRepositoryProvider.get(), channelsRepositoryProvider.get(),
          lorbetorHomeRepositoryProvider.get(), slingRepositoryProvider.get());
    }

    public final SearchApi searchApi() {
      // Its one call site here is id 69.
      return SearchApiFactory.provide(retrofitProvider.get());
    }

    /**
     * SearchViewModel (id 33) is its one caller; each view model gets its own result over the
     * cached search repository.
     */
    public final SearchUseCase searchUseCase() {
      return SearchUseCaseFactory.provide(searchRepositoryProvider.get());
    }

    /**
     * LoginViewModel (id 28) is its one caller, which also receives an auth use case over the same
     * cached auth repository.
     */
    public final SignInUseCase signInUseCase() {
      return SignInUseCaseFactory.provide(authRepositoryProvider.get());
    }

    /**
     * Built with new rather than through a factory. Its one call site, id 35, runs once behind
     * DoubleCheck, so the repository of id 35 holds a single SlingSetupUseCase, and the session
     * manager inside it is the same cached object id 35 also receives directly.
     */
    public final SlingSetupUseCase slingSetupUseCase() {
      return new SlingSetupUseCase(slingSessionManagerProvider.get());
    }

    /**
     * Its one call site here is id 70.
     */
    public final SportsApi sportsApi() {
      return SportsApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Each call rebuilds channelsUseCase() (two channelPackagesUseCase() calls), one more
     * channelPackagesUseCase() and one recordingUseCase(), so one StreamUseCase carries three
     * channelPackagesUseCase() calls, three NearbyDevicesLoader objects and two recordingUseCase()
     * calls. contentUseCase() calls this method too, so every content-based view model pays the
     * same cost; daiParamsProvider is the one argument that only this method reads.
     */
    public final StreamUseCase playbackUseCase() {
      return PlaybackUseCaseFactory.provide(vidgoRepositoryProvider.get(), channelsUseCase(), channelPackagesUseCase(),
          recordingUseCase(), contentRepositoryProvider.get(), daiParamsProvider.get());
    }

    /**
     * Its one call site here is id 34.
     */
    public final StreamsApi streamsApi() {
      return StreamsApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Its one call site here is id 59.
     */
    public final SubscriptionsApi subscriptionsApi() {
      return SubscriptionsApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Called by view models 7, 19, 20, 21, 39, 44, 45, 46 and 47, each getting its own result over
     * the cached subscriptions repository.
     */
    public final SubscriptionsUseCase subscriptionsUseCase() {
      return SubscriptionsUseCaseFactory.provide(subscriptionsRepositoryProvider.get());
    }

    /**
     * Its one call site here is id 58.
     */
    public final SweepstakesApi sweepstakesApi() {
      return SweepstakesApiFactory.provideSweepstakesApi(retrofitProvider.get());
    }

    /**
     * Also requests its own authUseCase() on every call, so the auth use case inside a
     * SweepstakesGateway is a separate factory result; view models 6 and 13 are the callers.
     */
    public final SweepstakesGateway sweepstakesUseCase() {
      return SweepstakesUseCaseFactory.provide(sweepstakesRepositoryProvider.get(), authUseCase());
    }

    /**
     * Its one call site here is id 11, the auth repository.
     */
    public final UserPackageApi userPackageApi() {
      return UserPackageApiFactory.provideUserPackageApi(retrofitProvider.get());
    }

    /**
     * Its one call site here is id 54.
     */
    public final VidgoApi vidgoApi() {
      return VidgoApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Called by view models 9 and 41 over the same cached repository of id 54.
     */
    public final VidgoUseCase vidgoUseCase() {
      return VidgoUseCaseFactory.provide(vidgoRepositoryProvider.get());
    }

    /**
     * Its one call site here is id 51.
     */
    public final ActorsApi actorsApi() {
      return ActorsApiFactory.provide(retrofitProvider.get());
    }

    /**
     * ActorDetailViewModel (id 0) is its one caller.
     */
    public final ActorUseCase actorUseCase() {
      return ActorUseCaseFactory.provide(actorRepositoryProvider.get());
    }

    /**
     * Its one call site here is id 62.
     */
    public final AdsApi adsApi() {
      return AdsApiFactory.provide(retrofitProvider.get());
    }

    /**
     * EpgViewModel (id 9) is its one caller.
     */
    public final AdsUseCase adsUseCase() {
      return AdsUseCaseFactory.provide(adsRepositoryProvider.get());
    }

    /**
     * Built with new over the cached repository of id 35 and the shared EpgUtils of id 41;
     * channelsUseCase() is its one caller, so every ChannelGuideInteractor holds its own
     * EpgChannelLoader.
     */
    public final EpgChannelLoader slingEpgUseCase() {
      return new EpgChannelLoader(slingRepositoryProvider.get(), epgUtilsProvider.get());
    }

    /**
     * Reads the Retrofit of id 46, whose client (id 47) does not go through okHttpClientProvider,
     * so the analytics chain (ids 43 to 49) never touches the DelegateFactory pair or the token
     * authenticator. Id 45 is its one call site.
     */
    public final ApigeeApi apigeeApi() {
      return ApigeeApiFactory.provide(apigeeRetrofitProvider.get());
    }

    /**
     * Its one call site here is id 11.
     */
    public final AuthApi authApi() {
      return AuthApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Called by sweepstakesUseCase() and by view models 10, 15, 24, 28, 29 and 36, each result
     * built over the same cached auth repository.
     */
    public final AuthUseCase authUseCase() {
      return AuthUseCaseFactory.provide(authRepositoryProvider.get());
    }

    /**
     * Called from two places, id 11 (the auth repository) and id 63 (the brand repository), so the
     * factory is asked twice over the same main Retrofit.
     */
    public final BrandApi brandApi() {
      return BrandApiFactory.provideBrandApi(retrofitProvider.get());
    }

    /**
     * Called by id 13 and by id 35, one factory request each over the same main Retrofit.
     */
    public final ChannelsApi channelsApi() {
      return ChannelsApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Each call builds a fresh tree. lorbetorHomeUseCase() calls channelPackagesUseCase() once and
     * this method calls it again, so one ChannelGuideInteractor costs two channelPackagesUseCase() calls
     * and two new NearbyDevicesLoader objects, plus one recordingUseCase() and one
     * slingEpgUseCase(). Only the repositories and EpgUtils come from shared wrappers.
     */
    public final ChannelGuideInteractor channelsUseCase() {
      // Callers are playbackUseCase(), player analytics (id 33, once per component) and view
      // models 6, 7, 8, 9, 13, 17, 23, 25, 27, 30 and 47. Java evaluates these arguments left to
      // right, so on a fresh component the channels repository (id 13, pulling in id 18) is built
      // before the stream repository (id 34) and before anything reached through the nested use
      // cases.
      return ChannelsUseCaseFactory.provide(channelsRepositoryProvider.get(), streamRepositoryProvider.get(),
          lorbetorHomeUseCase(), recordingUseCase(), channelPackagesUseCase(), tolkaRepositoryProvider.get(),
          slingEpgUseCase(), epgUtilsProvider.get());
    }

    public final CommunityApi communityApi() {
      return CommunityApiFactory.provide(retrofitProvider.get());
    }

    /**
     * CommunityViewModel (id 2) is its one caller.
     */
    public final CommunityUseCase communityUseCase() {
      return CommunityUseCaseFactory.provide(communityRepositoryProvider.get());
    }

    /**
     * Its one call site here is id 53.
     */
    public final ContentApi contentApi() {
      return ContentApiFactory.provide(retrofitProvider.get());
    }

    /**
     * No binding contributes to this set, so it always returns an empty immutable set and the
     * caller finds no value configured for this setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Wraps a fresh playbackUseCase(), so each ContentUseCase costs three channelPackagesUseCase()
     * calls and three NearbyDevicesLoader objects; view models 4, 6, 7, 19, 42 and 43 each request
     * one.
     */
    public final ContentUseCase contentUseCase() {
      return ContentUseCaseFactory.provide(contentRepositoryProvider.get(), playbackUseCase());
    }

    /**
     * Called by view models 4, 9, 13, 17, 25 and 27 over the one cached favorites repository.
     */
    public final FavoritesInteractor favoritesUseCase() {
      return FavoritesUseCaseFactory.provide(favoritesRepositoryProvider.get());
    }

    /**
     * The only member set on the application is the cached session manager of id 0; the
     * injectTVApplication2 comments trace what that first get() builds.
     */
    @Override
    public void injectTVApplication(TVApplication application) {
      injectTVApplication2(application);
    }

    /**
     * Its one call site here is id 56.
     */
    public final FavoritesApi favoritesApi() {
      return FavoritesApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Its one call site here is id 18, together with the V4 and V6 API methods.
     */
    public final LorbetorHomeApi lorbetorHomeApi() {
      return LorbetorHomeApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Builds its own channelPackagesUseCase(), so each RecordingManager carries one
     * channelPackagesUseCase() call and one NearbyDevicesLoader.
     */
    public final RecordingManager lorbetorHomeUseCase() {
      // Besides its own channelPackagesUseCase(), it reads the cached repositories of ids 18 and
      // 35 and the shared EpgUtils of id 41. Callers are channelsUseCase() and view models 9, 12,
      // 25 and 27.
      return LorbetorHomeUseCaseFactory.provide(lorbetorHomeRepositoryProvider.get(), channelPackagesUseCase(),
          slingRepositoryProvider.get(), epgUtilsProvider.get());
    }

    /**
     * Built with new from four cached repositories (ids 18, 35, 39 and 13), so separate loaders
     * are distinct objects that still read the same repositories. Called by
     * channelPackagesUseCase() and directly by view model 9.
     */
    public final NearbyDevicesLoader homeDevicesUseCase() {
      return new NearbyDevicesLoader(lorbetorHomeRepositoryProvider.get(), slingRepositoryProvider.get(),
          tolkaRepositoryProvider.get(), channelsRepositoryProvider.get());
    }

    /**
     * First half of setup, run by the constructor: it only creates wrappers and assigns fields,
     * and no line here calls get(), so no object of the graph is built until some consumer asks
     * for one.
     */
    public final void initialize(ApplicationContextModule repositoryModule) {
      // The number in each SwitchingProvider is the case it runs; ids belong to bindings, not to
      // positions, so the order of these lines has no effect except around the two DelegateFactory
      // objects.
      sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 2));
      // The parenthesised assignment stores the bare provider in the Impl field and wraps that
      // same object for the interface field, so both names lead to case 1 but only
      // slingLocalDataSourceProvider caches.
      slingLocalDataSourceProvider = DoubleCheck.provider((Provider) (slingLocalDataSourceImplProvider = new SwitchingProvider<>(componentImpl, 1)));
      appInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 4));
      sessionManagerProvider = DoubleCheck.provider((Provider) (sessionManagerImplProvider = new SwitchingProvider<>(componentImpl, 8)));
      sessionInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 7));
      httpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 9));
      // The client and the auth repository depend on each other; delegates close the cycle below.
      retrofitProvider = new DelegateFactory<>();
      appInfoLocalDataSourceProvider = DoubleCheck.provider((Provider) (appInfoLocalDataSourceImplProvider = new SwitchingProvider<>(componentImpl, 12)));
      packageLocalDataSourceProvider = DoubleCheck.provider((Provider) (packageLocalDataSourceImplProvider = new SwitchingProvider<>(componentImpl, 14)));
      lorbetorTVDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 17));
      channelDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 16));
      channelLocalDataSourceProvider = DoubleCheck.provider((Provider) (channelLocalDataSourceImplProvider = new SwitchingProvider<>(componentImpl, 15)));
      // Like retrofitProvider, a get() on this delegate before its setDelegate below throws
      // IllegalStateException, so nothing in this method may resolve a provider.
      okHttpClientProvider = new DelegateFactory<>();
      retrofitV4Provider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 19));
      retrofitV6Provider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 20));
      retrofitApiFactoryProvider = DoubleCheck.provider((Provider) (retrofitApiFactoryImplProvider = new SwitchingProvider<>(componentImpl, 21)));
      homeClientSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 23));
      homeClientProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 22));
      envHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 24));
      lorbetorHomeRepositoryProvider = DoubleCheck.provider((Provider) (lorbetorHomeRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 18)));
      channelsRepositoryProvider = DoubleCheck.provider((Provider) (channelsRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 13)));
      streamLocalDataSourceProvider = DoubleCheck.provider((Provider) (streamLocalDataSourceImplProvider = new SwitchingProvider<>(componentImpl, 25)));
      remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 26));
      // The auth wrapper must be in place before id 10 first runs, because the authenticator keeps
      // a reference to this wrapper instead of its value; that is how the client can exist without
      // the repository.
      authRepositoryProvider = DoubleCheck.provider((Provider) (authRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 11)));
      tokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 10));
      // Completes the client delegate with a DoubleCheck over id 6, then the Retrofit delegate
      // with one over id 5; setDelegate throws IllegalStateException if either delegate is set a
      // second time.
      DelegateFactory.setDelegate(okHttpClientProvider, DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 6)));
      DelegateFactory.setDelegate(retrofitProvider, DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 5)));
      profilePreferenceLocalSourceProvider = DoubleCheck.provider((Provider) (profilePreferenceLocalSourceImplProvider = new SwitchingProvider<>(componentImpl, 27)));
      profileRepositoryProvider = DoubleCheck.provider((Provider) (profileRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 3)));
      slingSetupHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 28));
      deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 30));
      slingClientProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 29));
      // Placed after the wrappers of its four inputs, though case 0 reads them only at get() time,
      // so this position is not required.
      slingSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
      networkStateObserverProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 31));
      imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 32));
      streamRepositoryProvider = DoubleCheck.provider((Provider) (streamRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 34)));
      coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 37));
      channelsLocalDataSourceProvider = DoubleCheck.provider((Provider) (channelsLocalDataSourceImplProvider = new SwitchingProvider<>(componentImpl, 38)));
      slingChannelsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 36));
      slingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 35));
      ssdpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 40));
      tolkaRepositoryProvider = DoubleCheck.provider((Provider) (tolkaRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 39)));
      epgUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 41));
      recordingRepositoryProvider = DoubleCheck.provider((Provider) (recordingRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 42)));
      apigeeInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 48));
      apigeeOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 47));
      apigeeRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 46));
      apigeeRepositoryProvider = DoubleCheck.provider((Provider) (apigeeRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 45)));
      apigeeAnalyticsDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 44));
      appAnalyticsDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 49));
      analyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 43));
      clockProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 50));
      // Id 33; its first get() builds a ChannelGuideInteractor and, where they do not exist yet,
      // the analytics chain (id 43), the clock (id 50) and the coroutine scope (id 37).
      playerAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 33));
      actorRepositoryProvider = DoubleCheck.provider((Provider) (actorRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 51)));
      communityRepositoryProvider = DoubleCheck.provider((Provider) (communityRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 52)));
      contentRepositoryProvider = DoubleCheck.provider((Provider) (contentRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 53)));
      vidgoRepositoryProvider = DoubleCheck.provider((Provider) (vidgoRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 54)));
      daiParamsProvider = DoubleCheck.provider((Provider) (daiParamsProviderImplProvider = new SwitchingProvider<>(componentImpl, 55)));
      favoritesLocalDataSourceProvider = DoubleCheck.provider((Provider) (favoritesLocalDataSourceImplProvider = new SwitchingProvider<>(componentImpl, 57)));
      favoritesRepositoryProvider = DoubleCheck.provider((Provider) (favoritesRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 56)));
      sweepstakesRepositoryProvider = DoubleCheck.provider((Provider) (sweepstakesRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 58)));
      subscriptionsLocalDataSourceProvider = DoubleCheck.provider((Provider) (subscriptionsLocalDataSourceImplProvider = new SwitchingProvider<>(componentImpl, 60)));
      subscriptionsRepositoryProvider = DoubleCheck.provider((Provider) (subscriptionsRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 59)));
      leftMenuRepositoryProvider = DoubleCheck.provider((Provider) (leftMenuRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 61)));
      adsRepositoryProvider = DoubleCheck.provider((Provider) (adsRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 62)));
      brandRepositoryProvider = DoubleCheck.provider((Provider) (brandRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 63)));
      splashVisibilityObserverProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 64));
      navMenuObservableProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 65));
      payPerViewRepositoryProvider = DoubleCheck.provider((Provider) (payPerViewRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 66)));
    }

    /**
     * Second half of setup, run right after initialize by the constructor; it covers ids 67 to 71
     * and, like the first half, calls no get().
     */
    public final void initialize2(ApplicationContextModule repositoryModule) {
      // Id 68 builds a Retrofit on okHttpClientProvider, whose delegate is already set by the time
      // initialize2 runs.
      privacyRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 68));
      privacyRepositoryProvider = DoubleCheck.provider((Provider) (privacyRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 67)));
      searchRepositoryProvider = DoubleCheck.provider((Provider) (searchRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 69)));
      sportLocalDataSourceProvider = DoubleCheck.provider((Provider) (sportLocalDataSourceImplProvider = new SwitchingProvider<>(componentImpl, 71)));
      sportsRepositoryProvider = DoubleCheck.provider((Provider) (sportsRepositoryImplProvider = new SwitchingProvider<>(componentImpl, 70)));
    }

    @CanIgnoreReturnValue
    public final TVApplication injectTVApplication2(TVApplication application) {
      // On a fresh component this get() builds id 0 with its inputs: the local source of id 1 over
      // the preferences of id 2, the profile repository (id 3) with its preference source (id 27)
      // and the main network stack (ids 4 to 10), the handler of id 28, and ids 29 and 30. The
      // auth repository is not built here, because id 10 only keeps its wrapper.
      TVApplication_MembersInjector.injectSlingSessionManager(application, slingSessionManagerProvider.get());
      return application;
    }

    /**
     * Its one call site here is id 61.
     */
    public final LeftMenuApi leftMenuApi() {
      return LeftMenuApiFactory.provide(retrofitProvider.get());
    }

    /**
     * Called by view models 7, 13, 15, 17, 21, 23, 34 and 47 over the one cached left-menu
     * repository.
     */
    public final LeftMenuUseCase leftMenuUseCase() {
      return LeftMenuUseCaseFactory.provide(leftMenuRepositoryProvider.get());
    }

    /**
     * Each call returns a new builder bound to this component; every retained component it builds
     * shares all singletons held here.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilderImpl(componentImpl);
    }

    /**
     * Its one call site here is id 18; the V4 Retrofit of id 19 sits on the same client as the
     * main one.
     */
    public final LorbetorHomeApiV4 lorbetorHomeApiV4() {
      return LorbetorHomeApiV4Factory.provide(retrofitV4Provider.get());
    }

    /**
     * Each call returns a new builder; the service component it builds holds nothing but a
     * reference to this component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(componentImpl);
    }

    /**
     * Its one call site here is id 18; the V6 Retrofit of id 20 sits on the same client as the
     * main one.
     */
    public final LorbetorHomeApiV6 lorbetorHomeApiV6() {
      return LorbetorHomeApiV6Factory.provide(retrofitV6Provider.get());
    }

    /**
     * Its one call site here is id 67; the Retrofit of id 68 is built on the main OkHttp client.
     */
    public final PrivacyApi privacyApi() {
      return PrivacyApiFactory.provide(privacyRetrofitProvider.get());
    }

    /**
     * Each call also builds a new NearbyDevicesLoader through homeDevicesUseCase(). That is why the
     * call counts in the view model cases grow quickly.
     */
    public final DeviceChannelsInteractor channelPackagesUseCase() {
      // Direct callers are lorbetorHomeUseCase(), channelsUseCase(), playbackUseCase() and view
      // models 4, 7, 9, 13, 25, 27, 30, 46 and 47; the counts in the view model switch are sums
      // over these paths.
      return ChannelPackagesUseCaseFactory.provide(channelsRepositoryProvider.get(), homeDevicesUseCase());
    }

    /**
     * Its one call site here is id 66.
     */
    public final PayPerViewApi payPerViewApi() {
      return PayPerViewApiFactory.provide(retrofitProvider.get());
    }

    /**
     * PayPerViewViewModel (id 23) is its one caller.
     */
    public final PpvPageFetcher payPerViewUseCase() {
      return PayPerViewUseCaseFactory.provide(payPerViewRepositoryProvider.get());
    }

    /**
     * ProjectViewModel (id 26) is its one caller.
     */
    public final PrivacyUseCase privacyUseCase() {
      return PrivacyUseCaseFactory.provide(privacyRepositoryProvider.get());
    }

    /**
     * Its one call site here is id 3, which makes building the profile repository also build the
     * main Retrofit and HTTP client.
     */
    public final ProfileApi profileApi() {
      return ProfileApiFactory.provideProfileApi(retrofitProvider.get());
    }

    /**
     * The final module field is set first, then both setup halves run; when the constructor
     * returns every field holds a wrapper and still no binding has been built.
     */
    public ComponentImpl(ApplicationContextModule repositoryModule) {
      this.repositoryModule = repositoryModule;
      initialize(repositoryModule);
      initialize2(repositoryModule);
    }

    /**
     * One provider class serves all 72 bindings: the id chosen at construction selects a switch
     * case on every get(). Instances keep no cache of their own; caching comes only from the
     * DoubleCheck each one is wrapped in.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ComponentImpl componentImpl;
      public final int id;

      public SwitchingProvider(ComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The (T) casts are unchecked, so an id stored in a field of the wrong type fails only
        // later, with a ClassCastException where the caller uses the value.
        switch (id) {
          // Reads four cached values; the profile repository among them (id 3) pulls in the main
          // network stack on first use.
          case 0:
            return (T) new SlingSessionManager(componentImpl.slingLocalDataSourceProvider.get(),
                componentImpl.profileRepositoryProvider.get(), componentImpl.slingSetupHandlerProvider.get(),
                componentImpl.slingClientProvider.get());
          case 1:
            return (T) new SlingLocalDataSourceImpl(componentImpl.sharedPreferencesProvider.get());
          case 2:
            // Looks the Context up on each run, but the DoubleCheck around id 2 means the factory
            // runs once per component.
            return (T) SharedPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 3:
            // profileApi() reads retrofitProvider, so building this repository also builds the
            // main Retrofit and client (ids 5 and 6) when they do not exist yet.
            return (T) new ProfileRepositoryImpl(componentImpl.appInfoProvider.get(), componentImpl.profileApi(),
                componentImpl.profilePreferenceLocalSourceProvider.get());
          case 4:
            return (T) AppInfoProviderFactory.provideAppInfoProvider(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 5:
            // okHttpClientProvider is the delegate, which by the time any get() can run already
            // points at the cached id 6.
            return (T) RetrofitFactory.provide(componentImpl.okHttpClientProvider.get());
          case 6:
            // Reads ids 7, 9 and 10 and the Context; id 10 in turn needs the session manager (id
            // 8) and captures the auth wrapper without resolving it.
            return (T) OkHttpClientFactory.provide(componentImpl.sessionInterceptorProvider.get(),
                componentImpl.httpLoggingInterceptorProvider.get(), componentImpl.tokenAuthenticatorProvider.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 7:
            return (T) SessionInterceptorFactory.provide(componentImpl.sessionManagerProvider.get());
          case 8:
            return (T) new SharedPreferencesSessionManager(componentImpl.sharedPreferencesProvider.get());
          case 9:
            return (T) LoggingInterceptorFactory.provide(componentImpl.appInfoProvider.get());
          case 10:
            // Passing authRepositoryProvider instead of calling get() breaks the loop in which the
            // auth repository needs authApi(), which needs the main Retrofit and client, which
            // need this authenticator.
            return (T) TokenAuthenticatorFactory.provide(componentImpl.sessionManagerProvider.get(),
                componentImpl.authRepositoryProvider);
          case 11:
            // A first get() here also builds the channels repository (id 13), and with it the
            // LorbetorHome repository (id 18) and its V4 and V6 Retrofit instances. authApi(),
            // brandApi() and userPackageApi() all go through the main Retrofit delegate.
            return (T) new AuthRepositoryImpl(componentImpl.sessionManagerProvider.get(),
                componentImpl.appInfoProvider.get(), componentImpl.authApi(), componentImpl.brandApi(),
                componentImpl.appInfoLocalDataSourceProvider.get(), componentImpl.userPackageApi(),
                componentImpl.channelsRepositoryProvider.get(), componentImpl.streamLocalDataSourceProvider.get(),
                componentImpl.remoteConfigProvider.get());
          case 12:
            return (T) new AppInfoPrefs(componentImpl.sharedPreferencesProvider.get());
          case 13:
            // Needs id 18, and nothing id 18 reads leads back here, so the two form no cycle; the
            // auth repository (id 11), id 54 and several use-case methods read this repository.
            return (T) new ChannelRepositoryImpl(componentImpl.channelsApi(),
                componentImpl.packageLocalDataSourceProvider.get(), componentImpl.channelLocalDataSourceProvider.get(),
                componentImpl.lorbetorHomeRepositoryProvider.get(), componentImpl.appInfoProvider.get(),
                componentImpl.envHelperProvider.get());
          case 14:
            return (T) new PackageLocalDataSourceImpl(componentImpl.sharedPreferencesProvider.get());
          case 15:
            return (T) new ChannelLocalDataSourceImpl(componentImpl.channelDaoProvider.get());
          case 16:
            return (T) ChannelDaoFactory.provide(componentImpl.lorbetorTVDatabaseProvider.get());
          case 17:
            // Id 17 sits behind DoubleCheck, so DatabaseFactory.provide runs once per component
            // and its result reaches ids 15 and 38 through the dao of id 16.
            return (T) DatabaseFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 18:
            // Needs the V4, V6 and main LorbetorHome APIs, the shared API factory (21), the
            // channel local source (15), the home client (22) and the env helper (24). None of
            // these reach back to the channels or auth repository, which is what lets the channels
            // repository depend on this one.
            return (T) new LorbetorHomeRepositoryImpl(LorbetorHomeConfigFactory.provide(),
                componentImpl.lorbetorHomeApiV4(), componentImpl.lorbetorHomeApiV6(),
                componentImpl.retrofitApiFactoryProvider.get(), componentImpl.channelLocalDataSourceProvider.get(),
                componentImpl.lorbetorHomeApi(), componentImpl.homeClientProvider.get(),
                componentImpl.envHelperProvider.get());
          case 19:
            // Both the V4 and V6 Retrofit read the same cached client as the main Retrofit.
            return (T) RetrofitV4Factory.provide(componentImpl.okHttpClientProvider.get());
          case 20:
            return (T) RetrofitV6Factory.provide(componentImpl.okHttpClientProvider.get());
          case 21:
            // Has no dependencies. The one wrapped instance is read by both the LorbetorHome
            // repository (id 18) and the Tolka repository (id 39).
            return (T) new RetrofitApiFactoryImpl();
          case 22:
            return (T) HomeClientFactory.provide(componentImpl.homeClientSettingsProvider.get());
          case 23:
            return (T) HomeClientSettingsFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 24:
            // No inputs; the one cached result is read by ids 13 and 18.
            return (T) EnvHelperFactory.provide();
          case 25:
            return (T) new StreamLocalDataSourceImpl(componentImpl.sharedPreferencesProvider.get());
          case 26:
            // No inputs; read by the auth and sports repositories (ids 11 and 70) and by
            // MenuViewModel (id 15).
            return (T) RemoteConfigFactory.provide();
          case 27:
            return (T) new ProfilePreferenceLocalSourceImpl(componentImpl.sharedPreferencesProvider.get());
          case 28:
            // No inputs; id 0 is its one reader.
            return (T) new SlingSetupHandler();
          case 29:
            return (T) SlingClientFactory.provide(componentImpl.deviceInfoProvider.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 30:
            // Read by id 29, by id 55, by PlayerViewModel (id 6) and by the
            // SetupSlingPackageFragment injection, all sharing one result.
            return (T) DeviceInfoProviderFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 31:
            return (T) NetworkStateObserverFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 32:
            // One loader per component, injected into eight fragment types by the fragment
            // component.
            return (T) ImageLoaderFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 33:
            // Player analytics sits behind a DoubleCheck wrapper, so the ChannelGuideInteractor that
            // channelsUseCase() builds here stays attached to it for the component's life. Every
            // other caller of channelsUseCase() gets a separately built one.
            return (T) PlayerAnalyticsFactory.provide(componentImpl.channelsUseCase(),
                componentImpl.analyticsProvider.get(), componentImpl.clockProvider.get(),
                componentImpl.coroutineScopeProvider.get());
          case 34:
            // Read by channelsUseCase() and by id 55; streamsApi() runs once here behind the
            // DoubleCheck.
            return (T) new StreamRepositoryImpl(componentImpl.appInfoProvider.get(), componentImpl.streamsApi(),
                componentImpl.streamLocalDataSourceProvider.get());
          case 35:
            // Reads the cached session manager directly and again inside slingSetupUseCase(), so
            // both routes hand it the same object; channelsApi() is asked once more here besides
            // id 13.
            return (T) SlingRepositoryFactory.provide(componentImpl.slingChannelsManagerProvider.get(),
                componentImpl.channelsLocalDataSourceProvider.get(), componentImpl.slingLocalDataSourceProvider.get(),
                componentImpl.slingSetupUseCase(), componentImpl.slingSessionManagerProvider.get(),
                componentImpl.channelsApi());
          case 36:
            // Shares the coroutine scope of id 37 with player analytics and the channels local
            // source of id 38 with id 35.
            return (T) new SlingChannelsManager(componentImpl.slingClientProvider.get(),
                componentImpl.coroutineScopeProvider.get(), componentImpl.profileRepositoryProvider.get(),
                componentImpl.slingLocalDataSourceProvider.get(), componentImpl.channelsLocalDataSourceProvider.get());
          case 37:
            return (T) CoroutineScopeFactory.provide();
          case 38:
            return (T) new ChannelsLocalDataSourceImpl(componentImpl.channelDaoProvider.get());
          case 39:
            // Shares the one RetrofitApiFactoryImpl of id 21 with id 18, plus the client of id 40.
            return (T) new TolkaRepositoryImpl(componentImpl.retrofitApiFactoryProvider.get(),
                componentImpl.ssdpClientProvider.get());
          case 40:
            return (T) SsdpClientFactory.provideSsdpClient();
          case 41:
            return (T) EpgUtilsFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule));
          case 42:
            return (T) new RecordingRepositoryImpl(componentImpl.recordingApi(), componentImpl.appInfoProvider.get());
          case 43:
            // The first get() builds the whole analytics chain: the dispatcher of id 44 needs the
            // repository of id 45, which needs apigeeApi() over ids 46, 47 and 48 and the shared
            // logging interceptor of id 9; the dispatcher of id 49 needs the Context and app info.
            return (T) AnalyticsFactory.provide(componentImpl.apigeeAnalyticsDispatcherProvider.get(),
                componentImpl.appAnalyticsDispatcherProvider.get());
          case 44:
            return (T) ApigeeAnalyticsDispatcherFactory.provide(componentImpl.apigeeRepositoryProvider.get());
          case 45:
            // ApigeeConfigFactory.provide() is called right here rather than through a wrapper,
            // but id 45 itself runs once per component.
            return (T) new ApigeeRepositoryImpl(componentImpl.apigeeApi(), ApigeeConfigFactory.provide());
          case 46:
            return (T) ApigeeRetrofitFactory.provide(componentImpl.apigeeOkHttpClientProvider.get());
          case 47:
            return (T) ApigeeOkHttpClientFactory.provide(componentImpl.apigeeInterceptorProvider.get(),
                componentImpl.httpLoggingInterceptorProvider.get());
          case 48:
            // The config comes straight from ApigeeInterceptorConfigFactory on the single run of
            // id 48.
            return (T) ApigeeInterceptorFactory.provide(ApigeeInterceptorConfigFactory.provide());
          case 49:
            return (T) AppAnalyticsDispatcherFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.repositoryModule),
                componentImpl.appInfoProvider.get());
          case 50:
            return (T) ClockFactory.provide();
          case 51:
            return (T) new ActorRepositoryImpl(componentImpl.actorsApi(), componentImpl.appInfoProvider.get());
          case 52:
            return (T) new CommunityRepositoryImpl(componentImpl.communityApi(), componentImpl.appInfoProvider.get());
          case 53:
            return (T) new ContentRepositoryImpl(componentImpl.contentApi(), componentImpl.appInfoProvider.get());
          case 54:
            // Needs the channels repository, so on a fresh component it also builds ids 13 and 18.
            return (T) new VidgoRepositoryImpl(componentImpl.vidgoApi(), componentImpl.channelsRepositoryProvider.get(),
                componentImpl.appInfoProvider.get(), componentImpl.sessionManagerProvider.get());
          case 55:
            // Reads the profile, device-info and stream bindings (ids 3, 30 and 34);
            // playbackUseCase() is its one reader, through daiParamsProvider.
            return (T) new DAIParamsProviderImpl(componentImpl.profileRepositoryProvider.get(),
                componentImpl.deviceInfoProvider.get(), componentImpl.streamRepositoryProvider.get());
          case 56:
            return (T) new FavoritesRepositoryImpl(componentImpl.favoritesApi(), componentImpl.appInfoProvider.get(),
                componentImpl.favoritesLocalDataSourceProvider.get());
          case 57:
            // No inputs; the DoubleCheck on id 57 gives the favorites repository (id 56) its one
            // instance.
            return (T) new local.FavoritesLocalDataSourceImpl();
          case 58:
            return (T) new SweepstakesRepositoryImpl(componentImpl.sweepstakesApi(), componentImpl.appInfoProvider.get());
          case 59:
            return (T) new SubscriptionRepositoryImpl(componentImpl.subscriptionsApi(),
                componentImpl.appInfoProvider.get(), componentImpl.subscriptionsLocalDataSourceProvider.get());
          case 60:
            // No inputs; id 59 is its one reader.
            return (T) new SubscriptionsLocalDataSourceImpl();
          case 61:
            return (T) new LeftMenuRepositoryImpl(componentImpl.appInfoProvider.get(), componentImpl.leftMenuApi());
          case 62:
            return (T) new AdsRepositoryImpl(componentImpl.adsApi(), componentImpl.appInfoProvider.get());
          case 63:
            return (T) new BrandRepositoryImpl(componentImpl.brandApi(), componentImpl.appInfoProvider.get());
          case 64:
            return (T) SplashVisibilityObserverFactory.provide();
          case 65:
            return (T) NavMenuObservableFactory.provide();
          case 66:
            return (T) new PayPerViewRepositoryImpl(componentImpl.payPerViewApi(), componentImpl.appInfoProvider.get());
          case 67:
            // Its one reader is privacyUseCase(), through privacyRepositoryProvider.
            return (T) new PrivacyRepositoryImpl(componentImpl.privacyApi());
          case 68:
            // Built on the main client, not on the client of id 47.
            return (T) PrivacyRetrofitFactory.provide(componentImpl.okHttpClientProvider.get());
          case 69:
            return (T) new RemoteSearchRepository(componentImpl.searchApi(), componentImpl.appInfoProvider.get());
          case 70:
            return (T) new SportsRepositoryImpl(componentImpl.sportsApi(), componentImpl.appInfoProvider.get(),
                componentImpl.sportLocalDataSourceProvider.get(), componentImpl.remoteConfigProvider.get());
          case 71:
            // No inputs; id 70 is its one reader.
            return (T) new SportLocalDataSourceImpl();
          // Not reached from the fields above, which use only ids 0 to 71, each with a case; a new
          // binding needs both a case here and a matching wrapper in initialize or initialize2.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component: it keeps only its parent and has no bindings or injection methods, so the
   * Service passed in is not kept after construction.
   */
  public static final class ServiceCImpl extends TVApplication_HiltComponents$ServiceC {
    public final ServiceCImpl serviceCImpl = this;
    public final ComponentImpl componentImpl;

    public ServiceCImpl(ComponentImpl componentImpl, Service service) {
      this.componentImpl = componentImpl;
    }
  }

  /**
   * Hilt's retained component for one activity; its only binding is the ActivityRetainedLifecycle,
   * and activity components built from it keep it as their parent.
   */
  public static final class ActivityRetainedCImpl extends TVApplication_HiltComponents$ActivityRetainedC {
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
    public final ActivityRetainedCImpl activityRetainedCImpl = this;
    public final ComponentImpl componentImpl;

    public final void initialize(SavedStateHandleHolder savedStateHandleHolder) {
      // Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns the same object for the
      // life of this component; the holder argument is not kept.
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; every activity component built from it shares this retained
      // component and the application singletons.
      return new ActivityCBuilder(componentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    public ActivityRetainedCImpl(ComponentImpl componentImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.componentImpl = componentImpl;
      initialize(savedStateHandleHolder);
    }

    /**
     * Same scheme as the application SwitchingProvider, reduced to the single id 0; any other id
     * throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ComponentImpl componentImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public final int id;

      public SwitchingProvider(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.componentImpl = componentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * View model component: one is built for each view model request, and its bare providers
   * construct a new view model with newly requested use cases on every get(). It also holds the
   * SavedStateHandle that came with that request.
   */
  public static final class ViewModelCImpl extends TVApplication_HiltComponents$ViewModelC {
    public Provider<PayPerViewViewModel> payPerViewProvider;
    public Provider<ActivationViewModel> activationProvider;
    public Provider<com.lorbetor.uiLogic.sharedFeatures.playNow.PlayNowViewModel> playNowProvider;
    public Provider<ProjectViewModel> projectProvider;
    public Provider<com.lorbetor.features.recordings.RecordingsViewModel> recordingsProvider;
    public Provider<LoginViewModel> loginProvider;
    public Provider<ResetPasswordViewModel> resetPasswordProvider;
    public Provider<ProgramViewModel> programProvider;
    public Provider<StreamViewModel> streamProvider;
    public Provider<SearchViewModel> searchProvider;
    public Provider<SettingsViewModel> settingsProvider;
    public Provider<DialogViewModel> dialogProvider;
    public Provider<SportsHomeViewModel> sportsHomeProvider;
    public Provider<SubscriptionBundleViewModel> subscriptionBundleProvider;
    public Provider<DismissViewModel> dismissProvider;
    public Provider<LoginDialogViewModel> loginDialogProvider;
    public Provider<MoreContentViewModel> moreContentProvider;
    public Provider<EpisodeSourcesViewModel> episodeSourcesProvider;
    public Provider<EpisodesViewModel> episodesProvider;
    public Provider<SubscriptionMoreInfoViewModel> subscriptionMoreInfoProvider;
    public Provider<SubscriptionDialogViewModel> subscriptionDialogProvider;
    public Provider<BundleViewModel> bundleProvider;
    public Provider<ProfileViewModel> profileProvider;
    public Provider<ActorDetailViewModel> actorDetailProvider;
    public Provider<ZipCodeDialogViewModel> zipCodeDialogProvider;

    public Provider<ClosedCaptionsViewModel> closedCaptionsProvider;
    public Provider<CommunityViewModel> communityProvider;
    public Provider<com.lorbetor.uiLogic.sharedFeatures.contentDetail.ContentDetailViewModel> contentDetailProvider;
    public Provider<ContentInfoPlayerViewModel> contentInfoPlayerProvider;
    public Provider<PlayerViewModel> playerProvider;
    public Provider<ContentViewModel> contentProvider;
    public Provider<DaiViewModel> daiProvider;
    public Provider<com.lorbetor.features.epg.presentation.viewmodel.EpgViewModel> epgProvider;
    public Provider<SignInHomePageViewModel> signInHomePageProvider;
    public Provider<LogoViewModel> logoProvider;
    public Provider<LorbetorHomeViewModel> lorbetorHomeProvider;
    public Provider<com.lorbetor.features.home.HomeViewModel> homeProvider;
    public Provider<BrandViewModel> brandProvider;
    public Provider<MenuViewModel> menuProvider;
    public Provider<DevicePickerViewModel> devicePickerProvider;
    public Provider<ChannelsViewModel> channelsProvider;
    public Provider<SubscriptionContentViewModel> subscriptionContentProvider;
    public Provider<SubscriptionViewModel> subscriptionProvider;
    public Provider<SubscriptionsViewModel> subscriptionsProvider;
    public Provider<PackageDetailViewModel> packageDetailProvider;
    /**
     * Assigned during initialize and read by id 49 when its get() runs; no other view model reads
     * it.
     */
    public SavedStateHandle savedStateHandle;
    public final ViewModelCImpl viewModelCImpl = this;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Not stored. Four view models (ids 11, 14, 15 and 28) each get their own
     * BrandFetcher over the wrapped brand repository.
     */
    public final BrandFetcher brandUseCase() {
      return new BrandFetcher(componentImpl.brandRepositoryProvider.get());
    }

    public final void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      // Unlike the application bindings, these providers are stored unwrapped. Every get() runs
      // the switch and constructs a new view model with newly built use cases. 45 of the ids 0 to 49
      // are used (18, 22, 31, 35 and 37 build no view model of this program), matching the
      // expected size passed to both key maps.
      actorDetailProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      zipCodeDialogProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      communityProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      closedCaptionsProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      contentDetailProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      contentInfoPlayerProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      playerProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      contentProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      daiProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      epgProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      signInHomePageProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      logoProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      lorbetorHomeProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      homeProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      brandProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      menuProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      devicePickerProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      channelsProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      subscriptionContentProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      subscriptionProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 20);
      subscriptionsProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      payPerViewProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      activationProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 24);
      playNowProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      projectProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 26);
      recordingsProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 27);
      loginProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 28);
      resetPasswordProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 29);
      programProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 30);
      streamProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 32);
      searchProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 33);
      settingsProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 34);
      dialogProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 36);
      sportsHomeProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 38);
      subscriptionBundleProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 39);
      dismissProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 40);
      loginDialogProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 41);
      moreContentProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 42);
      episodeSourcesProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 43);
      episodesProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 44);
      subscriptionMoreInfoProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 45);
      subscriptionDialogProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 46);
      bundleProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 47);
      profileProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 48);
      // The confirm-subscription dialog's view model reads the dialog's arguments from the handle.
      this.savedStateHandle = savedStateHandle;
      packageDetailProvider = new SwitchingProvider<>(componentImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    public final SportsUseCase sportsUseCase() {
      // Built with new on each call over the cached sports repository (id 70); SportsHomeViewModel
      // (id 38) is its one caller.
      return new SportsUseCase(componentImpl.sportsRepositoryProvider.get());
    }

    /**
     * No view model here takes assisted arguments, so this map is always empty.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The keys here must be the same 45 names as in getViewModelKeys in ActivityCImpl, which
      // reads ViewModelKeyNames. A name present in one map and missing from the other leaves that
      // view model either without a provider or without a key entry.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(45).put(ViewModelMapKeys.actorDetail, (Provider) actorDetailProvider)
          .put(ViewModelMapKeys.zipCodeDialog, (Provider) zipCodeDialogProvider).put(ViewModelMapKeys.community, (Provider) communityProvider)
          .put(ViewModelMapKeys.closedCaptions, (Provider) closedCaptionsProvider).put(ViewModelMapKeys.contentDetail, (Provider) contentDetailProvider)
          .put(ViewModelMapKeys.contentInfoPlayer, (Provider) contentInfoPlayerProvider).put(ViewModelMapKeys.player, (Provider) playerProvider)
          .put(ViewModelMapKeys.content, (Provider) contentProvider).put(ViewModelMapKeys.dai, (Provider) daiProvider)
          .put(ViewModelMapKeys.epg, (Provider) epgProvider).put(ViewModelMapKeys.signInHomePage, (Provider) signInHomePageProvider)
          .put(ViewModelMapKeys.logo, (Provider) logoProvider).put(ViewModelMapKeys.lorbetorHome, (Provider) lorbetorHomeProvider)
          .put(ViewModelMapKeys.home, (Provider) homeProvider).put(ViewModelMapKeys.brand, (Provider) brandProvider)
          .put(ViewModelMapKeys.menu, (Provider) menuProvider).put(ViewModelMapKeys.devicePicker, (Provider) devicePickerProvider)
          .put(ViewModelMapKeys.channels, (Provider) channelsProvider)
          .put(ViewModelMapKeys.subscriptionContent, (Provider) subscriptionContentProvider).put(ViewModelMapKeys.subscription, (Provider) subscriptionProvider)
          .put(ViewModelMapKeys.subscriptions, (Provider) subscriptionsProvider)
          .put(ViewModelMapKeys.payPerView, (Provider) payPerViewProvider).put(ViewModelMapKeys.activation, (Provider) activationProvider)
          .put(ViewModelMapKeys.playNow, (Provider) playNowProvider).put(ViewModelMapKeys.project, (Provider) projectProvider)
          .put(ViewModelMapKeys.recordings, (Provider) recordingsProvider).put(ViewModelMapKeys.login, (Provider) loginProvider)
          .put(ViewModelMapKeys.resetPassword, (Provider) resetPasswordProvider).put(ViewModelMapKeys.program, (Provider) programProvider)
          .put(ViewModelMapKeys.stream, (Provider) streamProvider)
          .put(ViewModelMapKeys.search, (Provider) searchProvider).put(ViewModelMapKeys.settings, (Provider) settingsProvider)
          .put(ViewModelMapKeys.dialog, (Provider) dialogProvider)
          .put(ViewModelMapKeys.sportsHome, (Provider) sportsHomeProvider)
          .put(ViewModelMapKeys.subscriptionBundle, (Provider) subscriptionBundleProvider).put(ViewModelMapKeys.dismiss, (Provider) dismissProvider)
          .put(ViewModelMapKeys.loginDialog, (Provider) loginDialogProvider).put(ViewModelMapKeys.moreContent, (Provider) moreContentProvider)
          .put(ViewModelMapKeys.episodeSources, (Provider) episodeSourcesProvider).put(ViewModelMapKeys.episodes, (Provider) episodesProvider)
          .put(ViewModelMapKeys.subscriptionMoreInfo, (Provider) subscriptionMoreInfoProvider).put(ViewModelMapKeys.subscriptionDialog, (Provider) subscriptionDialogProvider)
          .put(ViewModelMapKeys.bundle, (Provider) bundleProvider).put(ViewModelMapKeys.profile, (Provider) profileProvider)
          .put(ViewModelMapKeys.packageDetail, (Provider) packageDetailProvider).build());
    }

    public ViewModelCImpl(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandle, viewModelLifecycle);
    }

    /**
     * Per-view-model provider; the three component references let cases reach the application
     * singletons, the brand and sports helpers, and the saved handle.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ComponentImpl componentImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public final ViewModelCImpl viewModelCImpl;
      public final int id;

      public SwitchingProvider(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.componentImpl = componentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // One id per view model, and any other id throws AssertionError. Cases 5 and 16 take no
        // arguments. All others build their use cases through the application component
        // or the brand and sports methods of this component.
        switch (id) {
          case 0:
            return (T) new ActorDetailViewModel(componentImpl.actorUseCase());
          case 1:
            return (T) new ZipCodeDialogViewModel(componentImpl.profileUseCase());
          case 2:
            return (T) new CommunityViewModel(componentImpl.communityUseCase());
          case 3:
            return (T) new ClosedCaptionsViewModel(componentImpl.profileUseCase());
          // ContentDetailViewModel: contentUseCase() and playbackUseCase() each build a
          // StreamUseCase with three channelPackagesUseCase() calls, and the direct argument adds
          // one, seven calls and seven NearbyDevicesLoader objects in all.
          case 4:
            return (T) new com.lorbetor.uiLogic.sharedFeatures.contentDetail.ContentDetailViewModel(componentImpl.contentUseCase(),
                componentImpl.favoritesUseCase(), componentImpl.playbackUseCase(),
                componentImpl.channelPackagesUseCase(), componentImpl.analyticsProvider.get());
          case 5:
            return (T) new ContentInfoPlayerViewModel();
          // PlayerViewModel: 3 channelPackagesUseCase() calls through contentUseCase(), 2 through
          // channelsUseCase() and 3 through playbackUseCase(), 8 in all; recordingUseCase() runs 5
          // times, and sweepstakesUseCase() brings its own auth use case.
          case 6:
            return (T) new PlayerViewModel(componentImpl.contentUseCase(), componentImpl.channelsUseCase(),
                componentImpl.profileUseCase(), componentImpl.playbackUseCase(), componentImpl.deviceInfoProvider.get(),
                componentImpl.analyticsProvider.get(), componentImpl.sweepstakesUseCase());
          // ContentViewModel: 3 + 2 + 1 = 6 channelPackagesUseCase() calls, through
          // contentUseCase(), channelsUseCase() and the direct argument.
          case 7:
            return (T) new ContentViewModel(componentImpl.contentUseCase(), componentImpl.channelsUseCase(),
                componentImpl.subscriptionsUseCase(), componentImpl.channelPackagesUseCase(),
                componentImpl.appInfoProvider.get(), componentImpl.leftMenuUseCase(),
                componentImpl.analyticsProvider.get());
          // Two channelPackagesUseCase() calls, both inside channelsUseCase().
          case 8:
            return (T) new DaiViewModel(componentImpl.channelsUseCase());
          // recordingUseCase() also runs four times for this view model (once directly, once in
          // channelsUseCase() and twice in playbackUseCase()), and slingEpgUseCase() runs twice,
          // once per ChannelGuideInteractor.
          case 9:
            // This view model's arguments call channelPackagesUseCase() seven times in all: 2
            // through channelsUseCase(), 1 direct, 1 through lorbetorHomeUseCase() and 3 through
            // playbackUseCase(). Each of those calls, plus the direct homeDevicesUseCase()
            // argument, constructs a new NearbyDevicesLoader, 8 in total. Use-case state is not
            // shared between these arguments.
            return (T) new com.lorbetor.features.epg.presentation.viewmodel.EpgViewModel(componentImpl.channelsUseCase(),
                componentImpl.channelPackagesUseCase(), componentImpl.lorbetorHomeUseCase(),
                componentImpl.vidgoUseCase(), componentImpl.profileUseCase(), componentImpl.recordingUseCase(),
                componentImpl.homeDevicesUseCase(),
                componentImpl.playbackUseCase(), componentImpl.analyticsProvider.get(), componentImpl.adsUseCase(),
                componentImpl.favoritesUseCase(), componentImpl.slingSessionManagerProvider.get());
          case 10:
            return (T) new SignInHomePageViewModel(componentImpl.authUseCase());
          case 11:
            return (T) new LogoViewModel(viewModelCImpl.brandUseCase());
          // One channelPackagesUseCase() call, inside lorbetorHomeUseCase().
          case 12:
            return (T) new LorbetorHomeViewModel(componentImpl.lorbetorHomeUseCase());
          // HomeViewModel: 2 channelPackagesUseCase() calls through channelsUseCase(), 3 through
          // playbackUseCase() and 1 direct, 6 in all. The splash observer and nav menu observable
          // (ids 64 and 65) are cached, so this view model and MenuViewModel (id 15) see the same
          // two objects.
          case 13:
            return (T) new com.lorbetor.features.home.HomeViewModel(componentImpl.channelsUseCase(),
                componentImpl.favoritesUseCase(), componentImpl.playbackUseCase(), componentImpl.profileUseCase(),
                componentImpl.splashVisibilityObserverProvider.get(), componentImpl.navMenuObservableProvider.get(),
                componentImpl.analyticsProvider.get(), componentImpl.leftMenuUseCase(),
                componentImpl.channelPackagesUseCase(), componentImpl.sweepstakesUseCase());
          case 14:
            return (T) new BrandViewModel(viewModelCImpl.brandUseCase());
          // Its brand argument is a BrandFetcher new to this view model, while the observers of
          // ids 64 and 65 are the ones HomeViewModel also receives.
          case 15:
            return (T) new MenuViewModel(componentImpl.authUseCase(), componentImpl.leftMenuUseCase(),
                componentImpl.remoteConfigProvider.get(), componentImpl.profileUseCase(),
                componentImpl.splashVisibilityObserverProvider.get(), viewModelCImpl.brandUseCase(),
                componentImpl.navMenuObservableProvider.get(), componentImpl.analyticsProvider.get());
          case 16:
            return (T) new DevicePickerViewModel();
          // Two channelPackagesUseCase() calls, both inside channelsUseCase().
          case 17:
            return (T) new ChannelsViewModel(componentImpl.favoritesUseCase(), componentImpl.channelsUseCase(),
                componentImpl.leftMenuUseCase(), componentImpl.analyticsProvider.get());
          // contentUseCase() alone brings three channelPackagesUseCase() calls.
          case 19:
            return (T) new SubscriptionContentViewModel(componentImpl.subscriptionsUseCase(), componentImpl.contentUseCase());
          case 20:
            return (T) new SubscriptionViewModel(componentImpl.subscriptionsUseCase());
          case 21:
            return (T) new SubscriptionsViewModel(componentImpl.subscriptionsUseCase(), componentImpl.leftMenuUseCase(),
                componentImpl.analyticsProvider.get());
          // Two channelPackagesUseCase() calls, both inside channelsUseCase().
          case 23:
            return (T) new PayPerViewViewModel(componentImpl.payPerViewUseCase(), componentImpl.leftMenuUseCase(),
                componentImpl.channelsUseCase(), componentImpl.analyticsProvider.get());
          case 24:
            return (T) new ActivationViewModel(componentImpl.authUseCase(), componentImpl.analyticsProvider.get());
          // PlayNowViewModel: 1 channelPackagesUseCase() call through lorbetorHomeUseCase(), 1
          // direct and 2 through channelsUseCase(), 4 in all. playerAnalyticsProvider is cached,
          // so the first PlayNowViewModel in a component also builds the ChannelGuideInteractor
          // that id 33 keeps, and later ones reuse it.
          case 25:
            return (T) new com.lorbetor.uiLogic.sharedFeatures.playNow.PlayNowViewModel(componentImpl.favoritesUseCase(),
                componentImpl.recordingUseCase(), componentImpl.lorbetorHomeUseCase(),
                componentImpl.channelPackagesUseCase(), componentImpl.channelsUseCase(),
                componentImpl.analyticsProvider.get(), componentImpl.playerAnalyticsProvider.get());
          case 26:
            return (T) new ProjectViewModel(componentImpl.privacyUseCase(), componentImpl.analyticsProvider.get());
          // RecordingsViewModel: 1 direct, 1 through lorbetorHomeUseCase(), 2 through
          // channelsUseCase() and 3 through playbackUseCase(), 7 channelPackagesUseCase() calls;
          // recordingUseCase() runs 4 times (1 direct, 1 in channelsUseCase(), 2 in
          // playbackUseCase()).
          case 27:
            return (T) new com.lorbetor.features.recordings.RecordingsViewModel(componentImpl.favoritesUseCase(),
                componentImpl.recordingUseCase(), componentImpl.channelPackagesUseCase(),
                componentImpl.lorbetorHomeUseCase(), componentImpl.channelsUseCase(), componentImpl.playbackUseCase(),
                componentImpl.analyticsProvider.get());
          // Receives a SignInUseCase and an AuthUseCase, both factory results over the same cached
          // auth repository, plus its own BrandFetcher.
          case 28:
            return (T) new LoginViewModel(componentImpl.signInUseCase(), componentImpl.authUseCase(),
                viewModelCImpl.brandUseCase(), componentImpl.analyticsProvider.get());
          case 29:
            return (T) new ResetPasswordViewModel(componentImpl.authUseCase());
          // Three channelPackagesUseCase() calls: two in channelsUseCase() and one direct.
          case 30:
            return (T) new ProgramViewModel(componentImpl.profileUseCase(), componentImpl.channelsUseCase(),
                componentImpl.recordingUseCase(), componentImpl.channelPackagesUseCase());
          // Each StreamViewModel gets its own playbackUseCase(), with three
          // channelPackagesUseCase() calls.
          case 32:
            return (T) new StreamViewModel(componentImpl.playbackUseCase());
          case 33:
            return (T) new SearchViewModel(componentImpl.searchUseCase(), componentImpl.recordingUseCase(),
                componentImpl.analyticsProvider.get());
          case 34:
            return (T) new SettingsViewModel(componentImpl.leftMenuUseCase());
          case 36:
            return (T) new DialogViewModel(componentImpl.analyticsProvider.get(), componentImpl.authUseCase());
          case 38:
            return (T) new SportsHomeViewModel(viewModelCImpl.sportsUseCase());
          case 39:
            return (T) new SubscriptionBundleViewModel(componentImpl.subscriptionsUseCase(), componentImpl.analyticsProvider.get());
          case 40:
            return (T) new DismissViewModel(componentImpl.analyticsProvider.get());
          case 41:
            return (T) new LoginDialogViewModel(componentImpl.vidgoUseCase());
          // contentUseCase() builds a fresh StreamUseCase, so even this one-argument view model
          // causes three channelPackagesUseCase() calls.
          case 42:
            return (T) new MoreContentViewModel(componentImpl.contentUseCase());
          // Like MoreContentViewModel, its contentUseCase() argument causes three
          // channelPackagesUseCase() calls.
          case 43:
            return (T) new EpisodeSourcesViewModel(componentImpl.contentUseCase(), componentImpl.analyticsProvider.get());
          case 44:
            return (T) new EpisodesViewModel(componentImpl.subscriptionsUseCase());
          case 45:
            return (T) new SubscriptionMoreInfoViewModel(componentImpl.subscriptionsUseCase(), componentImpl.analyticsProvider.get());
          // One direct channelPackagesUseCase() call.
          case 46:
            return (T) new SubscriptionDialogViewModel(componentImpl.subscriptionsUseCase(), componentImpl.channelPackagesUseCase(),
                componentImpl.analyticsProvider.get());
          // Three channelPackagesUseCase() calls: two in channelsUseCase() and one direct.
          case 47:
            return (T) new BundleViewModel(componentImpl.channelsUseCase(), componentImpl.subscriptionsUseCase(),
                componentImpl.leftMenuUseCase(), componentImpl.channelPackagesUseCase(),
                componentImpl.profileUseCase(), componentImpl.analyticsProvider.get());
          case 48:
            return (T) new ProfileViewModel(componentImpl.profileUseCase(), componentImpl.analyticsProvider.get());
          // The only case that reads the handle field; it sees the handle given to this
          // component's builder, which belongs to this one request.
          case 49:
            return (T) new PackageDetailViewModel(componentImpl.profileUseCase(), viewModelCImpl.savedStateHandle);
          // Ids 18, 22, 31, 35 and 37 land here as well as any id outside 0 to 49; no field in
          // initialize is built with them.
          default:
            throw new AssertionError(id);
        }
      }
    }

    /**
     * The annotation marks these strings as class names, so a code shrinker that renames those
     * classes can rewrite the strings to match. LazyClassKeyMap looks a requested Class up by its
     * name, so a name that no longer matches leaves that view model without a provider.
     */
    @IdentifierNameString
    public static final class ViewModelMapKeys {
      public static String sportsHome = "unnamed.SportsHomeViewModel";
      public static String subscriptionMoreInfo = "unnamed.SubscriptionMoreInfoViewModel";
      public static String project = "unnamed.ProjectViewModel";
      public static String dai = "unnamed.DaiViewModel";
      public static String contentDetail = "com.lorbetor.uiLogic.sharedFeatures.contentDetail.ContentDetailViewModel";
      public static String player = "unnamed.PlayerViewModel";
      public static String menu = "unnamed.MenuViewModel";
      public static String lorbetorHome = "unnamed.LorbetorHomeViewModel";
      public static String payPerView = "unnamed.PayPerViewViewModel";
      public static String profile = "unnamed.ProfileViewModel";
      public static String packageDetail = "unnamed.PackageDetailViewModel";
      public static String search = "unnamed.SearchViewModel";
      public static String recordings = "com.lorbetor.features.recordings.RecordingsViewModel";
      public static String resetPassword = "unnamed.ResetPasswordViewModel";
      public static String moreContent = "unnamed.MoreContentViewModel";
      public static String actorDetail = "unnamed.ActorDetailViewModel";
      public static String subscriptionDialog = "unnamed.SubscriptionDialogViewModel";
      public static String logo = "unnamed.LogoViewModel";
      public static String home = "com.lorbetor.features.home.HomeViewModel";
      public static String contentInfoPlayer = "unnamed.ContentInfoPlayerViewModel";
      public static String devicePicker = "unnamed.DevicePickerViewModel";
      public static String signInHomePage = "unnamed.SignInHomePageViewModel";
      public static String epg = "com.lorbetor.features.epg.presentation.viewmodel.EpgViewModel";
      public static String activation = "unnamed.ActivationViewModel";
      public static String program = "unnamed.ProgramViewModel";
      public static String loginDialog = "unnamed.LoginDialogViewModel";
      public static String bundle = "unnamed.BundleViewModel";
      public static String settings = "unnamed.SettingsViewModel";
      public static String episodeSources = "unnamed.EpisodeSourcesViewModel";
      public static String login = "unnamed.LoginViewModel";
      public static String playNow = "com.lorbetor.uiLogic.sharedFeatures.playNow.PlayNowViewModel";
      public static String zipCodeDialog = "unnamed.ZipCodeDialogViewModel";
      public static String closedCaptions = "unnamed.ClosedCaptionsViewModel";
      public static String episodes = "unnamed.EpisodesViewModel";
      public static String content = "unnamed.ContentViewModel";
      public static String channels = "unnamed.ChannelsViewModel";
      public static String subscription = "unnamed.SubscriptionViewModel";
      public static String subscriptionContent = "unnamed.SubscriptionContentViewModel";
      public static String subscriptions = "unnamed.SubscriptionsViewModel";
      public static String brand = "unnamed.BrandViewModel";
      public static String stream = "unnamed.StreamViewModel";
      public static String dialog = "unnamed.DialogViewModel";
      public static String subscriptionBundle = "unnamed.SubscriptionBundleViewModel";
      public static String community = "unnamed.CommunityViewModel";
      public static String dismiss = "unnamed.DismissViewModel";
    }
  }

  /**
   * Activity component: it keeps the Activity and builds every display command on demand from a
   * navigator() call; nothing is cached at this level, so each injection point gets a command from
   * a separate factory call.
   */
  public static final class ActivityCImpl extends TVApplication_HiltComponents$ActivityC {
    public final ActivityCImpl activityCImpl = this;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * The only per-activity state; navigator() passes it to NavigatorFactory on every call.
     */
    public final Activity activity;

    /**
     * Pattern for every display method: a fresh navigator() call, then a factory call; nothing is
     * stored, so calling it twice asks both factories twice.
     */
    public final DisplayHomeFragment displayHomeFragment() {
      return DisplayHomeFragmentFactory.provide(navigator());
    }

    public final DisplayLoginFragment displayLoginFragment() {
      return DisplayLoginFragmentFactory.provide(navigator());
    }

    public final DisplayManageDevicesFragment displayManageDevicesFragment() {
      return DisplayManageDevicesFragmentFactory.provide(navigator());
    }

    public final DisplayMyFavoritesFragment displayMyFavoritesFragment() {
      return DisplayMyFavoritesFragmentFactory.provide(navigator());
    }

    public final DisplayMySubscriptionDetailsViewAllFragment displayMySubscriptionDetailsViewAllFragment() {
      return DisplayMySubscriptionDetailsViewAllFragmentFactory.provide(navigator());
    }

    public final DisplayMySubscriptionMoreInfoDetailsDialog displayMySubscriptionMoreInfoDetailsDialog() {
      return DisplayMySubscriptionMoreInfoDetailsDialogFactory.provide(navigator());
    }

    public final DisplayMySubscriptionMoreInfoDialog displayMySubscriptionMoreInfoDialog() {
      return DisplayMySubscriptionMoreInfoDialogFactory.provide(navigator());
    }

    public final DisplayMySubscriptionsFragment displayMySubscriptionsFragment() {
      // The one display command obtained through the NavigationModule object rather than a
      // dedicated factory class; its one caller here is the injection of
      // BundleSubscriptionsFragment.
      return NavigationModule.INSTANCE.provideMySubscriptionsFragment(navigator());
    }

    public final DisplayNearbyDevicesDialog displayNearbyDevicesDialog() {
      return DisplayNearbyDevicesDialogFactory.provide(navigator());
    }

    public final DisplayPayPerViewFragment displayPayPerViewFragment() {
      return DisplayPayPerViewFragmentFactory.provide(navigator());
    }

    public final DisplayPhoneLoginFragment displayPhoneLoginFragment() {
      return DisplayPhoneLoginFragmentFactory.provide(navigator());
    }

    public final DisplayPlayNowDialog displayPlayNowDialog() {
      return DisplayPlayNowDialogFactory.provide(navigator());
    }

    public final DisplayPrivacyDialog displayPrivacyDialog() {
      return DisplayPrivacyDialogFactory.provide(navigator());
    }

    public final DisplayProfileFragment displayProfileFragment() {
      return DisplayProfileFragmentFactory.provide(navigator());
    }

    public final DisplayRecordingsDialog displayRecordingsDialog() {
      return DisplayRecordingsDialogFactory.provide(navigator());
    }

    public final DisplayRemoteLoginFragment displayRemoteLoginFragment() {
      return DisplayRemoteLoginFragmentFactory.provide(navigator());
    }

    public final DisplayRemoveFavoriteDialog displayRemoveFavoriteDialog() {
      return DisplayRemoveFavoriteDialogFactory.provide(navigator());
    }

    public final DisplaySearchChannelDetail displaySearchChannelDetail() {
      return DisplaySearchChannelDetailFactory.provide(navigator());
    }

    public final DisplaySearchFragment displaySearchFragment() {
      return DisplaySearchFragmentFactory.provide(navigator());
    }

    public final DisplaySettingsFragment displaySettingsFragment() {
      return DisplaySettingsFragmentFactory.provide(navigator());
    }

    public final DisplaySignInHomePageFragment displaySignInHomePageFragment() {
      return DisplaySignInHomePageFragmentFactory.provide(navigator());
    }

    public final DisplaySignOutFragment displaySignOutFragment() {
      return DisplaySignOutFragmentFactory.provide(navigator());
    }

    public final DisplaySlingSetupDialog displaySlingSetupDialog() {
      return DisplaySlingSetupDialogFactory.provide(navigator());
    }

    public final DisplaySplashFragment displaySplashFragment() {
      return DisplaySplashFragmentFactory.provide(navigator());
    }

    public final DisplaySportDetailDialog displaySportDetailDialog() {
      return DisplaySportDetailDialogFactory.provide(navigator());
    }

    public final DisplaySportsFragment displaySportsFragment() {
      return DisplaySportsFragmentFactory.provide(navigator());
    }

    public final DisplayStopRecordingDialog displayStopRecordingDialog() {
      return DisplayStopRecordingDialogFactory.provide(navigator());
    }

    public final DisplaySubscriptionDetailsFragment displaySubscriptionDetailsFragment() {
      return DisplaySubscriptionDetailsFragmentFactory.provide(navigator());
    }

    public final DisplaySubscriptionDialog displaySubscriptionDialog() {
      return DisplaySubscriptionDialogFactory.provide(navigator());
    }

    public final DisplayActorsFragment displayActorsFragment() {
      return DisplayActorsFragmentFactory.provide(navigator());
    }

    public final DisplaySupportDialog displaySupportDialog() {
      return DisplaySupportDialogFactory.provide(navigator());
    }

    public final DisplayAdOfferQRCodeFragment displayAdOfferQRCodeFragment() {
      return DisplayAdOfferQRCodeFragmentFactory.provide(navigator());
    }

    public final DisplayTermsDialog displayTermsDialog() {
      return DisplayTermsDialogFactory.provide(navigator());
    }

    public final DisplayAddDVRServiceDialog displayAddDVRServiceDialog() {
      return DisplayAddDVRServiceDialogFactory.provide(navigator());
    }

    public final DisplayVdgoFragment displayVdgoFragment() {
      return DisplayVdgoFragmentFactory.provide(navigator());
    }

    public final DisplayAirTvFragment displayAirTvFragment() {
      return DisplayAirTvFragmentFactory.provide(navigator());
    }

    public final DisplayViewMoreContentFragment displayViewMoreContentFragment() {
      return DisplayViewMoreContentFragmentFactory.provide(navigator());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder; every fragment component built from it shares this
      // activity component.
      return new FragmentCBuilder(componentImpl, activityRetainedCImpl, activityCImpl);
    }

    public final DisplayAlertDialog displayAlertDialog() {
      return DisplayAlertDialogFactory.provide(navigator());
    }

    public final DisplayWebSourceFragment displayWebSourceFragment() {
      return DisplayWebSourceFragmentFactory.provide(navigator());
    }

    /**
     * Each call builds a new ViewModelCBuilder. Every ViewModelCImpl it builds creates its own 45
     * providers, so nothing in the view model component is shared between view models or across
     * calls.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(componentImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new ViewModelCBuilder per call; both its handle and its lifecycle must be set before
      // build().
      return new ViewModelCBuilder(componentImpl, activityRetainedCImpl);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Must carry the same 45 names as getHiltViewModelMap in ViewModelCImpl, which reads
      // ViewModelMapKeys. Adding a view model takes an entry in both key holders, a provider
      // field, an id in the ViewModelCImpl switch, a put in that map and a KeyModule put here.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(45)
          .put(ViewModelKeyNames.actorDetail, actorDetail_KeyModule.provide()).put(ViewModelKeyNames.zipCodeDialog, zipCodeDialog_KeyModule.provide())
          .put(ViewModelKeyNames.community, community_KeyModule.provide()).put(ViewModelKeyNames.closedCaptions, closedCaptions_KeyModule.provide())
          .put(ViewModelKeyNames.contentDetail, contentDetail_KeyModule.provide())
          .put(ViewModelKeyNames.contentInfoPlayer, contentInfoPlayer_KeyModule.provide()).put(ViewModelKeyNames.player, player_KeyModule.provide())
          .put(ViewModelKeyNames.content, content_KeyModule.provide()).put(ViewModelKeyNames.dai, dai_KeyModule.provide())
          .put(ViewModelKeyNames.epg, epg_KeyModule.provide()).put(ViewModelKeyNames.signInHomePage, signInHomePage_KeyModule.provide())
          .put(ViewModelKeyNames.logo, logo_KeyModule.provide()).put(ViewModelKeyNames.lorbetorHome, lorbetorHome_KeyModule.provide())
          .put(ViewModelKeyNames.home, home_KeyModule.provide()).put(ViewModelKeyNames.brand, brand_KeyModule.provide())
          .put(ViewModelKeyNames.menu, menu_KeyModule.provide()).put(ViewModelKeyNames.devicePicker, devicePicker_KeyModule.provide())
          .put(ViewModelKeyNames.channels, channels_KeyModule.provide())
          .put(ViewModelKeyNames.subscriptionContent, subscriptionContent_KeyModule.provide()).put(ViewModelKeyNames.subscription, subscription_KeyModule.provide())
          .put(ViewModelKeyNames.subscriptions, subscriptions_KeyModule.provide())
          .put(ViewModelKeyNames.payPerView, payPerView_KeyModule.provide()).put(ViewModelKeyNames.activation, activation_KeyModule.provide())
          .put(ViewModelKeyNames.playNow, playNow_KeyModule.provide())
          .put(ViewModelKeyNames.project, project_KeyModule.provide())
          .put(ViewModelKeyNames.recordings, recordings_KeyModule.provide())
          .put(ViewModelKeyNames.login, login_KeyModule.provide()).put(ViewModelKeyNames.resetPassword, resetPassword_KeyModule.provide())
          .put(ViewModelKeyNames.program, program_KeyModule.provide())
          .put(ViewModelKeyNames.stream, stream_KeyModule.provide()).put(ViewModelKeyNames.search, search_KeyModule.provide())
          .put(ViewModelKeyNames.settings, settings_KeyModule.provide())
          .put(ViewModelKeyNames.dialog, dialog_KeyModule.provide())
          .put(ViewModelKeyNames.sportsHome, sportsHome_KeyModule.provide()).put(ViewModelKeyNames.subscriptionBundle, subscriptionBundle_KeyModule.provide())
          .put(ViewModelKeyNames.dismiss, dismiss_KeyModule.provide()).put(ViewModelKeyNames.loginDialog, loginDialog_KeyModule.provide())
          .put(ViewModelKeyNames.moreContent, moreContent_KeyModule.provide()).put(ViewModelKeyNames.episodeSources, episodeSources_KeyModule.provide())
          .put(ViewModelKeyNames.episodes, episodes_KeyModule.provide()).put(ViewModelKeyNames.subscriptionMoreInfo, subscriptionMoreInfo_KeyModule.provide())
          .put(ViewModelKeyNames.subscriptionDialog, subscriptionDialog_KeyModule.provide()).put(ViewModelKeyNames.bundle, bundle_KeyModule.provide())
          .put(ViewModelKeyNames.profile, profile_KeyModule.provide())
          .put(ViewModelKeyNames.packageDetail, packageDetail_KeyModule.provide()).build());
    }

    public final DisplayAppDetailsDialog displayAppDetailsDialog() {
      return DisplayAppDetailsDialogFactory.provide(navigator());
    }

    public final DisplayYouBundleCreateAccountDialog displayYouBundleCreateAccountDialog() {
      return DisplayYouBundleCreateAccountDialogFactory.provide(navigator());
    }

    public final DisplayChannelsPackageDialog displayChannelsPackageDialog() {
      return DisplayChannelsPackageDialogFactory.provide(navigator());
    }

    public final DisplayYouBundleDetailsScreen displayYouBundleDetailsScreen() {
      return DisplayYouBundleDetailsScreenFactory.provide(navigator());
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    public final DisplayCloseCaptionsDialog displayCloseCaptionsDialog() {
      return DisplayCloseCaptionsDialogFactory.provide(navigator());
    }

    public final DisplayYouBundleFragment displayYouBundleFragment() {
      return DisplayYouBundleFragmentFactory.provide(navigator());
    }

    public final DisplayCommunityFragment displayCommunityFragment() {
      return DisplayCommunityFragmentFactory.provide(navigator());
    }

    public final DisplayYouBundleServiceDialog displayYouBundleServiceDialog() {
      return DisplayYouBundleServiceDialogFactory.provide(navigator());
    }

    public final DisplayCommunityQRCodeFragment displayCommunityQRCodeFragment() {
      return DisplayCommunityQRCodeFragmentFactory.provide(navigator());
    }

    public final DisplayZipCodeFragment displayZipCodeFragment() {
      return DisplayZipCodeFragmentFactory.provide(navigator());
    }

    public final DisplayConfirmSubscriptionDialog displayConfirmSubscriptionDialog() {
      return DisplayConfirmSubscriptionDialogFactory.provide(navigator());
    }

    /**
     * Eleven commands, each made with its own navigator() call, so MainActivity holds eleven
     * separate NavigatorFactory results, all made from the same stored activity.
     */
    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity2(MainActivity activity) {
      MainActivity_MembersInjector.injectDisplaySignInHomePageFragment(activity, displaySignInHomePageFragment());
      MainActivity_MembersInjector.injectDisplaySplashFragment(activity, displaySplashFragment());
      MainActivity_MembersInjector.injectDisplayHomeFragment(activity, displayHomeFragment());
      MainActivity_MembersInjector.injectDisplayContentFragment(activity, displayContentFragment());
      MainActivity_MembersInjector.injectDisplayYouBundleFragment(activity, displayYouBundleFragment());
      MainActivity_MembersInjector.injectDisplayMyFavoritesFragment(activity, displayMyFavoritesFragment());
      MainActivity_MembersInjector.injectDisplaySettingsFragment(activity, displaySettingsFragment());
      MainActivity_MembersInjector.injectDisplaySearchFragment(activity, displaySearchFragment());
      MainActivity_MembersInjector.injectDisplayPayPerViewFragment(activity, displayPayPerViewFragment());
      MainActivity_MembersInjector.injectDisplayCommunityFragment(activity, displayCommunityFragment());
      MainActivity_MembersInjector.injectDisplaySportsFragment(activity, displaySportsFragment());
      return activity;
    }

    public final DisplayContentDetailFragment displayContentDetailFragment() {
      return DisplayContentDetailFragmentFactory.provide(navigator());
    }

    public final Navigator navigator() {
      // Asks NavigatorFactory anew on each call with the stored activity; every display method and
      // popFragment() goes through here.
      return NavigatorFactory.provide(activity);
    }

    public final DisplayContentFragment displayContentFragment() {
      return DisplayContentFragmentFactory.provide(navigator());
    }

    public final PopFragment popFragment() {
      // Injected into ten fragment types, each injection getting its own result.
      return PopFragmentFactory.provide(navigator());
    }

    public final DisplayContentInfoPlayerFragment displayContentInfoPlayerFragment() {
      return DisplayContentInfoPlayerFragmentFactory.provide(navigator());
    }

    public final DisplayContentPlayerFragment displayContentPlayerFragment() {
      return DisplayContentPlayerFragmentFactory.provide(navigator());
    }

    public final DisplayDAIFragment displayDAIFragment() {
      return DisplayDAIFragmentFactory.provide(navigator());
    }

    public final DisplayDVRServiceQRCodeDialog displayDVRServiceQRCodeDialog() {
      return DisplayDVRServiceQRCodeDialogFactory.provide(navigator());
    }

    public final DisplayDeleteRecordingDialog displayDeleteRecordingDialog() {
      return DisplayDeleteRecordingDialogFactory.provide(navigator());
    }

    public final DisplayDescriptionInfoDialog displayDescriptionInfoDialog() {
      return DisplayDescriptionInfoDialogFactory.provide(navigator());
    }

    public final DisplayEpgFragment displayEpgFragment() {
      return DisplayEpgFragmentFactory.provide(navigator());
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each call returns a new builder; the view component it builds keeps this activity
      // component as parent.
      return new ViewCBuilder(componentImpl, activityRetainedCImpl, activityCImpl);
    }

    public final DisplayForgotPasswordFragment displayForgotPasswordFragment() {
      return DisplayForgotPasswordFragmentFactory.provide(navigator());
    }

    public final DisplayGetHelpFragment displayGetHelpFragment() {
      return DisplayGetHelpFragmentFactory.provide(navigator());
    }

    public final DisplayHallmarkDialog displayHallmarkDialog() {
      return DisplayHallmarkDialogFactory.provide(navigator());
    }

    public final DisplayHdRunRefreshFragment displayHdRunRefreshFragment() {
      return DisplayHdRunRefreshFragmentFactory.provide(navigator());
    }

    public ActivityCImpl(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;
    }

    /**
     * Same 45 class-name strings as ViewModelMapKeys, listed in another order; order has no effect
     * because both maps are looked up by name.
     */
    @IdentifierNameString
    public static final class ViewModelKeyNames {
      public static String subscription = "unnamed.SubscriptionViewModel";
      public static String login = "unnamed.LoginViewModel";
      public static String dialog = "unnamed.DialogViewModel";
      public static String stream = "unnamed.StreamViewModel";
      public static String resetPassword = "unnamed.ResetPasswordViewModel";
      public static String brand = "unnamed.BrandViewModel";
      public static String menu = "unnamed.MenuViewModel";
      public static String profile = "unnamed.ProfileViewModel";
      public static String packageDetail = "unnamed.PackageDetailViewModel";
      public static String dai = "unnamed.DaiViewModel";
      public static String sportsHome = "unnamed.SportsHomeViewModel";
      public static String devicePicker = "unnamed.DevicePickerViewModel";
      public static String search = "unnamed.SearchViewModel";
      public static String loginDialog = "unnamed.LoginDialogViewModel";
      public static String contentDetail = "com.lorbetor.uiLogic.sharedFeatures.contentDetail.ContentDetailViewModel";
      public static String lorbetorHome = "unnamed.LorbetorHomeViewModel";
      public static String content = "unnamed.ContentViewModel";
      public static String settings = "unnamed.SettingsViewModel";
      public static String subscriptionBundle = "unnamed.SubscriptionBundleViewModel";
      public static String player = "unnamed.PlayerViewModel";
      public static String subscriptionDialog = "unnamed.SubscriptionDialogViewModel";
      public static String home = "com.lorbetor.features.home.HomeViewModel";
      public static String recordings = "com.lorbetor.features.recordings.RecordingsViewModel";
      public static String zipCodeDialog = "unnamed.ZipCodeDialogViewModel";
      public static String closedCaptions = "unnamed.ClosedCaptionsViewModel";
      public static String epg = "com.lorbetor.features.epg.presentation.viewmodel.EpgViewModel";
      public static String dismiss = "unnamed.DismissViewModel";
      public static String bundle = "unnamed.BundleViewModel";
      public static String activation = "unnamed.ActivationViewModel";
      public static String episodes = "unnamed.EpisodesViewModel";
      public static String payPerView = "unnamed.PayPerViewViewModel";
      public static String actorDetail = "unnamed.ActorDetailViewModel";
      public static String program = "unnamed.ProgramViewModel";
      public static String project = "unnamed.ProjectViewModel";
      public static String channels = "unnamed.ChannelsViewModel";
      public static String playNow = "com.lorbetor.uiLogic.sharedFeatures.playNow.PlayNowViewModel";
      public static String subscriptionContent = "unnamed.SubscriptionContentViewModel";
      public static String community = "unnamed.CommunityViewModel";
      public static String episodeSources = "unnamed.EpisodeSourcesViewModel";
      public static String signInHomePage = "unnamed.SignInHomePageViewModel";
      public static String subscriptions = "unnamed.SubscriptionsViewModel";
      public static String subscriptionMoreInfo = "unnamed.SubscriptionMoreInfoViewModel";
      public static String contentInfoPlayer = "unnamed.ContentInfoPlayerViewModel";
      public static String moreContent = "unnamed.MoreContentViewModel";
      public static String logo = "unnamed.LogoViewModel";
    }
  }

  /**
   * View component with no bindings; the View argument is not kept after construction.
   */
  public static final class ViewCImpl extends TVApplication_HiltComponents$ViewC {
    public final ViewCImpl viewCImpl = this;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final ActivityCImpl activityCImpl;

    public ViewCImpl(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View view) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Fragment component: each inject method sets a fragment's members, reading display commands
   * from the activity component and a few cached objects from the application component. All
   * values are obtained during the inject call, so a fragment receives commands made at that
   * moment from its activity.
   */
  public static final class FragmentCImpl extends TVApplication_HiltComponents$FragmentC {
    public final FragmentCImpl fragmentCImpl = this;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final ActivityCImpl activityCImpl;

    @CanIgnoreReturnValue
    public final SearchChannelsFragment injectSearchChannelsFragment2(SearchChannelsFragment instance) {
      SearchChannelsFragment_MembersInjector.injectDisplaySearchChannelDetail(instance, activityCImpl.displaySearchChannelDetail());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectDisplayHomeFragment(instance, activityCImpl.displayHomeFragment());
      SearchFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MoviesFragment injectSearchMoviesFragment2(MoviesFragment instance) {
      SearchMoviesFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final TvShowsFragment injectSearchTvShowFragment2(TvShowsFragment instance) {
      SearchTvShowFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectDisplayPrivacyDialog(instance, activityCImpl.displayPrivacyDialog());
      SettingsFragment_MembersInjector.injectDisplayTermsDialog(instance, activityCImpl.displayTermsDialog());
      SettingsFragment_MembersInjector.injectDisplaySupportDialog(instance, activityCImpl.displaySupportDialog());
      SettingsFragment_MembersInjector.injectDisplayAppDetailsDialog(instance, activityCImpl.displayAppDetailsDialog());
      SettingsFragment_MembersInjector.injectDisplayProfileFragment(instance, activityCImpl.displayProfileFragment());
      SettingsFragment_MembersInjector.injectDisplayManageDevicesFragment(instance, activityCImpl.displayManageDevicesFragment());
      SettingsFragment_MembersInjector.injectDisplaySignOutFragment(instance, activityCImpl.displaySignOutFragment());
      SettingsFragment_MembersInjector.injectDisplayDAIFragment(instance, activityCImpl.displayDAIFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SetupSlingPackageFragment injectSetupSlingPackageFragment2(SetupSlingPackageFragment instance) {
      // Reads the cached device info of id 30 straight from the application component; this
      // fragment is the one injection here that takes it.
      SetupSlingPackageFragment_MembersInjector.injectDeviceInfoProvider(instance, componentImpl.deviceInfoProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SignInHomePageFragment injectSignInHomePageFragment2(SignInHomePageFragment instance) {
      SignInHomePageFragment_MembersInjector.injectDisplayLoginFragment(instance, activityCImpl.displayLoginFragment());
      SignInHomePageFragment_MembersInjector.injectDisplayGetHelpFragment(instance, activityCImpl.displayGetHelpFragment());
      SignInHomePageFragment_MembersInjector.injectImageLoader(instance, componentImpl.imageLoaderProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SplashFragment injectSplashFragment2(SplashFragment instance) {
      SplashFragment_MembersInjector.injectImageLoader(instance, componentImpl.imageLoaderProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportItemDialog injectSportDetailDialog2(SportItemDialog instance) {
      SportDetailDialog_MembersInjector.injectImageLoader(instance, componentImpl.imageLoaderProvider.get());
      SportDetailDialog_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportsHomeFragment injectSportsFragment2(SportsHomeFragment instance) {
      SportsFragment_MembersInjector.injectDisplaySportDetailDialog(instance, activityCImpl.displaySportDetailDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SubscriptionDetailsFragment injectSubscriptionDialog2(SubscriptionDetailsFragment instance) {
      SubscriptionDialog_MembersInjector.injectDisplayHallmarkDialog(instance, activityCImpl.displayHallmarkDialog());
      SubscriptionDialog_MembersInjector.injectDisplayMySubscriptionMoreInfoDetailsDialog(instance, activityCImpl.displayMySubscriptionMoreInfoDetailsDialog());
      SubscriptionDialog_MembersInjector.injectDisplaySubscriptionDetailsFragment(instance, activityCImpl.displaySubscriptionDetailsFragment());
      SubscriptionDialog_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginDialogFragment injectVidgoFragment2(LoginDialogFragment instance) {
      VidgoFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MoreContentFragment injectViewMoreContentFragment2(MoreContentFragment instance) {
      ViewMoreContentFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      ViewMoreContentFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      ViewMoreContentFragment_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SubscriptionBundleFragment injectYouBundleDetailsFragment2(SubscriptionBundleFragment instance) {
      YouBundleDetailsFragment_MembersInjector.injectDisplayYouBundleCreateAccountDialog(instance, activityCImpl.displayYouBundleCreateAccountDialog());
      YouBundleDetailsFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      YouBundleDetailsFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BundleSubscriptionsFragment injectYouBundleFragment2(BundleSubscriptionsFragment instance) {
      YouBundleFragment_MembersInjector.injectDisplayYouBundleServiceDialog(instance, activityCImpl.displayYouBundleServiceDialog());
      YouBundleFragment_MembersInjector.injectDisplayYouBundleDetailsScreen(instance, activityCImpl.displayYouBundleDetailsScreen());
      YouBundleFragment_MembersInjector.injectDisplayConfirmSubscriptionDialog(instance, activityCImpl.displayConfirmSubscriptionDialog());
      YouBundleFragment_MembersInjector.injectDisplayChannelsPackageDialog(instance, activityCImpl.displayChannelsPackageDialog());
      YouBundleFragment_MembersInjector.injectDisplayHomeFragment(instance, activityCImpl.displayHomeFragment());
      YouBundleFragment_MembersInjector.injectDisplayMySubscriptionsFragment(instance, activityCImpl.displayMySubscriptionsFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ContentListFragment injectYouBundleItemContentFragment2(ContentListFragment instance) {
      YouBundleItemContentFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SubscriptionDialog injectYouBundleServiceDialog2(SubscriptionDialog instance) {
      YouBundleServiceDialog_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ZipCodeFragment injectZipCodeFragment2(ZipCodeFragment instance) {
      ZipCodeFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ActorDetailFragment injectActorsFragment2(ActorDetailFragment instance) {
      ActorsFragment_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      ActorsFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChannelPackageDialog injectChannelsPackageDialog2(ChannelPackageDialog instance) {
      ChannelsPackageDialog_MembersInjector.injectImageLoader(instance, componentImpl.imageLoaderProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final com.lorbetor.features.community.navigation.CommunityFragment injectCommunityFragment2(
        com.lorbetor.features.community.navigation.CommunityFragment instance) {
      CommunityFragment_MembersInjector.injectDisplayAdOfferQRCodeFragment(instance, activityCImpl.displayAdOfferQRCodeFragment());
      CommunityFragment_MembersInjector.injectDisplayCommunityQRCodeFragment(instance, activityCImpl.displayCommunityQRCodeFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PackageDetailFragment injectConfirmSubscriptionDialog2(PackageDetailFragment instance) {
      ConfirmSubscriptionDialog_MembersInjector.injectImageLoader(instance, componentImpl.imageLoaderProvider.get());
      ConfirmSubscriptionDialog_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ContentDetailFragment injectContentDetailFragment2(ContentDetailFragment instance) {
      ContentDetailFragment_MembersInjector.injectDisplayContentPlayerFragment(instance, activityCImpl.displayContentPlayerFragment());
      ContentDetailFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      ContentDetailFragment_MembersInjector.injectDisplayWebSourceFragment(instance, activityCImpl.displayWebSourceFragment());
      ContentDetailFragment_MembersInjector.injectDisplayActorsFragment(instance, activityCImpl.displayActorsFragment());
      ContentDetailFragment_MembersInjector.injectDisplayRemoveFavoriteDialog(instance, activityCImpl.displayRemoveFavoriteDialog());
      ContentDetailFragment_MembersInjector.injectDisplayDescriptionInfoDialog(instance, activityCImpl.displayDescriptionInfoDialog());
      ContentDetailFragment_MembersInjector.injectDisplaySubscriptionDialog(instance, activityCImpl.displaySubscriptionDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final com.lorbetor.features.content.ContentFragment injectContentFragment2(
        com.lorbetor.features.content.ContentFragment instance) {
      ContentFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      ContentFragment_MembersInjector.injectDisplayViewMoreContentFragment(instance, activityCImpl.displayViewMoreContentFragment());
      ContentFragment_MembersInjector.injectDisplayContentInfoPlayerFragment(instance, activityCImpl.displayContentInfoPlayerFragment());
      ContentFragment_MembersInjector.injectDisplayYouBundleFragment(instance, activityCImpl.displayYouBundleFragment());
      ContentFragment_MembersInjector.injectDisplayYouBundleDetailsScreen(instance, activityCImpl.displayYouBundleDetailsScreen());
      ContentFragment_MembersInjector.injectDisplayYouBundleServiceDialog(instance, activityCImpl.displayYouBundleServiceDialog());
      ContentFragment_MembersInjector.injectDisplayMySubscriptionDetailsViewAllFragment(instance, activityCImpl.displayMySubscriptionDetailsViewAllFragment());
      ContentFragment_MembersInjector.injectDisplayHomeFragment(instance, activityCImpl.displayHomeFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PlayerFragment injectContentInfoPlayerFragment2(PlayerFragment instance) {
      ContentInfoPlayerFragment_MembersInjector.injectNetworkStateObserver(instance, componentImpl.networkStateObserverProvider.get());
      ContentInfoPlayerFragment_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments and their activity use the same key set;
      // each call still builds a new ViewModelCBuilder there.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @CanIgnoreReturnValue
    public final ContentPlayerFragment injectContentPlayerFragment2(ContentPlayerFragment instance) {
      ContentPlayerFragment_MembersInjector.injectDisplayCloseCaptionsDialog(instance, activityCImpl.displayCloseCaptionsDialog());
      ContentPlayerFragment_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DaiFragment injectDaiFragment2(DaiFragment instance) {
      DaiFragment_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      return instance;
    }

    /**
     * The parameter type, not the method name, decides which fragment is handled: this method
     * fills ActorDetailFragment, while injectSearchActorsFragment fills ActorsFragment.
     */
    @Override
    public void injectActorsFragment(ActorDetailFragment actorsFragment) {
      injectActorsFragment2(actorsFragment);
    }

    /**
     * Empty: this dialog type has no injected members, so the call sets nothing.
     */
    @Override
    public void injectAddDVRServiceDialog(AddDvrServiceDialog addDVRServiceDialog) {
    }

    /**
     * Empty: AirTvFragment has no members to set here.
     */
    @Override
    public void injectAirTvFragment(AirTvFragment airTvFragment) {
    }

    @Override
    public void injectChannelsPackageDialog(ChannelPackageDialog channelsPackageDialog) {
      injectChannelsPackageDialog2(channelsPackageDialog);
    }

    /**
     * Empty: ClosedCaptionsDialog has no members to set here.
     */
    @Override
    public void injectClosedCaptionsDialog(ClosedCaptionsDialog closedCaptionsDialog) {
    }

    @Override
    public void injectCommunityFragment(com.lorbetor.features.community.navigation.CommunityFragment communityFragment) {
      injectCommunityFragment2(communityFragment);
    }

    /**
     * Handles PackageDetailFragment, filling it through ConfirmSubscriptionDialog_MembersInjector.
     */
    @Override
    public void injectConfirmSubscriptionDialog(PackageDetailFragment confirmSubscriptionDialog) {
      injectConfirmSubscriptionDialog2(confirmSubscriptionDialog);
    }

    @Override
    public void injectContentDetailFragment(ContentDetailFragment contentDetailFragment) {
      injectContentDetailFragment2(contentDetailFragment);
    }

    @Override
    public void injectContentFragment(com.lorbetor.features.content.ContentFragment contentFragment) {
      injectContentFragment2(contentFragment);
    }

    @Override
    public void injectContentInfoPlayerFragment(PlayerFragment contentInfoPlayerFragment) {
      injectContentInfoPlayerFragment2(contentInfoPlayerFragment);
    }

    @Override
    public void injectContentPlayerFragment(ContentPlayerFragment contentPlayerFragment) {
      injectContentPlayerFragment2(contentPlayerFragment);
    }

    /**
     * Empty: DVRServiceQRCodeDialog has no members to set here.
     */
    @Override
    public void injectDVRServiceQRCodeDialog(DVRServiceQRCodeDialog dvrServiceQRCodeDialog) {
    }

    @Override
    public void injectDaiFragment(DaiFragment daiFragment) {
      injectDaiFragment2(daiFragment);
    }

    @Override
    public void injectExpandedEpgFragment(ExpandedEpgFragment expandedEpgFragment) {
      injectExpandedEpgFragment2(expandedEpgFragment);
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment2(forgotPasswordFragment);
    }

    @Override
    public void injectGetHelpFragment(GetHelpFragment getHelpFragment) {
      injectGetHelpFragment2(getHelpFragment);
    }

    /**
     * Empty, and it takes a DeviceInfoDialogFragment despite the method name.
     */
    @Override
    public void injectHdRunRefreshFragment(DeviceInfoDialogFragment hdRunRefreshFragment) {
    }

    @Override
    public void injectHomeFragment(com.lorbetor.features.home.HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectManageDevicesFragment(ManageDevicesFragment manageDevicesFragment) {
      injectManageDevicesFragment2(manageDevicesFragment);
    }

    /**
     * Handles ContentTabsFragment, filling it through MyFavoritesFragment_MembersInjector.
     */
    @Override
    public void injectMyFavoritesFragment(ContentTabsFragment myFavoritesFragment) {
      injectMyFavoritesFragment2(myFavoritesFragment);
    }

    @Override
    public void injectMyProfileFragment(MyProfileFragment myProfileFragment) {
      injectMyProfileFragment2(myProfileFragment);
    }

    @Override
    public void injectMySubscriptionDetailsFragment(SubscriptionDetailFragment mySubscriptionDetailsFragment) {
      injectMySubscriptionDetailsFragment2(mySubscriptionDetailsFragment);
    }

    @Override
    public void injectMySubscriptionDetailsViewMoreFragment(
        SubscriptionFragment mySubscriptionDetailsViewMoreFragment) {
      injectMySubscriptionDetailsViewMoreFragment2(mySubscriptionDetailsViewMoreFragment);
    }

    @Override
    public void injectMySubscriptionsFragment(MySubscriptionsFragment mySubscriptionsFragment) {
      injectMySubscriptionsFragment2(mySubscriptionsFragment);
    }

    @Override
    public void injectPayPerViewFragment(PayPerViewFragment payPerViewFragment) {
      injectPayPerViewFragment2(payPerViewFragment);
    }

    /**
     * Empty: PhoneLoginFragment has no members to set here.
     */
    @Override
    public void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment) {
    }

    @Override
    public void injectPlayNowFragment(PlayNowDialog playNowFragment) {
      injectPlayNowFragment2(playNowFragment);
    }

    /**
     * Empty: PrivacyFragment has no members to set here.
     */
    @Override
    public void injectPrivacyFragment(PrivacyFragment privacyFragment) {
    }

    @Override
    public void injectRecordingsFragment(com.lorbetor.features.recordings.RecordingsDialog recordingsFragment) {
      injectRecordingsFragment2(recordingsFragment);
    }

    @Override
    public void injectRemoteLoginFragment(RemoteLoginFragment remoteLoginFragment) {
      injectRemoteLoginFragment2(remoteLoginFragment);
    }

    @Override
    public void injectSearchActorsFragment(ActorsFragment searchActorsFragment) {
      injectSearchActorsFragment2(searchActorsFragment);
    }

    @Override
    public void injectSearchChannelDetailFragment(SearchChannelDetailFragment searchChannelDetailFragment) {
      injectSearchChannelDetailFragment2(searchChannelDetailFragment);
    }

    @Override
    public void injectSearchChannelsFragment(SearchChannelsFragment searchChannelsFragment) {
      injectSearchChannelsFragment2(searchChannelsFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchMoviesFragment(MoviesFragment searchMoviesFragment) {
      injectSearchMoviesFragment2(searchMoviesFragment);
    }

    @Override
    public void injectSearchTvShowFragment(TvShowsFragment searchTvShowFragment) {
      injectSearchTvShowFragment2(searchTvShowFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectSetupSlingPackageFragment(SetupSlingPackageFragment setupSlingPackageFragment) {
      injectSetupSlingPackageFragment2(setupSlingPackageFragment);
    }

    @Override
    public void injectSignInHomePageFragment(SignInHomePageFragment signInHomePageFragment) {
      injectSignInHomePageFragment2(signInHomePageFragment);
    }

    /**
     * Empty: SignOutFragment has no members to set here.
     */
    @Override
    public void injectSignOutFragment(SignOutFragment signOutFragment) {
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      injectSplashFragment2(splashFragment);
    }

    @Override
    public void injectSportDetailDialog(SportItemDialog sportDetailDialog) {
      injectSportDetailDialog2(sportDetailDialog);
    }

    @Override
    public void injectSportsFragment(SportsHomeFragment sportsFragment) {
      injectSportsFragment2(sportsFragment);
    }

    /**
     * Takes SubscriptionDetailsFragment, while injectYouBundleServiceDialog is the method that
     * takes SubscriptionDialog.
     */
    @Override
    public void injectSubscriptionDialog(SubscriptionDetailsFragment subscriptionDialog) {
      injectSubscriptionDialog2(subscriptionDialog);
    }

    /**
     * Empty: SupportFragment has no members to set here.
     */
    @Override
    public void injectSupportFragment(SupportFragment supportFragment) {
    }

    /**
     * Empty: TermsFragment has no members to set here.
     */
    @Override
    public void injectTermsFragment(TermsFragment termsFragment) {
    }

    /**
     * Handles LoginDialogFragment, filling it through VidgoFragment_MembersInjector.
     */
    @Override
    public void injectVidgoFragment(LoginDialogFragment vidgoFragment) {
      injectVidgoFragment2(vidgoFragment);
    }

    @Override
    public void injectViewMoreContentFragment(MoreContentFragment viewMoreContentFragment) {
      injectViewMoreContentFragment2(viewMoreContentFragment);
    }

    /**
     * Empty: EpisodeSourcesFragment has no members to set here.
     */
    @Override
    public void injectWebSourceFragment(EpisodeSourcesFragment webSourceFragment) {
    }

    /**
     * Empty: SubscriptionDialogFragment has no members to set here.
     */
    @Override
    public void injectYouBundleDetailsCreateAccountDialog(
        SubscriptionDialogFragment youBundleDetailsCreateAccountDialog) {
    }

    @Override
    public void injectYouBundleDetailsFragment(SubscriptionBundleFragment youBundleDetailsFragment) {
      injectYouBundleDetailsFragment2(youBundleDetailsFragment);
    }

    @Override
    public void injectYouBundleFragment(BundleSubscriptionsFragment youBundleFragment) {
      injectYouBundleFragment2(youBundleFragment);
    }

    @Override
    public void injectYouBundleItemContentFragment(ContentListFragment youBundleItemContentFragment) {
      injectYouBundleItemContentFragment2(youBundleItemContentFragment);
    }

    @Override
    public void injectYouBundleServiceDialog(SubscriptionDialog youBundleServiceDialog) {
      injectYouBundleServiceDialog2(youBundleServiceDialog);
    }

    @Override
    public void injectZipCodeFragment(ZipCodeFragment zipCodeFragment) {
      injectZipCodeFragment2(zipCodeFragment);
    }

    /**
     * The largest injection here: fourteen members, each from its own display call and so its own
     * navigator() call.
     */
    @CanIgnoreReturnValue
    public final ExpandedEpgFragment injectExpandedEpgFragment2(ExpandedEpgFragment instance) {
      ExpandedEpgFragment_MembersInjector.injectDisplayPlayNowDialog(instance, activityCImpl.displayPlayNowDialog());
      ExpandedEpgFragment_MembersInjector.injectDisplaySubscriptionDialog(instance, activityCImpl.displaySubscriptionDialog());
      ExpandedEpgFragment_MembersInjector.injectDisplayRecordingsDialog(instance, activityCImpl.displayRecordingsDialog());
      ExpandedEpgFragment_MembersInjector.injectDisplayAddDVRServiceDialog(instance, activityCImpl.displayAddDVRServiceDialog());
      ExpandedEpgFragment_MembersInjector.injectDisplayDVRServiceQRCodeDialog(instance, activityCImpl.displayDVRServiceQRCodeDialog());
      ExpandedEpgFragment_MembersInjector.injectDisplayVdgoFragment(instance, activityCImpl.displayVdgoFragment());
      ExpandedEpgFragment_MembersInjector.injectDisplayNearbyDevicesDialog(instance, activityCImpl.displayNearbyDevicesDialog());
      ExpandedEpgFragment_MembersInjector.injectDisplayHdRunRefreshFragment(instance, activityCImpl.displayHdRunRefreshFragment());
      ExpandedEpgFragment_MembersInjector.injectDisplayContentPlayerFragment(instance, activityCImpl.displayContentPlayerFragment());
      ExpandedEpgFragment_MembersInjector.injectDisplaySlingSetupDialog(instance, activityCImpl.displaySlingSetupDialog());
      ExpandedEpgFragment_MembersInjector.injectDisplayConfirmSubscriptionDialog(instance, activityCImpl.displayConfirmSubscriptionDialog());
      ExpandedEpgFragment_MembersInjector.injectDisplayChannelsPackageDialog(instance, activityCImpl.displayChannelsPackageDialog());
      ExpandedEpgFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      ExpandedEpgFragment_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ForgotPasswordFragment injectForgotPasswordFragment2(ForgotPasswordFragment instance) {
      ForgotPasswordFragment_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final GetHelpFragment injectGetHelpFragment2(GetHelpFragment instance) {
      GetHelpFragment_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      GetHelpFragment_MembersInjector.injectImageLoader(instance, componentImpl.imageLoaderProvider.get());
      return instance;
    }

    /**
     * Sets the display commands tied to this activity, the only members the home screen injects.
     */
    @CanIgnoreReturnValue
    public final com.lorbetor.features.home.HomeFragment injectHomeFragment2(
        com.lorbetor.features.home.HomeFragment instance) {
      HomeFragment_MembersInjector.injectDisplayEpgFragment(instance, activityCImpl.displayEpgFragment());
      HomeFragment_MembersInjector.injectDisplayCloseCaptionsDialog(instance, activityCImpl.displayCloseCaptionsDialog());
      HomeFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectDisplayPhoneLoginFragment(instance, activityCImpl.displayPhoneLoginFragment());
      LoginFragment_MembersInjector.injectDisplayRemoteLoginFragment(instance, activityCImpl.displayRemoteLoginFragment());
      LoginFragment_MembersInjector.injectDisplayGetHelpFragment(instance, activityCImpl.displayGetHelpFragment());
      LoginFragment_MembersInjector.injectImageLoader(instance, componentImpl.imageLoaderProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ManageDevicesFragment injectManageDevicesFragment2(ManageDevicesFragment instance) {
      ManageDevicesFragment_MembersInjector.injectDisplayAirTvFragment(instance, activityCImpl.displayAirTvFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ContentTabsFragment injectMyFavoritesFragment2(ContentTabsFragment instance) {
      MyFavoritesFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      MyFavoritesFragment_MembersInjector.injectDisplayHomeFragment(instance, activityCImpl.displayHomeFragment());
      MyFavoritesFragment_MembersInjector.injectDisplayPlayNowDialog(instance, activityCImpl.displayPlayNowDialog());
      MyFavoritesFragment_MembersInjector.injectDisplaySubscriptionDialog(instance, activityCImpl.displaySubscriptionDialog());
      MyFavoritesFragment_MembersInjector.injectImageLoader(instance, componentImpl.imageLoaderProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      MyProfileFragment_MembersInjector.injectDisplayZipCodeFragment(instance, activityCImpl.displayZipCodeFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SubscriptionDetailFragment injectMySubscriptionDetailsFragment2(
        SubscriptionDetailFragment instance) {
      MySubscriptionDetailsFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      MySubscriptionDetailsFragment_MembersInjector.injectDisplayMySubscriptionDetailsViewAllFragment(instance, activityCImpl.displayMySubscriptionDetailsViewAllFragment());
      MySubscriptionDetailsFragment_MembersInjector.injectDisplayDescriptionInfoDialog(instance, activityCImpl.displayDescriptionInfoDialog());
      MySubscriptionDetailsFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SubscriptionFragment injectMySubscriptionDetailsViewMoreFragment2(
        SubscriptionFragment instance) {
      MySubscriptionDetailsViewMoreFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      MySubscriptionDetailsViewMoreFragment_MembersInjector.injectPopFragment(instance, activityCImpl.popFragment());
      MySubscriptionDetailsViewMoreFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MySubscriptionsFragment injectMySubscriptionsFragment2(MySubscriptionsFragment instance) {
      MySubscriptionsFragment_MembersInjector.injectDisplayMySubscriptionMoreInfoDialog(instance, activityCImpl.displayMySubscriptionMoreInfoDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PayPerViewFragment injectPayPerViewFragment2(PayPerViewFragment instance) {
      PayPerViewFragment_MembersInjector.injectDisplayContentDetailFragment(instance, activityCImpl.displayContentDetailFragment());
      PayPerViewFragment_MembersInjector.injectDisplayViewMoreContentFragment(instance, activityCImpl.displayViewMoreContentFragment());
      PayPerViewFragment_MembersInjector.injectDisplayContentInfoPlayerFragment(instance, activityCImpl.displayContentInfoPlayerFragment());
      PayPerViewFragment_MembersInjector.injectDisplayHomeFragment(instance, activityCImpl.displayHomeFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PlayNowDialog injectPlayNowFragment2(PlayNowDialog instance) {
      PlayNowFragment_MembersInjector.injectDisplayStopRecordingDialog(instance, activityCImpl.displayStopRecordingDialog());
      PlayNowFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder; the component it builds keeps this fragment component and
      // its ancestors.
      return new ViewWithFragmentCBuilder(componentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @CanIgnoreReturnValue
    public final com.lorbetor.features.recordings.RecordingsDialog injectRecordingsFragment2(
        com.lorbetor.features.recordings.RecordingsDialog instance) {
      RecordingsFragment_MembersInjector.injectDisplayDeleteRecordingDialog(instance, activityCImpl.displayDeleteRecordingDialog());
      RecordingsFragment_MembersInjector.injectDisplayContentPlayerFragment(instance, activityCImpl.displayContentPlayerFragment());
      RecordingsFragment_MembersInjector.injectDisplayRemoveFavoriteDialog(instance, activityCImpl.displayRemoveFavoriteDialog());
      RecordingsFragment_MembersInjector.injectDisplaySubscriptionDialog(instance, activityCImpl.displaySubscriptionDialog());
      RecordingsFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RemoteLoginFragment injectRemoteLoginFragment2(RemoteLoginFragment instance) {
      RemoteLoginFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      RemoteLoginFragment_MembersInjector.injectDisplayForgotPasswordFragment(instance, activityCImpl.displayForgotPasswordFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ActorsFragment injectSearchActorsFragment2(ActorsFragment instance) {
      SearchActorsFragment_MembersInjector.injectDisplayActorsFragment(instance, activityCImpl.displayActorsFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SearchChannelDetailFragment injectSearchChannelDetailFragment2(SearchChannelDetailFragment instance) {
      SearchChannelDetailFragment_MembersInjector.injectDisplayAlertDialog(instance, activityCImpl.displayAlertDialog());
      SearchChannelDetailFragment_MembersInjector.injectDisplayHomeFragment(instance, activityCImpl.displayHomeFragment());
      return instance;
    }

    /**
     * The Fragment argument is not kept; each inject method works only on the instance passed to
     * it.
     */
    public FragmentCImpl(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * View component for views inside a fragment; it has no bindings and does not keep the View.
   */
  public static final class ViewWithFragmentCImpl extends TVApplication_HiltComponents$ViewWithFragmentC {
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final ActivityCImpl activityCImpl;
    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * service() must be called with a non-null Service before build(); otherwise build() throws
   * IllegalStateException.
   */
  public static final class ServiceCBuilder implements TVApplication_HiltComponents$ServiceC.Builder {
    public Service service;
    public final ComponentImpl componentImpl;

    @Override
    public TVApplication_HiltComponents$ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(componentImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    public ServiceCBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }
  }

  /**
   * Both setters must run before build(), which throws IllegalStateException for a missing value,
   * and the setters reject null with NullPointerException. The handle set here is the one id 49
   * later reads.
   */
  public static final class ViewModelCBuilder implements TVApplication_HiltComponents$ViewModelC.Builder {
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public TVApplication_HiltComponents$ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(componentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    public ViewModelCBuilder(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * view() must be called with a non-null View before build(), or build() throws
   * IllegalStateException.
   */
  public static final class ViewCBuilder implements TVApplication_HiltComponents$ViewC.Builder {
    public View view;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final ActivityCImpl activityCImpl;

    @Override
    public TVApplication_HiltComponents$ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(componentImpl, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ViewCBuilder(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Same rule as ViewCBuilder, but the component it builds also keeps the fragment component.
   */
  public static final class ViewWithFragmentCBuilder implements TVApplication_HiltComponents$ViewWithFragmentC.Builder {
    public View view;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final ActivityCImpl activityCImpl;
    public final FragmentCImpl fragmentCImpl;

    @Override
    public TVApplication_HiltComponents$ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(componentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ViewWithFragmentCBuilder(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * fragment() must be called with a non-null Fragment before build(), or build() throws
   * IllegalStateException.
   */
  public static final class FragmentCBuilder implements TVApplication_HiltComponents$FragmentC.Builder {
    public Fragment fragment;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final ActivityCImpl activityCImpl;

    @Override
    public TVApplication_HiltComponents$FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(componentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    public FragmentCBuilder(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * activity() must be called with a non-null Activity before build(); the Activity becomes the
   * one value navigator() reads.
   */
  public static final class ActivityCBuilder implements TVApplication_HiltComponents$ActivityC.Builder {
    public Activity activity;
    public final ComponentImpl componentImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TVApplication_HiltComponents$ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(componentImpl, activityRetainedCImpl, activity);
    }

    public ActivityCBuilder(ComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * savedStateHandleHolder() must be called with a non-null holder before build(), or build()
   * throws IllegalStateException.
   */
  public static final class ActivityRetainedComponentBuilderImpl implements TVApplication_HiltComponents$ActivityRetainedC.Builder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public final ComponentImpl componentImpl;

    @Override
    public TVApplication_HiltComponents$ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(componentImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    public ActivityRetainedComponentBuilderImpl(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }
  }
}
