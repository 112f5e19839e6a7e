/*
 * Displays a splash logo whose image URL comes from LogoViewModel. Each URL the view model emits
 * is loaded into the logo view with the injected Coil ImageLoader. Observation is tied to the view
 * lifecycle, so updates stop once the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.ImageLoader
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class SplashFragment : Hilt_SplashFragment<LogoBinding>() {
    @Inject
    lateinit var imageLoader: ImageLoader

    override val layoutId: Int = 8

    val viewModel: LogoViewModel by viewModels()

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LogoBinding = LogoBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: LogoBinding) {
        // Each emitted url enqueues a fresh request targeting binding.logo, and Coil replaces any
        // earlier request on the same target.
        viewModel.imageUrl.observe(viewLifecycleOwner) { url ->
            imageLoader.enqueue(
                ImageRequest
                    .Builder(binding.logo.context)
                    .data(url)
                    .target(binding.logo)
                    .build(),
            )
        }
    }

    companion object {
        fun create() = SplashFragment()
    }
}
