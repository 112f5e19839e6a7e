/*
 * Dialog fragment that shows a channel package's logo above a list of channel logos. newInstance
 * puts both values in the arguments bundle. The two delegated properties read them back lazily, by
 * property name, the first time bindView uses them. The style is set in onCreate and the width in
 * onStart. An optional callback runs when the fragment is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import coil.ImageLoader
import coil.load
import com.lorbetor.core.ext.LazyProvider
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KProperty

@AndroidEntryPoint
class ChannelPackageDialog : Hilt_ChannelsPackageDialog<ChannelPackageBinding>() {

	/**
	 * Held only in memory and not in the arguments, so a fragment the system rebuilds has no
	 * callback unless it is set again.
	 */
	private var onDismissCallback: (() -> Unit)? = null

	companion object {

		/**
		 * The keys must match the property names below, because the delegates look up arguments by
		 * prop.name. The list is copied into an ArrayList so it can be stored as a Serializable.
		 */
		fun newInstance(channelPackage: Package, channelsLogos: List<String>): ChannelPackageDialog {
			val fragment = ChannelPackageDialog()
			val args = Bundle()
			args.putSerializable("channelPackage", channelPackage)
			args.putSerializable("channelsLogos", ArrayList(channelsLogos))
			fragment.arguments = args
			return fragment
		}
	}

	@Inject
	lateinit var imageLoader: ImageLoader

	/**
	 * Read on first access. Falls back to Package.EMPTY when there are no arguments or the key is
	 * absent, for example if this property is renamed.
	 */
	private val channelPackage: Package by ArgumentLazyProvider(Package.EMPTY)

	private val channelsLogos: List<String> by ListArgumentLazyProvider(emptyList<String>())

	private val channelsAdapter by lazy { ChannelLogoAdapter(imageLoader) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedDialog)
	}

	override fun onStart() {
		super.onStart()
		setDialogWidthPercent(0.7f)
	}

	override fun onDestroy() {
		// Runs when the fragment is destroyed, which is not tied to the dialog's own dismiss
		// event.
		onDismissCallback?.invoke()
		super.onDestroy()
	}

	/**
	 * Returns this so it can be chained after newInstance.
	 */
	fun setOnDismissCallback(onDismiss: (() -> Unit)?): ChannelPackageDialog {
		onDismissCallback = onDismiss
		return this
	}

	override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): ChannelPackageBinding =
		ChannelPackageBinding.inflate(layoutInflater, container, false)

	override fun bindView(binding: ChannelPackageBinding) {
		binding.ivPackageLogo.load(buildImageUrl(channelPackage.logo))
		binding.rvChannels.adapter = channelsAdapter
		channelsAdapter.submitList(channelsLogos)
	}

	/**
	 * Casts the owner to Fragment, so these delegates work only on properties declared in a
	 * Fragment.
	 */
	private class ArgumentLazyProvider(
		private val defaultValue: Any
	) : LazyProvider<Any?, Package> {

		override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Package> = lazy {
			((thisRef as Fragment).arguments?.get(prop.name) as Package?) ?: defaultValue as Package
		}
	}

	private class ListArgumentLazyProvider(
		private val defaultValue: Any
	) : LazyProvider<Any?, List<String>> {

		@Suppress("UNCHECKED_CAST")
		override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<List<String>> = lazy {
			((thisRef as Fragment).arguments?.get(prop.name) as List<String>?) ?: defaultValue as List<String>
		}
	}
}
