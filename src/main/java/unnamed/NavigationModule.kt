/*
 * Tells Hilt how to build the navigation command interfaces listed here, at activity level. Each
 * provider takes the Navigator from the dependency graph, wraps it in a concrete command and
 * returns it under the interface type, so callers see only the interface. When a screen asks for
 * DisplayHomeFragment, Dagger first resolves Navigator and then calls provideHomeFragment, which
 * builds a DisplayHomeFragmentCommand around it. No provider is scoped, so every injection site
 * gets its own command object. The Navigator passed in is whatever instance the component holds
 * for that type.
 */
package unnamed

import com.lorbetor.features.actors.navigation.DisplayActorsFragmentCommand
import com.lorbetor.features.actors.navigation.DisplayActorsFragment
import com.lorbetor.features.airTv.navigation.DisplayAirTvFragment
import com.lorbetor.features.closedCaptions.navigation.DisplayCloseCaptionsDialog
import com.lorbetor.features.community.navigation.AdOfferQrCodeNavigator
import com.lorbetor.features.community.navigation.CommunityNavigator
import com.lorbetor.features.community.navigation.CommunityQrCodeNavigator
import com.lorbetor.features.community.navigation.DisplayAdOfferQRCodeFragment
import com.lorbetor.features.community.navigation.DisplayCommunityFragment
import com.lorbetor.features.community.navigation.DisplayCommunityQRCodeFragment
import com.lorbetor.features.contentInfoPlayer.navigation.ContentInfoPlayerCommand
import com.lorbetor.features.contentInfoPlayer.navigation.DisplayContentInfoPlayerFragment
import com.lorbetor.features.dai.navigation.DisplayDAIFragment
import com.lorbetor.features.dialog.navigation.AlertDialogCommand
import com.lorbetor.features.dialog.navigation.DeleteRecordingDialogCommand
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.features.dialog.navigation.DisplayDeleteRecordingDialog
import com.lorbetor.features.epg.navigation.ChannelPackageDialogCommand
import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog
import com.lorbetor.features.epg.navigation.DisplayConfirmSubscriptionDialog
import com.lorbetor.features.epg.navigation.DisplayEpgFragment
import com.lorbetor.features.epg.navigation.DisplaySlingSetupDialog
import com.lorbetor.features.epg.navigation.SlingSetupDialogCommand
import com.lorbetor.features.epg.navigation.SubscriptionDialogCommand
import com.lorbetor.features.freecasthome.navigation.AddDvrServiceDialogNavigator
import com.lorbetor.features.freecasthome.navigation.DisplayAddDVRServiceDialog
import com.lorbetor.features.freecasthome.navigation.DisplayDVRServiceQRCodeDialog
import com.lorbetor.features.freecasthome.navigation.DisplayNearbyDevicesDialog
import com.lorbetor.features.freecasthome.navigation.NearbyDevicesDialogNavigator
import com.lorbetor.features.getHelp.navigation.DisplayGetHelpFragment
import com.lorbetor.features.hdrunRefresh.navigation.DisplayHdRunRefreshFragment
import com.lorbetor.features.hdrunRefresh.navigation.HdRunRefreshNavigator
import com.lorbetor.features.home.navigation.DisplayHomeFragment
import com.lorbetor.features.home.navigation.DisplayHomeFragmentCommand
import com.lorbetor.features.login.forgotPassword.navigation.DisplayForgotPasswordFragment
import com.lorbetor.features.login.phoneLogin.navigation.DisplayPhoneLoginFragment
import com.lorbetor.features.login.remoteLogin.navigation.DisplayRemoteLoginFragment
import com.lorbetor.features.manageDevices.navigation.DisplayManageDevicesFragment
import com.lorbetor.features.myAccount.navigation.DisplaySettingsFragment
import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog
import com.lorbetor.features.myFavorites.navigation.RemoveFavoriteDialogCommand
import com.lorbetor.features.mySubscriptionViewMore.navigation.DisplayMySubscriptionDetailsViewAllFragment
import com.lorbetor.features.mySubscriptionViewMore.navigation.MySubscriptionDetailsViewAllCommand
import com.lorbetor.features.mySubscriptions.navigation.DisplayHallmarkDialog
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDetailsDialog
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDialog
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionsFragment
import com.lorbetor.features.mySubscriptions.navigation.MySubscriptionMoreInfoDetailsDialogCommand
import com.lorbetor.features.mySubscriptions.navigation.MySubscriptionMoreInfoDialogCommand
import com.lorbetor.features.mySubscriptionsDetails.navigation.DisplayDescriptionInfoDialog
import com.lorbetor.features.mySubscriptionsDetails.navigation.DisplayDescriptionInfoNavigator
import com.lorbetor.features.playnow.navigation.DisplayPlayNowDialog
import com.lorbetor.features.playnow.navigation.PlayNowNavigator
import com.lorbetor.features.privacyAndTerms.navigation.DisplayPrivacyDialog
import com.lorbetor.features.privacyAndTerms.navigation.DisplayTermsDialog
import com.lorbetor.features.recordings.navigation.DisplayRecordingsCommand
import com.lorbetor.features.recordings.navigation.DisplayRecordingsDialog
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingCommand
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingDialog
import com.lorbetor.features.search.navigation.DisplaySearchChannelDetail
import com.lorbetor.features.search.navigation.DisplaySearchFragment
import com.lorbetor.features.search.navigation.SearchChannelDetailNavigator
import com.lorbetor.features.signInHomePage.navigation.DisplaySignInHomePageFragment
import com.lorbetor.features.signOut.navigation.DisplaySignOutFragment
import com.lorbetor.features.sport.navigation.DisplaySportDetailDialog
import com.lorbetor.features.sport.navigation.SportDetailNavigator
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog
import com.lorbetor.features.subscription.navigation.SubscriptionDialogNavigator
import com.lorbetor.features.support.navigation.DisplaySupportDialog
import com.lorbetor.features.vdgo.navigation.DisplayVdgoFragment
import com.lorbetor.features.vdgo.navigation.VdgoDialogNavigator
import com.lorbetor.features.youbundle.details.navigation.CreateAccountDialogCommand
import com.lorbetor.features.youbundle.details.navigation.DetailsScreenCommand
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleCreateAccountDialog
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleDetailsScreen
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleFragment
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleServiceDialog
import com.lorbetor.features.youbundle.navigation.ServiceDialogCommand
import com.lorbetor.features.zipcode.navigation.DisplayZipCodeFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.navigation.base.PopFragment
import com.lorbetor.navigation.sharedCommands.DisplayAppDetailsDialog
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment
import com.lorbetor.navigation.sharedCommands.DisplayLoginFragment
import com.lorbetor.navigation.sharedCommands.DisplayMyFavoritesFragment
import com.lorbetor.navigation.sharedCommands.DisplayPayPerViewFragment
import com.lorbetor.navigation.sharedCommands.DisplayProfileFragment
import com.lorbetor.navigation.sharedCommands.DisplaySplashFragment
import com.lorbetor.navigation.sharedCommands.DisplaySportsFragment
import com.lorbetor.navigation.sharedCommands.DisplaySubscriptionDetailsFragment
import com.lorbetor.navigation.sharedCommands.DisplayViewMoreContentFragment
import com.lorbetor.navigation.sharedCommands.DisplayWebSourceFragment

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installing into ActivityComponent makes these bindings reachable from an activity and from the
 * fragment and view components below it. A singleton-level or ViewModel-level class that injects
 * one of these interfaces fails the build, because it sits outside this component. Declaring the
 * module as an object lets Dagger call the provider methods without creating a module instance.
 */
