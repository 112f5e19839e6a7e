package unnamed

import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lorbetor.navigation.base.Navigator

/**
 * Navigator over the activity's fragment manager. Each back stack entry is named after its
 * fragment's canonical class name, which is what MainActivity's back press reads.
 */
class NavigatorImpl(private val activity: FragmentActivity) : Navigator {

    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    private fun Fragment.entryName(): String? = javaClass.canonicalName

    override fun go(dialog: BaseDialog) = go(dialog, true)

    override fun go(dialog: BaseDialog, addToBackStack: Boolean) {
        val transaction = fragmentManager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(dialog.entryName())
        }
        dialog.show(transaction, dialog.entryName())
    }

    override fun go(containerId: Int, screen: Fragment) = go(containerId, screen, true)

    override fun go(containerId: Int, screen: Fragment, addToBackStack: Boolean) =
        go(containerId, screen, addToBackStack, ScreensTransitions())

    override fun go(
        containerId: Int,
        screen: Fragment,
        addToBackStack: Boolean,
        screensTransitions: ScreensTransitions
    ) {
        val transaction = fragmentManager.beginTransaction()
        if (screensTransitions.hasAnimations()) {
            transaction.setCustomAnimations(
                screensTransitions.nextScreenEnter,
                screensTransitions.previousScreenExit,
                screensTransitions.previousScreenEnter,
                screensTransitions.nextScreenExit
            )
        }
        transaction.replace(containerId, screen, screen.entryName())
        if (addToBackStack) {
            transaction.addToBackStack(screen.entryName())
        }
        transaction.commit()
    }

    override fun single(containerId: Int, screen: Fragment) = single(containerId, screen, true)

    /**
     * Clears the whole back stack, then shows the screen alone.
     */
    override fun single(containerId: Int, screen: Fragment, addToBackStack: Boolean) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        go(containerId, screen, addToBackStack)
    }

    override fun add(
        containerId: Int,
        fragment: Fragment,
        addToBackStack: Boolean,
        isDialog: Boolean,
        enter: Int,
        exit: Int
    ) {
        val transaction = fragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, enter, exit)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.entryName())
        }
        if (isDialog && fragment is DialogFragment) {
            fragment.show(transaction, fragment.entryName())
        } else {
            // The screen under it stays, held paused until this one goes (live TV acts on keys
            // only while resumed); while this one is started, BACK goes back from it before any
            // back callback the screen under it holds (search's opens live TV). Its views take no
            // focus while this one is started; when this one goes, what had the focus has it again.
            fragmentManager.findFragmentById(containerId)?.let {
                transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
                val focused = it.view?.findFocus()
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    val under = it.view as? ViewGroup
                    if (event == Lifecycle.Event.ON_START) under?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    if (event == Lifecycle.Event.ON_STOP && fragment.isRemoving) under?.run { descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS; focused?.requestFocus() }
                })
            }
            if (addToBackStack) {
                activity.onBackPressedDispatcher.addCallback(fragment, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        back()
                    }
                })
            }
            transaction.add(containerId, fragment, fragment.entryName()).commit()
        }
    }

    override fun back(): Boolean {
        if (fragmentManager.backStackEntryCount == 0) return false
        fragmentManager.popBackStack()
        return true
    }

    override fun backTo(type: Class<out Fragment>): Boolean =
        fragmentManager.popBackStackImmediate(type.canonicalName, 0)

    override fun exit() {
        activity.finish()
    }

    override fun backToState(name: String, inclusive: Boolean) {
        fragmentManager.popBackStack(name, if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }

    /**
     * The detail replaces what its container held, off the back stack.
     */
    override fun displayDetailView(detailContainerId: Int, detail: Fragment) {
        fragmentManager.beginTransaction()
            .replace(detailContainerId, detail, detail.entryName())
            .commit()
    }

    override fun isFragmentOnTop(type: Class<out Fragment>): Boolean = type.isInstance(top())

    override fun <T : Fragment> getFragmentByClass(type: Class<T>): T? =
        fragmentManager.fragments.lastOrNull { type.isInstance(it) }?.let { type.cast(it) }

    override fun top(): Fragment? = fragmentManager.fragments.lastOrNull()

    override fun pop() {
        fragmentManager.popBackStack()
    }

    override fun screenCount(): Int = fragmentManager.backStackEntryCount

    override fun hasDialogOnBackstack(): Boolean =
        fragmentManager.fragments.any { it is DialogFragment && it.showsDialog }
}
