/*
 * Shows the community screen: a location header, an offer block and a list of partner channels,
 * all filled from CommunityViewModel. On bind it wires the views, subscribes to the view model's
 * LiveData and only then calls load, so results arrive at observers that are already registered.
 * Picking a channel or pressing the ad-offer button passes a QR string to the injected display
 * actions, which open a dialog. Each community emission also hands the offer id back to the view
 * model.
 */
package com.lorbetor.features.community.navigation

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.load
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BaseBindingFragment
import unnamed.ChannelListAdapter
import unnamed.CommunityBinding
import unnamed.CommunityViewModel
import unnamed.ContentType
import unnamed.buildImageUrl
import unnamed.setVisible

@AndroidEntryPoint
class CommunityFragment :
    Hilt_CommunityFragment<CommunityBinding>() {

    companion object {
        fun newInstance() = CommunityFragment()
    }

    @Inject
    lateinit var displayCommunityQRCodeFragment: DisplayCommunityQRCodeFragment

    @Inject
    lateinit var displayAdOfferQRCodeFragment: DisplayAdOfferQRCodeFragment

    override val defaultVisibility: Int = 0
    private val viewModel by viewModels<CommunityViewModel>()

    /**
     * Built on first access in setupViews. A channel click uses the channel's websiteUrl as the QR
     * content and its name as the dialog caption.
     */
    private val adapter by lazy {
        ChannelListAdapter {
            displayCommunityQRCodeFragment.execute(DisplayCommunityQRCodeFragment.Args(it.websiteUrl, it.name))
        }
    }

    override val defaultSlug: String = ContentType.COMMUNITY.value

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): CommunityBinding =
        CommunityBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: CommunityBinding) {
        setupViews()
        observeViewModel()
        viewModel.load()

        // Posted, so it runs after the synchronous focus request on btnAdOffer in setupViews. The
        // channel list therefore ends up holding focus once layout settles.
        binding.root.post { binding.rvChannels.requestFocus() }
    }

    fun setupViews() = with(binding) {
        rvChannels.setAdapter(adapter)
        btnAdOffer.setOnClickListener {
            displayAdOfferQRCodeFragment.execute(DisplayAdOfferQRCodeFragment.Args(viewModel.adOfferQrCode()))
        }
        btnAdOffer.setOnFocusChangeListener { _, isFocused ->
            val color = if (isFocused) Color.BLACK else Color.WHITE
            tvAdOfferAction.setTextColor(color)
        }
        btnAdOffer.requestFocus()
    }

    private fun observeViewModel() {
        viewModel.loadingState().observe(viewLifecycleOwner) {
            binding.loader.setVisible(it)
        }

        viewModel.communityState().observe(viewLifecycleOwner) { community ->
            with(binding) {
                // Runs on every emission, before any view is filled. The view model then holds the
                // id of the offer currently shown, which adOfferQrCode may rely on.
                viewModel.setCommunityId(community.offer.id)

                tvTitle.text = community.location.title
                tvDescription.text = community.location.description
                tvOfferText.text = community.offer.text
                ivImage.load(buildImageUrl(community.location.image))
                ivOfferTitle.load(buildImageUrl(community.offer.image))
                ivGradient.setImageResource(R.drawable.bg_black_gradient)
                tvSubtitle.text = community.location.imageTitle
                adapter.submitList(community.partners)
            }
        }
    }
}
