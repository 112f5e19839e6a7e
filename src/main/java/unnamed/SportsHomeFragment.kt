/*
 * Shows a sports home screen with an image slider above a vertical grid of game carousels, both
 * filled from the view model's sport data once bindView starts observing and calls load. Clicking
 * a game in either place opens the sport detail dialog for that game. D-pad handling moves focus
 * between the two: up from grid row 0 focuses the slider, and down from a slider item focuses grid
 * item 0. Carousel items fetch game details through onRequestGameDetail.
 */
package unnamed

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import android.os.Bundle
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lorbetor.features.content.ImageContentSlider
import com.lorbetor.features.leftmenu.LeftMenu
import com.lorbetor.features.sport.navigation.DisplaySportDetailDialog
import com.lorbetor.uiLogic.sharedFeatures.sport.OnGameDetailRequestListener
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SportsHomeFragment : Hilt_SportsFragment<SportsHomeBinding>(), OnGameDetailRequestListener {
    private val viewModel: SportsHomeViewModel by viewModels()

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SportsHomeBinding = SportsHomeBinding
        .inflate(layoutInflater, container, false)

    private val contentAdapter: GameCarouselAdapter by lazy {
        GameCarouselAdapter(
            onClick = { gameDetail ->
                displaySportDetailDialog.execute(
                    DisplaySportDetailDialog.Args(gameDetail)
                )
            },
            onDpaEvent = { keyCode, position, _ ->
                if (keyCode == KEYCODE_DPAD_UP && position == 0) {
                    // Up on row 0 returns focus to the slider, which is made focusable first so
                    // requestFocus can take effect; then its selected item gets focus.
                    binding.imageSlider.isFocusable = true
                    binding.imageSlider.requestFocus()
                    binding.imageSlider.focusSelectedItem()
                } else if (keyCode == KEYCODE_DPAD_DOWN && binding.imageSlider.isFocused) {
                    binding.imageSlider.focusSelectedItem()
                }
            },
            gameDetailRequestListener = this,
            gameRefreshTime = viewModel.refreshTime(),
        )
    }

    @Inject
    lateinit var displaySportDetailDialog: DisplaySportDetailDialog

    fun getGridPosition(): Int = 0

    override fun bindView(binding: SportsHomeBinding) {
        // A fragment result under this key shows the navigation bar again, unless the bundle is
        // Bundle.EMPTY.
        setFragmentResultListener("refresh_nav_bar") { _, bundle ->
            if (bundle != Bundle.EMPTY) {
                setNavVisibility(View.VISIBLE)
            }
        }
        binding.contentVerticalGridView.adapter = contentAdapter
        binding.contentVerticalGridView.addItemMargins(bottom = 32)

        // When the activity has a LeftMenu, pressing right in it collapses the menu and focuses
        // the slider; without one, nothing is wired.
        activity?.findViewById<LeftMenu>(R.id.nav_menu)?.let { menu ->
            menu.setOnRightKeyListener {
                menu.collapse()
                binding.imageSlider.requestFocus()
            }
        }
        observeViewModel()
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the grid's reference to it; the lazy adapter lives with the
        // fragment and is reused when the view is recreated.
        binding.contentVerticalGridView.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = SportsHomeFragment()
    }

    private fun showSliders(sliderData: SliderData?) {
        // The slider is visible only when items is non-null and non-empty. Items are replaced only
        // when both sliderData and items are non-null, so otherwise the old items stay.
        binding.imageSlider.setVisible(sliderData?.items?.isEmpty() == false)
        if (sliderData != null) {
            val convertedItems = sliderData.items?.map {
                ImageContentSlider.SliderItem(
                    name = it.name,
                    title = it.title,
                    type = it.type,
                    description = it.description,
                    imageUrl = it.posterImage,
                    buttonText = it.buttonText,
                    contentId = it.slug,
                    channelRef = it.url,
                    sportEvent = it.metadata,
                    onContentClick = { slug, _ -> },
                    onChannelClick = { },
                    onDownPressed = {
                        binding.contentVerticalGridView.focusItem(0)
                    }
                )
            }
            if (convertedItems != null) {
                binding.imageSlider.items = convertedItems
            }
        }
        binding.imageSlider.onSportClickCallback = { gameDetail ->
            displaySportDetailDialog.execute(
                DisplaySportDetailDialog.Args(gameDetail)
            )
        }
    }

    override fun onRequestGameDetail(leagueSlug: String, id: Int, callback: (GameDetail) -> Unit) {
        // The request can arrive before the view exists, so this observes
        // viewLifecycleOwnerLiveData with the fragment as owner and skips null owners. On the
        // first non-null owner it unregisters itself and observes the game detail under that view
        // lifecycle, so every later detail value invokes the callback again.
        viewLifecycleOwnerLiveData.observe(this@SportsHomeFragment, object : Observer<LifecycleOwner?> {
            override fun onChanged(owner: LifecycleOwner?) {
                if (owner == null) return
                viewLifecycleOwnerLiveData.removeObserver(this)
                viewModel.gameDetailLiveData(leagueSlug, id).observe(owner) {
                    callback.invoke(it)
                }
            }
        })
    }

    private fun observeViewModel() {
        viewModel.apply {
            loadingLiveData().observe(viewLifecycleOwner) { isLoading ->
                binding.loaderProgressBar.setVisible(isLoading)
            }
            sportLiveData().observe(viewLifecycleOwner) {
                contentAdapter.submitList(it.carousels)
                // After each sport update, focus moves to the slider 500 ms later, but only while
                // the fragment is added.
                if (isAdded) {
                    val imageSlider = binding.imageSlider
                    imageSlider.postDelayed({imageSlider.requestFocus()},500)
                }
                showSliders(it.slider)
            }
            load()
        }
    }
}
