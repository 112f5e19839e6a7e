/*
 * Dialog that tells the user a channel or content is unavailable. create stores its four objects
 * as serializable arguments, and lazy delegates read them back under the property names. bindView
 * picks the logo, message and names from the channel when one is given, and otherwise from the
 * package and content detail. Dismissing runs the caller's callback and then posts a "refresh_bar"
 * fragment result.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil.imageLoader
import coil.request.ImageRequest
import com.lorbetor.core.ext.LazyProvider
import com.lorbetor.watch.R
import kotlin.reflect.KProperty

internal class UnavailableContentDialog : BaseDialogFragment<UnavailableContentBinding>() {

    /**
     * Each value is read from arguments on first access; a missing key gives the empty default.
     * The keys in create must match these property names exactly.
     */
    private val channel: Channel by ChannelArgProvider(Channel.empty())
    val unsubscribedPackage: Package by PackageArgProvider(Package.empty())
    private val epgProgram: EpgProgram by EpgArgProvider(EpgProgram.empty())
    private val contentDetail: ContentDetail by ContentArgProvider(ContentDetail.EMPTY)

    private var onDismissCallback: () -> Unit = {}

    /**
     * Passing null resets the callback to a no-op; the dialog is returned so the call can be
     * chained after create.
     */
    fun setOnDismissCallback(callback: (() -> Unit)?): UnavailableContentDialog {
        onDismissCallback = callback ?: {}
        return this
    }

    override fun onStart() {
        super.onStart()
        // 80f / 100 gives 0.8, so the dialog takes 80 percent of the width on every start.
        setDialogWidthPercent(80f / 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedDialog)
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): UnavailableContentBinding =
        UnavailableContentBinding.inflate(layoutInflater, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke()
        // Posted after the callback with an empty Bundle, so listeners only learn that the dialog
        // closed.
        FragmentResults.setResult(this, "refresh_bar", Bundle())
    }

    override fun bindView(binding: UnavailableContentBinding) {
        requireDialog().setDialogAnimations(R.style.SlideInDialog)
        binding.ivProgramLogo.also {
            // Without a channel argument the package logo is shown instead.
            val logo = if (channel == Channel.empty()) unsubscribedPackage.logo else channel.logo
            // The image is loaded asynchronously by the context's Coil loader straight into
            // ivProgramLogo.
            val logoUrl = logo.ensureHttps()
            val loader = it.context.imageLoader
            val request = ImageRequest.Builder(it.context).data(logoUrl).target(it).build()
            loader.enqueue(request)
        }
        // The message string is parsed as HTML, so markup in either resource is rendered.
        binding.tvMessage.text = Html.fromHtml(
            getString(if (channel == Channel.empty()) R.string.content_not_available_label else R.string.channel_not_available_label),
            Html.FROM_HTML_MODE_LEGACY,
        )
        binding.tvName.text =
            if (channel == Channel.empty()) {
                unsubscribedPackage.name
            } else {
                channel.name
            }
        // Without a channel the content title is shown; with one, the EPG program title is shown.
        binding.tvProgramName.text =
            if (channel == Channel.empty()) {
                contentDetail.name
            } else {
                epgProgram.title
            }
        // Both buttons only dismiss, and either path reaches onDismiss and its callback.
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun create(
            unsubscribedPackage: Package,
            channel: Channel,
            epgProgram: EpgProgram,
            contentDetail: ContentDetail
        ): UnavailableContentDialog {
            return UnavailableContentDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("channel", channel)
                    putSerializable("unsubscribedPackage", unsubscribedPackage)
                    putSerializable("epgProgram", epgProgram)
                    putSerializable("contentDetail", contentDetail)
                }
            }
        }
    }

    // Each provider reads the argument stored under the property's name, falling back to the default.
    private open class ChannelArgProvider(private val defaultValue: Channel) : LazyProvider<Fragment, Channel> {
        /**
         * A null arguments Bundle or a missing key falls back to defaultValue.
         */
        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>) = lazy {
            thisRef.arguments?.get(prop.name) as Channel? ?: defaultValue
        }
    }

    private open class PackageArgProvider(private val defaultValue: Package) : LazyProvider<Fragment, Package> {
        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>) = lazy {
            thisRef.arguments?.get(prop.name) as Package? ?: defaultValue
        }
    }

    private open class EpgArgProvider(private val defaultValue: EpgProgram) : LazyProvider<Fragment, EpgProgram> {
        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>) = lazy {
            thisRef.arguments?.get(prop.name) as EpgProgram? ?: defaultValue
        }
    }

    private open class ContentArgProvider(private val defaultValue: ContentDetail) : LazyProvider<Fragment, ContentDetail> {
        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>) = lazy {
            thisRef.arguments?.get(prop.name) as ContentDetail? ?: defaultValue
        }
    }
}