@Module
@InstallIn(ActivityComponent::class)
internal object NavigationModule {
    /**
     * Unscoped: two injections of DisplayActorsFragment yield two separate
     * DisplayActorsFragmentCommand objects, so code must not rely on them sharing state with each
     * other.
     */
    @Provides
    fun provideActorsFragment(navigator: Navigator): DisplayActorsFragment =
        DisplayActorsFragmentCommand(navigator)

    /**
     * The block body with an explicit return behaves the same as the expression bodies used
     * elsewhere; Dagger only reads the parameter list and the declared return type.
     */
    @Provides
    fun provideAdOfferQRCodeFragment(navigator: Navigator): DisplayAdOfferQRCodeFragment {
        return AdOfferQrCodeNavigator(navigator)
    }

    /**
     * The add-DVR-service and nearby-devices dialogs take their implementations from the
     * freecasthome package, whereas the DVR-service QR-code dialog uses DVRServiceQRCodeNavigation
     * from this file's own package.
     */
    @Provides
    fun provideAddDVRServiceDialog(navigator: Navigator): DisplayAddDVRServiceDialog =
        AddDvrServiceDialogNavigator(navigator)

    /**
     * AirTvNavigation has no import, so it resolves from this file's own package; the same holds
     * for the other implementations listed here without an import, such as AppDetailsNavigation.
     */
    @Provides
    fun provideAirTvFragment(navigator: Navigator): DisplayAirTvFragment =
        AirTvNavigation(navigator)

