/*
 * Shows a full-screen dialog with an image loaded by Coil from a URL, plus a title and a
 * description. newInstance puts the three strings into the arguments bundle, using keys equal to
 * the property names. Each property delegate reads the argument whose key is its property's name
 * on first access, falling back to an empty string. bindView then calls the binding extension,
 * which loads the image and sets both texts.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil.load
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class LogoHeaderFragment : BaseDialogFragment2<LogoHeaderBinding>() {

    companion object {

        fun newInstance(
            titleText: String,
            descriptionText: String,
            imageUrl: String
        ): LogoHeaderFragment {
            val frag = LogoHeaderFragment()

            val bundle = Bundle()
            bundle.putString("imageUrl", imageUrl)
            bundle.putString("titleText", titleText)
            bundle.putString("descriptionText", descriptionText)
            frag.arguments = bundle

            return frag
        }

    }


    override fun onStart() {
        super.onStart()
        setDialogSizePercent(1.0f, 1.0f)
    }


    /**
     * Each value is read once, on first access, and cached in the Lazy; later changes to arguments
     * are not seen.
     */
    val imageUrl: String by ImageUrlProvider("")
    val titleText: String by TitleTextProvider("")
    val descriptionText: String by DescriptionTextProvider("")


    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LogoHeaderBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: LogoHeaderBinding) {
        binding.bindLogoAndText()
    }

    fun LogoHeaderBinding.bindLogoAndText() {
        val view = topLogo
        view.load(imageUrl)

        title.setText(titleText)
        description.setText(descriptionText)
    }


    /**
     * Provider for use in property delegation.
     */
    private class ImageUrlProvider(
        private val defaultValue: String
    ) : LazyProvider<Any?, String> {

        override fun provideDelegate(
            thisRef: Any?,
            prop: KProperty<*>
        ): Lazy<String> {
            // This cast throws if the delegate sits outside a Fragment, and the String cast throws
            // ClassCastException if the argument under this key holds another type.
            return lazy {
                ((thisRef as Fragment).arguments?.get(prop.name) ?: defaultValue) as String
            }
        }
    }

    /**
     * Provider for use in property delegation.
     */
    private class TitleTextProvider(
        private val defaultValue: String
    ) : LazyProvider<Any?, String> {

        override fun provideDelegate(
            thisRef: Any?,
            prop: KProperty<*>
        ): Lazy<String> {
            return lazy {
                ((thisRef as Fragment).arguments?.get(prop.name) ?: defaultValue) as String
            }
        }
    }

    /**
     * Provider for use in property delegation.
     */
    private class DescriptionTextProvider(
        private val defaultValue: String
    ) : LazyProvider<Any?, String> {

        override fun provideDelegate(
            thisRef: Any?,
            prop: KProperty<*>
        ): Lazy<String> {
            return lazy {
                ((thisRef as Fragment).arguments?.get(prop.name) ?: defaultValue) as String
            }
        }
    }

}
