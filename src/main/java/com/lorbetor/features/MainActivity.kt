/*
 * Hosts the app's screens in one activity: on create it inflates the layout, shows the splash
 * screen, wires the side navigation menu and starts observing the menu view model, whose boolean
 * flag then opens either the home or the sign-in screen. Menu clicks, avatar clicks and back
 * presses become calls on injected display commands, and each command opens one screen. Fragments
 * can register to receive key presses and the user-leave hint, and they get key presses only while
 * the menu is not expanded. The key handlers and setLeftMenuVisibility read the binding, so they
 * rely on onCreate having run.
 */
package com.lorbetor.features

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.lorbetor.features.community.navigation.DisplayCommunityFragment
import com.lorbetor.features.home.HomeFragment
import com.lorbetor.features.home.navigation.DisplayHomeFragment
import com.lorbetor.features.myAccount.navigation.DisplaySettingsFragment
import com.lorbetor.features.search.navigation.DisplaySearchFragment
import com.lorbetor.features.signInHomePage.navigation.DisplaySignInHomePageFragment
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentFragment
import com.lorbetor.navigation.sharedCommands.DisplayMyFavoritesFragment
import com.lorbetor.navigation.sharedCommands.DisplayPayPerViewFragment
import com.lorbetor.navigation.sharedCommands.DisplaySplashFragment
import com.lorbetor.navigation.sharedCommands.DisplaySportsFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ActivityMainBinding
import unnamed.AppInitializer
import unnamed.ContentType2
import unnamed.EventLogger
import unnamed.LoginFragment
import unnamed.MenuOption
import unnamed.MenuState
import unnamed.MenuViewModel
import unnamed.NavItemType
import unnamed.NavMenuItem
import unnamed.SignInHomePageFragment
import unnamed.setVisibilityAndAlpha

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Callback for screens that want raw key presses. The activity passes KeyEvent.ACTION_DOWN or
     * ACTION_UP as the action, and the default key handling still runs afterwards.
     */
    interface KeyEventNotifier {
        fun onKeyEventNotified(action: Int, keyCode: Int, keyEvent: KeyEvent)
    }

    /**
     * Called from onUserLeaveHint on each registered listener.
     */
    interface UserLeaveHintNotifier {
        fun onUserLeaveHint()
    }

    @Inject
    lateinit var displaySignInHomePage: DisplaySignInHomePageFragment

    @Inject
    lateinit var displaySplashFragment: DisplaySplashFragment

    @Inject
    lateinit var displayHomeFragment: DisplayHomeFragment

    @Inject
    lateinit var displayContentFragment: DisplayContentFragment

    @Inject
    lateinit var displayYouBundleFragment: DisplayYouBundleFragment

    @Inject
    lateinit var displayMyFavorites: DisplayMyFavoritesFragment

    @Inject
    lateinit var displaySettingsFragment: DisplaySettingsFragment

    @Inject
    lateinit var displaySearchFragment: DisplaySearchFragment

    @Inject
    lateinit var displayPayPerViewFragment: DisplayPayPerViewFragment

    @Inject
    lateinit var displayCommunityFragment: DisplayCommunityFragment

    @Inject
    lateinit var displaySportsFragment: DisplaySportsFragment

    private lateinit var binding: ActivityMainBinding
    private val viewModel: MenuViewModel by viewModels()

    /**
     * These are sets, so adding the same listener twice keeps one entry and it is called once per
     * event. The sets hold their listeners until the matching remove method drops them.
     */
    private val keyEventNotifiers: MutableSet<KeyEventNotifier> = mutableSetOf()
    private val userLeaveHintNotifiers: MutableSet<UserLeaveHintNotifier> = mutableSetOf()

    // Class names of fragments that, as the last back stack entry, don't lead back to the home fragment
    private val backStackExemptClassNames = listOf(
        HomeFragment::class.java.canonicalName,
        LoginFragment::class.java.canonicalName,
        SignInHomePageFragment::class.java.canonicalName
    )

    fun addKeyEventNotifier(keyEventNotifier: KeyEventNotifier) {
        keyEventNotifiers.add(keyEventNotifier)
    }

    fun addUserLeaveHintNotifier(userLeaveHintNotifier: UserLeaveHintNotifier) {
        userLeaveHintNotifiers.add(userLeaveHintNotifier)
    }

    /**
     * With more than one back stack entry, the top entry is popped at once. With exactly one
     * entry, nothing is popped, and home opens unless that entry's name is in the exempt list. For
     * example, a lone entry whose name is not listed leads to home, while a lone home entry makes
     * back do nothing. With zero entries the pop finds nothing to remove.
     */
    private val backPressCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount == 1) {
                // Don't show the home fragment if the last entry is one of the exempt fragments
                val fragName = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)?.name ?: ""
                // This matches only entries whose name equals one of the canonical class names in
                // the list.
                if (!backStackExemptClassNames.contains(fragName)) {
                    displayHomeFragment.execute(DisplayHomeFragment.Args.default)
                }
            } else {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * Observing with the activity as owner stops LiveData delivery once the activity is destroyed.
     */
    private fun observeViewModel() {
        viewModel.event.observe(this) {
            AppInitializer.cleanup(it.id.toString(), it.email, it.firstName)
            EventLogger.getInstance().sendEvent(
                listOf(it.id, it.email, it.firstName + it.lastName)
                    .joinToString(separator = ", ")
            )
        }
        // The boolean chooses the screen that follows the splash: true opens home with default
        // args, and false opens the sign-in home page.
        viewModel.loading.observe(this) { loggedIn ->
            if (loggedIn) {
                displayHomeFragment.execute(DisplayHomeFragment.Args.default)
            } else {
                displaySignInHomePage.execute()
            }
        }
        // Each new menu list replaces what the nav menu shows.
        viewModel.menuItems.observe(this) {
            binding.navMenu.setMenu(it)
        }
    }

    /**
     * When the view model reports this item as enabled, the tap only collapses the menu and opens
     * nothing. Otherwise a search-type item opens search whatever its option, and any other item
     * is mapped by its option to one display command. An option with no branch here does nothing.
     */
    private fun NavMenuItem.onClick() {
        if (viewModel.isMenuEnabled(menu = this)) {
            binding.navMenu.collapse()
        } else if (type == NavItemType.SEARCH) {
            displaySearchFragment.execute()
        } else {
            when (option) {
                MenuOption.CHANNELS -> {
                    displayHomeFragment.execute(DisplayHomeFragment.Args.default)
                }
                MenuOption.ACCOUNT -> {
                    displaySettingsFragment.execute()
                }
                MenuOption.SUBSCRIPTIONS -> {
                    displayYouBundleFragment.execute()
                }
                MenuOption.PPV -> {
                    displayPayPerViewFragment.execute()
                }
                MenuOption.MY_FAVORITES -> {
                    displayMyFavorites.execute()
                }
                MenuOption.FEATURED_TV_DEMAND -> {
                    displayContentFragment.execute(DisplayContentFragment.Args(ContentType2.TV_SHOW))
                }
                MenuOption.FEATURED_MOVIES_DEMAND -> {
                    displayContentFragment.execute(DisplayContentFragment.Args(ContentType2.MOVIES))
                }
                MenuOption.COMMUNITY -> {
                    displayCommunityFragment.execute()
                }
                MenuOption.SPORTS -> {
                    displaySportsFragment.execute()
                }
                else -> {}
            }
        }
    }

    /**
     * Listeners should be removed when done, because the set keeps a reference to them for the
     * activity's life.
     */
    fun removeKeyEventNotifier(keyEventNotifier: KeyEventNotifier) {
        keyEventNotifiers.remove(keyEventNotifier)
    }

    fun removeUserLeaveHintNotifier(userLeaveHintNotifier: UserLeaveHintNotifier) {
        userLeaveHintNotifiers.remove(userLeaveHintNotifier)
    }

    /**
     * Only View.VISIBLE shows the menu, and INVISIBLE and GONE both hide it, so those two values
     * are not told apart.
     */
    fun setLeftMenuVisibility(visibility: Int) {
        binding.navMenu.setVisibilityAndAlpha(visible = visibility == View.VISIBLE)
    }

    fun selectMenu(menu: NavMenuItem) {
        viewModel.selectMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the activity as owner ties the callback to its lifecycle, so it is
        // dropped when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The splash shows first, and the observers set up below move on to home or sign-in once
        // the flag arrives.
        displaySplashFragment.execute()
        binding.navMenu.apply {
            onItemClickListener = {
                it.onClick()
            }
            // On each state change the view model is told first. The background then turns
            // transparent when the menu is collapsed and uses the black color resource otherwise.
            // Collapsing also moves focus to the nearest focusable view to the right, so focus
            // leaves the closed menu.
            onStateChanged = {
                viewModel.onNavigationState(it)
                background = ContextCompat.getDrawable(
                    context,
                    if (it == MenuState.Collapsed) R.color.transparent else R.color.black_95_opacity
                )
                if (it == MenuState.Collapsed) {
                    focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                }
            }
            // The avatar opens settings, the same screen as the ACCOUNT option.
            onAvatarClickListener = {
                displaySettingsFragment.execute()
            }
        }
        observeViewModel()
    }

    @SuppressLint("RestrictedApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the menu is expanded, listeners get nothing and only the default handling runs.
        // Otherwise every listener sees the key first. Both branches return the default handling's
        // result.
        return if (binding.navMenu.state == MenuState.Expanded) {
            super.onKeyDown(keyCode, event)
        } else {
            keyEventNotifiers.forEach {
                it.onKeyEventNotified(KeyEvent.ACTION_DOWN, keyCode, event)
            }
            return super.onKeyDown(keyCode, event)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // This mirrors onKeyDown with ACTION_UP. A key pressed while the menu is collapsed and
        // released after it expands gives listeners a down event with no matching up.
        return if (binding.navMenu.state == MenuState.Expanded) {
            super.onKeyUp(keyCode, event)
        } else {
            keyEventNotifiers.forEach {
                it.onKeyEventNotified(KeyEvent.ACTION_UP, keyCode, event)
            }
            return super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Android calls this when a user action such as pressing Home is moving the activity to the
     * background. The hint goes to every registered listener.
     */
    override fun onUserLeaveHint() {
        userLeaveHintNotifiers.forEach {
            it.onUserLeaveHint()
        }
    }
}