    /**
     * Dagger keys each binding by its return type, so the method name plays no part in lookup.
     * Renaming provideAlertDialog changes nothing, while changing DisplayAlertDialog to another
     * type changes which injection sites this method serves.
     */
    @Provides
    fun provideAlertDialog(navigator: Navigator): DisplayAlertDialog =
        AlertDialogCommand(navigator)

    /**
     * This interface is imported from navigation.sharedCommands, like the content, content-detail,
     * content-player, login, favorites, pay-per-view, profile, splash, sports,
     * subscription-details, view-more and web-source ones; most of the others come from feature
     * packages.
     */
    @Provides
    fun provideAppDetailsDialog(navigator: Navigator): DisplayAppDetailsDialog =
        AppDetailsNavigation(navigator)

    @Provides
    fun provideChannelsPackageDialog(navigator: Navigator): DisplayChannelsPackageDialog =
        ChannelPackageDialogCommand(navigator)

    /**
     * The returned object is typed as DisplayCloseCaptionsDialog, so a request for
     * CloseCaptionsNavigation itself is not served by this method.
     */
    @Provides
    fun provideCloseCaptionsDialog(navigator: Navigator): DisplayCloseCaptionsDialog =
        CloseCaptionsNavigation(navigator)

    /**
     * The community screen and its QR-code screen use separate navigator classes from the
     * community package, each wrapping the Navigator that Dagger supplies.
     */
    @Provides
    fun provideCommunityFragment(navigator: Navigator): DisplayCommunityFragment =
        CommunityNavigator(navigator)

    @Provides
    fun provideCommunityQRCodeFragment(navigator: Navigator): DisplayCommunityQRCodeFragment =
        CommunityQrCodeNavigator(navigator)

    /**
     * Two subscription-dialog bindings coexist. This one serves DisplayConfirmSubscriptionDialog
     * with the epg package's SubscriptionDialogCommand, while provideSubscriptionDialog serves
     * DisplaySubscriptionDialog with SubscriptionDialogNavigator. Because their return types
     * differ, Dagger sees no duplicate.
     */
    @Provides
    fun provideConfirmSubscriptionDialog(navigator: Navigator): DisplayConfirmSubscriptionDialog =
        SubscriptionDialogCommand(navigator)

    @Provides
    fun provideContentDetailFragment(navigator: Navigator): DisplayContentDetailFragment =
        ContentDetailNavigation(navigator)

    @Provides
    fun provideContentFragment(navigator: Navigator): DisplayContentFragment =
        ContentNavigation(navigator)

    @Provides
    fun provideContentInfoPlayerFragment(navigator: Navigator): DisplayContentInfoPlayerFragment =
        ContentInfoPlayerCommand(navigator)

    /**
     * Adding a second provider with DisplayContentPlayerFragment as its return type anywhere in
     * this component would be rejected at build time as a duplicate binding.
     */
    @Provides
    fun provideContentPlayerFragment(navigator: Navigator): DisplayContentPlayerFragment =
        DisplayContentPlayerHandler(navigator)

    @Provides
    fun provideDAIFragment(navigator: Navigator): DisplayDAIFragment =
        DAINavigation(navigator)

    @Provides
    fun provideDVRServiceQRCodeDialog(navigator: Navigator): DisplayDVRServiceQRCodeDialog =
        DVRServiceQRCodeNavigation(navigator)

    @Provides
    fun provideDeleteRecordingDialog(navigator: Navigator): DisplayDeleteRecordingDialog =
        DeleteRecordingDialogCommand(navigator)

    @Provides
    fun provideDescriptionInfoDialog(navigator: Navigator): DisplayDescriptionInfoDialog =
        DisplayDescriptionInfoNavigator(navigator)

    /**
     * If no binding for Navigator is reachable from ActivityComponent or its ancestors, every
     * provider here fails Dagger's build-time graph check at once, since each one takes a
     * Navigator.
     */
    @Provides
    fun provideEpgFragment(navigator: Navigator): DisplayEpgFragment =
        EpgScreenNavigator(navigator)

