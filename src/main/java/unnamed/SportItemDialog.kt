/*
 * A dialog fragment that shows one game from the serialized GameDetail argument: its title, cover
 * image, status, score and network logo. bindView fills all of these once. onSportItemChanged
 * redraws only the status, minute and score views, and only while the dialog is showing.
 * Dismissing the dialog posts a "refresh_nav_bar" fragment result with an empty bundle.
 */
package unnamed

import androidx.fragment.app.setFragmentResult
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import coil.ImageLoader
import coil.load
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog
import com.lorbetor.uiLogic.sharedFeatures.sport.OnSportItemChangedListener
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog displaying details for a [GameDetail].
 */
@AndroidEntryPoint
class SportItemDialog :
    Hilt_SportDetailDialog<SportItemBinding>(),
    OnSportItemChangedListener {
    /**
     * newInstance stores the item under the key "sportItem". When no item is supplied, the default
     * is GameDetail.empty().
     */
    val sportItem: GameDetail by ArgumentDelegateProvider(defaultValue = GameDetail.empty())

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var alertDialog: DisplayAlertDialog

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): SportItemBinding {
        return SportItemBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: SportItemBinding) {

        binding.tvTitle.text = sportItem.title
        binding.ivCover.load(buildImageUrl(sportItem.bgImage))
        updateStatusView(sportItem)
        bindNetworkLogo(sportItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedDialog)
    }

    fun bindNetworkLogo(sportItem: GameDetail) {
        with(binding) {
            // With an empty logo image, this method changes nothing, so the network container
            // keeps whatever visibility the layout gives it.
            if (sportItem.network.image.isNotEmpty()) {
                tvNetworkName.text = sportItem.network.network
                networkContainer.show()
                ivNetworkLogo.let { logoView ->
                    logoView.load(buildImageUrl(sportItem.network.image))
                    logoView.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
        }
    }

    fun updateStatusView(sportItem: GameDetail) {
        with(binding) {

            // base status text using shared formatter
            TextStyler.style(tvStatus, 32f, R.color.ebony_clay)
            // The status view is reset to the base style on every call, so a repeat call after an
            // in-progress update does not keep the blue colour.
            tvStatus.text = GameStatusFormatter.formatStatus(sportItem.status, root.context)

            when (sportItem.status) {
                GameStatus.IN_PROGRESS -> {
                    // in progress → show minute & score
                    TextStyler.style(tvStatus, 32f, R.color.fct_blue)

                    // The minute view is shown only while time remains, e.g. timeRemaining 0 hides
                    // it, but its text is still set.
                    tvMinute.setVisible(sportItem.timeRemaining > 0)
                    tvMinute.text = GameStatusFormatter.formatTime(sportItem)
                    bindScore(sportItem)
                }

                GameStatus.FINAL, GameStatus.FOT, GameStatus.FORFEIT -> {
                    // final → score, hide minute
                    bindScore(sportItem)
                    // Here and for the score in the other branch, invisible() is used rather than
                    // a gone state, so the layout keeps room for the view.
                    tvMinute.invisible()
                }

                else -> {
                    // other statuses → show fallback text, hide score
                    val fallback = GameStatusFormatter.formatResult(sportItem)
                    // For statuses other than in progress or finished, the minute view carries the
                    // fallback result text and is hidden when that text is empty.
                    tvMinute.setVisible(fallback.isNotEmpty())
                    tvMinute.text = fallback
                    tvScore.invisible()
                }
            }
        }
    }

    // helper to show score when available
    fun bindScore(sportItem: GameDetail) {
        with(binding) {
            val scoreText = GameStatusFormatter.formatScore(sportItem.scoreMetadata)
            tvScore.text = scoreText
            // An empty formatted score is passed as not visible, with View.INVISIBLE as the hidden
            // mode.
            tvScore.setVisibilityAndAlpha(scoreText.isNotEmpty(), View.INVISIBLE)
        }
    }

    override fun onSportItemChanged(sportItem: GameDetail): Boolean {
        // If the dialog isn't added or not showing, return false
        if (!isAdded) return false
        // Both the dialog and its view must exist, since updateStatusView works through binding.
        // The new item updates only the status views; the sportItem property and the title, cover
        // and logo keep the original argument.
        val isShowingChange = dialog?.isShowing == true && view != null
        if (isShowingChange) {
            updateStatusView(sportItem)
            return true
        }
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is posted after the base dismissal handling, so any listener registered for
        // "refresh_nav_bar" runs on every dismissal.
        setFragmentResult("refresh_nav_bar", Bundle())
    }

    companion object {
        fun newInstance(item: GameDetail): SportItemDialog {
            return SportItemDialog().apply {
                arguments = Bundle().apply { putSerializable("sportItem", item) }
            }
        }
    }
}
