/*
 * Shows a help screen with a back button and a top logo. The logo image is loaded from whatever
 * BrandViewModel publishes as the brand name. Both the back button and the system back press call
 * popFragment.execute(). The back handler is registered in onStart against the view lifecycle, so
 * it exists only while the view does. Any callback from an earlier start is removed first.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import coil.ImageLoader
import coil.request.ImageRequest
import com.lorbetor.navigation.base.PopFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class GetHelpFragment : Hilt_GetHelpFragment<FragmentHomeBinding>() {

    @Inject
    lateinit var popFragment: PopFragment

    @Inject
    lateinit var imageLoader: ImageLoader

    private val viewModel: BrandViewModel by viewModels()

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: FragmentHomeBinding) {
        binding.backButton.setOnClickListener { onPopClick(it) }

        // The brand name value is passed directly as Coil request data, and every new value starts
        // a new load into topLogo.
        viewModel.brandNameLive.observe(viewLifecycleOwner) { brandName ->
            val top = binding.topLogo
            val request = ImageRequest.Builder(top.context)
                .data(brandName)
                .target(top)
                .build()
            imageLoader.enqueue(request)
        }

        // Focus is requested after the listeners are set, so the back button starts as the focused
        // view.
        binding.backButton.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        registerBackHandler()
    }

    private fun onPopClick(view: View) {
        popFragment
            .execute()
    }

    /**
     * Holds the most recently registered callback so that the next registration can remove it.
     */
    private var backCallback: androidx.activity.OnBackPressedCallback? = null

    private fun registerBackHandler() {
        // onStart can run several times for one view, and removing the old callback keeps
        // duplicate handlers from stacking.
        backCallback?.remove()
        val callback = object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popFragment.execute()
            }
        }
        backCallback = callback
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    companion object {
        fun newInstance(): GetHelpFragment = GetHelpFragment()
    }
}