    /**
     * The forgot-password command is built by ForgotPasswordLoginRedirect from this file's
     * package, not by a class from the forgotPassword package that supplies the interface.
     */
    @Provides
    fun provideForgotPasswordFragment(navigator: Navigator): DisplayForgotPasswordFragment =
        ForgotPasswordLoginRedirect(navigator)

    @Provides
    fun provideGetHelpFragment(navigator: Navigator): DisplayGetHelpFragment =
        GetHelpNavigation(navigator)

    @Provides
    fun provideHallmarkDialog(navigator: Navigator): DisplayHallmarkDialog =
        HallmarkNavigation(navigator)

    @Provides
    fun provideHdRunRefreshFragment(navigator: Navigator): DisplayHdRunRefreshFragment =
        HdRunRefreshNavigator(navigator)

    @Provides
    fun provideHomeFragment(navigator: Navigator): DisplayHomeFragment =
        DisplayHomeFragmentCommand(navigator)

    @Provides
    fun provideLoginFragment(navigator: Navigator): DisplayLoginFragment =
        DisplayLoginCommand(navigator)

    @Provides
    fun provideManageDevicesFragment(navigator: Navigator): DisplayManageDevicesFragment =
        ManageDevicesNavigation(navigator)

    @Provides
    fun provideMyFavoritesFragment(navigator: Navigator): DisplayMyFavoritesFragment =
        DisplayMyFavoritesExecutor(navigator)

    /**
     * A long interface name changes nothing about the wiring. Only the exact type in the return
     * position has to match the type requested at the injection site, including its package.
     */
    @Provides
    fun provideMySubscriptionDetailsViewAllFragment(navigator: Navigator): DisplayMySubscriptionDetailsViewAllFragment =
        MySubscriptionDetailsViewAllCommand(navigator)

    /**
     * The my-subscriptions screen and its two more-info dialogs are three separate bindings, and
     * each injection site gets the one matching the type it requests.
     */
    @Provides
    fun provideMySubscriptionMoreInfoDetailsDialog(navigator: Navigator): DisplayMySubscriptionMoreInfoDetailsDialog =
        MySubscriptionMoreInfoDetailsDialogCommand(navigator)

    @Provides
    fun provideMySubscriptionsFragment(navigator: Navigator): DisplayMySubscriptionsFragment =
        MySubscriptionsNavigation(navigator)

    @Provides
    fun provideMySubscriptionMoreInfoDialog(navigator: Navigator): DisplayMySubscriptionMoreInfoDialog =
        MySubscriptionMoreInfoDialogCommand(navigator)

    @Provides
    fun provideNearbyDevicesDialog(navigator: Navigator): DisplayNearbyDevicesDialog =
        NearbyDevicesDialogNavigator(navigator)

    @Provides
    fun providePayPerViewFragment(navigator: Navigator): DisplayPayPerViewFragment =
        PayPerViewNavigation(navigator)

    @Provides
    fun providePhoneLoginFragment(navigator: Navigator): DisplayPhoneLoginFragment =
        PhoneLoginNavigation(navigator)

    /**
     * Declaration order within the module has no effect on resolution, so this provider can sit
     * anywhere in the object.
     */
    @Provides
    fun provideSignInHomePageFragment(navigator: Navigator): DisplaySignInHomePageFragment =
        SignInHomePageNavigator(navigator)

    @Provides
    fun providePlayNowDialog(navigator: Navigator): DisplayPlayNowDialog =
        PlayNowNavigator(navigator)

    @Provides
    fun providePrivacyDialog(navigator: Navigator): DisplayPrivacyDialog =
        PrivacyNavigation(navigator)

    @Provides
    fun provideProfileFragment(navigator: Navigator): DisplayProfileFragment =
        ProfileNavigation(navigator)

    /**
     * The recordings dialog and the stop-recording dialog both come from the recordings package
     * but are bound to different interfaces, so injecting one never yields the other's command.
     */
    @Provides
    fun provideRecordingsDialog(navigator: Navigator): DisplayRecordingsDialog =
        DisplayRecordingsCommand(navigator)

    @Provides
    fun provideRemoteLoginFragment(navigator: Navigator): DisplayRemoteLoginFragment =
        RemoteLoginNavigation(navigator)

    @Provides
    fun provideRemoveFavoriteDialog(navigator: Navigator): DisplayRemoveFavoriteDialog =
        RemoveFavoriteDialogCommand(navigator)

