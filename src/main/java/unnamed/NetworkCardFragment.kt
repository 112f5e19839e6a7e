/*
 * Shows a dialog card with a title, description and network logo taken from the fragment's
 * arguments. newInstance stores the three strings in a Bundle under keys equal to the property
 * names, and the lazy delegates read them back by that name on first use. bindView fills both
 * texts, then either hides the container when the logo URL is empty or enqueues a Coil request
 * that loads the built URL into the logo view.
 */
package unnamed

import coil.imageLoader
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil.request.ImageRequest
import com.lorbetor.core.ext.LazyProvider
import kotlin.reflect.KProperty

class NetworkCardFragment : BaseDialogFragment<NetworkCardBinding>() {

    /**
     * Null arguments or a missing key yield the empty-string default.
     */
    private val title: String by TitleArgProvider("")

    val description: String by DescriptionArgProvider("")

    val urlLogo: String by UrlLogoArgProvider("")

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?) =
        NetworkCardBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: NetworkCardBinding) {
        binding.title.text = title
        binding.description.text = description

        val target = binding.logoNetwork
        val url = urlLogo

        // Title and description are already set here, so only the container is hidden and no image
        // request is made.
        if (url.isEmpty()) {
            binding.container.hide()
            return
        }

        val imageUrl = buildImageUrl(url)
        // Coil queues the request asynchronously and puts the image into the view when it
        // finishes.
        target.context.imageLoader.enqueue(
            ImageRequest
                .Builder(target.context)
                .data(imageUrl)
                .target(target)
                .build()
        )
    }

    /**
     * Resolves the value on first access; a non-String value stored under the key fails the cast.
     */
    private class TitleArgProvider(private val defaultValue: String) : LazyProvider<Any?, String> {
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String> {
            return lazy {
                (thisRef as Fragment)
                    .arguments
                    ?.get(prop.name) as String? ?: defaultValue
            }
        }
    }

    private class DescriptionArgProvider(private val defaultValue: String) : LazyProvider<Any?, String> {
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String> {
            return lazy {
                (thisRef as Fragment)
                    .arguments
                    ?.get(prop.name) as String? ?: defaultValue
            }
        }
    }

    private class UrlLogoArgProvider(private val defaultValue: String) : LazyProvider<Any?, String> {
        override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String> {
            return lazy {
                (thisRef as Fragment)
                    .arguments
                    ?.get(prop.name) as String? ?: defaultValue
            }
        }
    }

    companion object {
        fun newInstance(title: String, description: String, urlLogo: String): NetworkCardFragment {
            return NetworkCardFragment()
                .apply {
                    // Keys must equal the delegated property names, since the providers look up
                    // prop.name.
                    arguments = Bundle().apply {
                        putString("title", title)
                        putString("description", description)
                        putString("urlLogo", urlLogo)
                    }
                }
        }
    }
}
