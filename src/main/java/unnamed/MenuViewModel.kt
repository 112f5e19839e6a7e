/*
 * Builds the navigation menu for a signed-in user and exposes it as LiveData, along with a loading
 * flag and the user's profile data. On creation it fetches remote config and then watches the auth
 * state. An authenticated state triggers loadMenuData, which fetches menu items, brand and profile
 * in parallel and assembles them in a fixed order. Any other state sets loading to false and calls
 * the splash observer with false. selectMenu and isMenuEnabled read and rewrite the stored list,
 * and onNavigationState forwards navigation state to a shared observable.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.lorbetor.analytics.Analytics
import com.lorbetor.core.remoteConfig.RemoteConfig
import com.lorbetor.uiLogic.observables.SplashVisibilityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MenuViewModel @Inject constructor(
    private val authUseCase: AuthUseCase,
    private val getLeftMenuUseCase: LeftMenuUseCase,
    private val remoteConfig: RemoteConfig,
    private val profileUseCase: ProfileUseCase,
    private val splashVisibilityObserver: SplashVisibilityObserver,
    private val brandUseCase: BrandFetcher,
    private val navMenuObservable: NavMenuObservable,
    private val analytics: Analytics
) : BaseViewModel() {

    private val loadingMutable = MutableLiveValue<Boolean>()
    val loading = loadingMutable as LiveData<Boolean>

    private val menuMutable = MutableLiveValue<List<NavMenuItem>>()
    val menuItems = menuMutable as LiveData<List<NavMenuItem>>

    private val eventMutable = MutableLiveValue<User>()
    val event = eventMutable as LiveData<User>

    init {
        viewModelCoroutineScope.launch {
            remoteConfig.fetch()
            authUseCase.authState().collectLatest {
                if (it is AuthState.Authenticated) {
                    loadMenuData()
                } else {
                    loadingMutable.value = false
                    splashVisibilityObserver.refresh(false)
                }
            }
        }
    }

    private fun loadMenuData() {
        viewModelCoroutineScope.launch {
            // Runs before the parallel fetches and handles its own failure, so an identify error
            // never stops the menu from loading. It fetches the profile separately from the fetch
            // below.
            identifyUser()
            coroutineScope {
                runCatching {
                    // Only this fetch rethrows its failure, which sends control to onFailure;
                    // brand and profile fall back to defaults instead.
                    val routinesAwait = async { getLeftMenuUseCase.getVisibleMenuItems().getOrThrow() }

                    val brandAwait = async { brandUseCase.getBrand().getOrDefault(Brand.default) }

                    val profileAwait = async { profileUseCase.fetchProfile().getOrElse { Profile.default() } }

                    // A profile that can't be loaded falls back to the default one
                    val profile = try {
                        profileAwait.await()
                    } catch (e: Throwable) {
                        Profile.default()
                    }

                    // A slug that MenuOption cannot parse becomes NONE, and the third argument is
                    // true only for CHANNELS.
                    val leftMenus = routinesAwait.await().map { i ->
                        NavMenuItem(
                            i.icon.ensureHttps(),
                            i.name,
                            (try { MenuOption.valueFrom(i.slug) }
                            catch (e: Exception) { MenuOption.NONE }) == MenuOption.CHANNELS,
                            i.slug,
                            try { MenuOption.valueFrom(i.slug) }
                            catch (e: Exception) { MenuOption.NONE }
                        )
                    }

                    val brand = brandAwait.await()
                    val brandItem = NavMenuItem(brand.logo.ensureHttps(), type = NavItemType.LOGO)

                    val result = leftMenus + brandItem

                    // The final order is: optional profile item, search item, use-case items, then
                    // the brand logo. For example, a real profile with two items gives [PROFILE,
                    // SEARCH, item1, item2, LOGO].
                    val menus = mutableListOf<NavMenuItem>()

                    // A profile equal to Profile.default(), including the fallback used after a
                    // failed fetch, adds no profile entry.
                    if (profile != Profile.default()) {
                        menus.add(buildProfileMenu(profile))
                    }

                    menus.add(NavMenuItem(type = NavItemType.SEARCH))

                    menus.addAll(result)

                    menuMutable.value = menus
                    eventMutable.value = profile.data
                    // This is set only after the menu and event are published, while
                    // unauthenticated states set it to false.
                    loadingMutable.value = true
                }
                    .onFailure {
                        // Any failure while building the menu signs the user out and records a
                        // sign-out event.
                        authUseCase.signOut()
                        analytics.trackCustomEvent(UserSignedOutEvent())
                    }
            }
        }
    }

    private suspend fun identifyUser() {
        runCatching {
            val userTraits = profileUseCase.fetchProfile().getOrThrow().toReportRow()
            analytics.identify(UserIdentifyEvent(userTraits))
        }.onFailure {
            Logger.log("Could not get profile and run identify call.")
        }
    }

    /**
     * The label is the first name, a space, the last name's first letter and a period, so "Ana"
     * and "Lopez" give "Ana L.". An empty last name gives "Ana .".
     */
    private fun buildProfileMenu(profile: Profile): NavMenuItem {
        return NavMenuItem(
            "",
            profile.data.firstName + " " + (profile.data.lastName.firstOrNull() ?: "") + ".",
            type = NavItemType.PROFILE
        )
    }

    /**
     * Returns false while no menu has been published, or when no stored item with the same slug is
     * selected.
     */
    fun isMenuEnabled(menu: NavMenuItem): Boolean {
        return menuMutable.value?.find { it.slug == menu.slug && it.isSelected } != null
    }

    /**
     * A null or empty slug is ignored. Otherwise, each non-profile item with a matching slug is
     * selected and every other item is deselected.
     */
    fun selectMenu(menu: NavMenuItem) {
        if (!menu.slug.isNullOrEmpty()) {
            if (!menuItems.value.isNullOrEmpty()) {
                menuMutable.value = menuMutable.value?.map {
                    if (it.slug == menu.slug && it.type != NavItemType.PROFILE) {
                        it.copy(isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                }
            }
        }
    }

    fun onNavigationState(state: MenuState) {
        navMenuObservable.publish(state)
    }
}