    @Provides
    fun provideSearchChannelDetail(navigator: Navigator): DisplaySearchChannelDetail =
        SearchChannelDetailNavigator(navigator)

    @Provides
    fun provideSearchFragment(navigator: Navigator): DisplaySearchFragment =
        SearchNavigation(navigator)

    /**
     * DisplaySettingsFragment is imported from the myAccount package and built here by
     * SettingsNavigation from this file's package.
     */
    @Provides
    fun provideSettingsFragment(navigator: Navigator): DisplaySettingsFragment =
        SettingsNavigation(navigator)

    @Provides
    fun provideSlingSetupDialog(navigator: Navigator): DisplaySlingSetupDialog =
        SlingSetupDialogCommand(navigator)

    /**
     * Bound to SignOutCommand, whose execute sends SignOutDirections.actionSignOut() to the
     * Navigator passed in here.
     */
    @Provides
    fun provideSignOutFragment(navigator: Navigator): DisplaySignOutFragment =
        SignOutCommand(navigator)

    @Provides
    fun provideSplashFragment(navigator: Navigator): DisplaySplashFragment =
        SplashNavigation(navigator)

    @Provides
    fun provideSportDetailDialog(navigator: Navigator): DisplaySportDetailDialog =
        SportDetailNavigator(navigator)

    @Provides
    fun provideSportsFragment(navigator: Navigator): DisplaySportsFragment =
        SportsNavigation(navigator)

    @Provides
    fun provideStopRecordingDialog(navigator: Navigator): DisplayStopRecordingDialog =
        DisplayStopRecordingCommand(navigator)

    /**
     * DisplaySubscriptionDetailsFragment from the shared package and
     * DisplayMySubscriptionDetailsViewAllFragment are distinct types, so these two screens are
     * bound independently.
     */
    @Provides
    fun provideSubscriptionDetailsFragment(navigator: Navigator): DisplaySubscriptionDetailsFragment =
        SubscriptionDetailsNavigator(navigator)

    @Provides
    fun provideSubscriptionDialog(navigator: Navigator): DisplaySubscriptionDialog =
        SubscriptionDialogNavigator(navigator)

    @Provides
    fun provideSupportDialog(navigator: Navigator): DisplaySupportDialog =
        SupportNavigation(navigator)

    @Provides
    fun provideTermsDialog(navigator: Navigator): DisplayTermsDialog =
        TermsNavigation(navigator)

    /**
     * DisplayVdgoFragment is satisfied by VdgoDialogNavigator from the vdgo package; the return
     * type, not the implementation's name, decides which requests this method answers.
     */
    @Provides
    fun provideVdgoFragment(navigator: Navigator): DisplayVdgoFragment =
        VdgoDialogNavigator(navigator)

    @Provides
    fun provideViewMoreContentFragment(navigator: Navigator): DisplayViewMoreContentFragment =
        ViewMoreContentNavigation(navigator)

    @Provides
    fun provideWebSourceFragment(navigator: Navigator): DisplayWebSourceFragment =
        WebSourceNavigation(navigator)

    /**
     * This provider and the next three cover the youbundle types. The create-account dialog and
     * the details screen come from youbundle.details, while the fragment and the service dialog
     * come from youbundle.
     */
    @Provides
    fun provideYouBundleCreateAccountDialog(navigator: Navigator): DisplayYouBundleCreateAccountDialog =
        CreateAccountDialogCommand(navigator)

    @Provides
    fun provideYouBundleDetailsScreen(navigator: Navigator): DisplayYouBundleDetailsScreen =
        DetailsScreenCommand(navigator)

    @Provides
    fun provideYouBundleFragment(navigator: Navigator): DisplayYouBundleFragment =
        YouBundleNavigation(navigator)

    @Provides
    fun provideYouBundleServiceDialog(navigator: Navigator): DisplayYouBundleServiceDialog =
        ServiceDialogCommand(navigator)

    @Provides
    fun provideZipCodeFragment(navigator: Navigator): DisplayZipCodeFragment =
        ZipCodeNavigation(navigator)

    /**
     * Unlike the Display types, PopFragment comes from navigation.base alongside Navigator.
     * PopNavigation wraps the supplied Navigator, so a screen can inject PopFragment without
     * taking Navigator itself.
     */
    @Provides
    fun providePopFragment(navigator: Navigator): PopFragment = PopNavigation(navigator)
}
