package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBinding
import com.lorbetor.features.MainActivity
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.watch.R

/**
 * The binding exists only from onCreateView until onDestroyView.
 */
abstract class BaseBindingFragment<V : ViewBinding> : BaseDialog() {

    private var viewBinding: V? = null

    open val defaultVisibility = View.GONE
    open val defaultSlug: String = ""

    /**
     * Throws if called before onCreateView sets the binding or after onDestroyView clears it.
     */
    val binding: V
        get() = viewBinding!!

    override fun onResume() {
        super.onResume()
        // Each onResume call reselects the defaultSlug menu before applying defaultVisibility.
        openSettings(defaultSlug)
        setNavVisibility(defaultVisibility)
    }

    fun setNavVisibility(visibility: Int): Unit? =
        (activity as? MainActivity)?.setLeftMenuVisibility(visibility)

    fun withNavMenu(action: () -> Unit) {
        activity?.findViewById<LeftMenu?>(R.id.nav_menu)?.setOnRightKeyListener { action() }
    }

    /**
     * Unlike setNavVisibility, this cast throws if the activity is missing or is not a
     * MainActivity.
     */
    fun openSettings(slug: String) =
        (activity as MainActivity).selectMenu(NavMenuItem(slug = slug))

    abstract fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): V?

    abstract fun bindView(binding: V)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result under this key reselects the defaultSlug menu.
        setFragmentResultListener("settings_fragment_dismiss") { _, _ -> openSettings(defaultSlug) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null binding leaves the fragment with no view, and the binding stays unset.
        val inflated = inflateBinding(container, savedInstanceState) ?: return null
        viewBinding = inflated
        bindView(binding)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView so it no longer holds the old view
        // hierarchy.
        viewBinding = null
        super.onDestroyView()
    }
}
