/*
 * Binds a list of carousel cards in which each item's CarouselType picks one of four card kinds:
 * content, view-more, subscription or add-subscription. ListAdapter diffs submitted lists with
 * ItemDiffCallback, and onBindViewHolder passes each item to CarouselViewHolder.bind. bind first
 * sizes the cover from the card kind and the adapter's contentType, then calls one bind method per
 * kind to set visibility and listeners. Clicks, focus changes and key codes go out through the
 * constructor callbacks, so the caller decides navigation and row-focus behaviour.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorbetor.watch.R

/**
 * contentType is fixed for the whole adapter, so every content and view-more card in one list gets
 * the same TV-show or movie size.
 */
class CarouselAdapter(
    private val onClick: (CarouselItem) -> Unit,
    private val onViewMoreClicked: (CarouselItem) -> Unit,
    private val onAddSubscriptionClicked: (CarouselItem) -> Unit,
    private val onSubscriptionClicked: (CarouselItem) -> Unit,
    private val onRowFocusChanged: (Boolean) -> Unit,
    private val onDpadEvent: (keyCode: Int) -> Unit,
    private val contentType: ContentType2,
) : ListAdapter<CarouselItem, CarouselAdapter.CarouselViewHolder>(ItemDiffCallback()) {
    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // attachToParent is false because RecyclerView attaches the item view to the parent
        // itself.
        val binding = ItemCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(binding)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<CarouselItem>() {
        override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Cards count as the same item when their slugs match, so DiffUtil can move or rebind such
         * a card instead of replacing it. Whether it is rebound depends on the equality check in
         * areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean {
            return oldItem.slug == newItem.slug
        }
    }

    inner class CarouselViewHolder(private val binding: ItemCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CarouselItem) {
            binding.setCoverSize(item.carouselType, contentType)
            // A holder that was last bound as an add-subscription card has its cover container
            // made invisible, so it is shown again before any kind is bound.
            binding.coverContainer.show()
            when (item.carouselType) {
                CarouselType.CONTENT -> bindContent(item)
                CarouselType.ADD_SUBSCRIPTION -> bindAddSubscription(item)
                CarouselType.VIEW_MORE -> bindViewMore(item)
                CarouselType.SUBSCRIPTION -> bindSubscription(item)
            }
        }

        /**
         * Shows only the subscription logo on the cover. Focus and key events go to the row
         * callbacks, the same way content cards handle them.
         */
        private fun bindSubscription(item: CarouselItem) = with(binding) {
            addSubscription.hide()
            viewMoreContainer.hide()
            label.hide()
            clWebSourcesMovie.hide()
            subscriptionCover.show()
            cover.hide()
            subscriptionCover.load(item.tileLogo)
            coverContainer.setOnClickListener {
                onSubscriptionClicked(item)
            }
            coverContainer.setOnFocusChangeListener { _, hasFocus ->
                onRowFocusChanged(hasFocus)
            }
            coverContainer.setOnKeyEventListener { _, keyCode ->
                onDpadEvent.invoke(keyCode)
            }
        }

        private fun bindViewMore(item: CarouselItem) = with(binding) {
            addSubscription.hide()
            viewMoreContainer.show()
            label.hide()
            clWebSourcesMovie.hide()
            cover.hide()
            subscriptionCover.hide()
            coverContainer.setOnClickListener {
                onViewMoreClicked(item)
            }
            coverContainer.setOnFocusChangeListener { _, hasFocus ->
                onRowFocusChanged(hasFocus)
            }
            // DPAD right returns true on both key down and key up, so no handler moves focus
            // right. Other keys reach onDpadEvent only on ACTION_DOWN, which avoids reporting the
            // same press twice. Returning false lets normal focus navigation still happen.
            coverContainer.setOnKeyListener { v, keyCode, event ->
                // Consume DPAD right so focus does not move past this card.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return@setOnKeyListener true
                }
                if (event.action == KeyEvent.ACTION_DOWN) {
                    onDpadEvent.invoke(keyCode)
                }
                return@setOnKeyListener false
            }
        }

        private fun bindContent(item: CarouselItem) = with(binding) {
            // Focusability is reset here because a reused holder may have been made focusable by
            // bindAddSubscription.
            addSubscription.isFocusable = false
            addSubscription.hide()
            viewMoreContainer.hide()
            subscriptionCover.hide()
            label.show()
            cover.show()
            cover.load(item.image.ensureHttps())
            label.setImageResource(CarouselIcons.labelIcon(item))

            val groupedSources = item.modes.sources
            // Sources are joined in the order free, subscription, ppv, authenticated. Entries with
            // an empty image are dropped, so both the three logos shown and the overflow count
            // include only sources that have a logo.
            val webSources = (groupedSources.free + groupedSources.subscription + groupedSources.ppv + groupedSources.authenticated)
                .filter { it.image.isNotEmpty() }

            // At most three source logos are shown; the rest are counted in tvPlusNumber.
            webSourcesList.adapter = CardWebSourceAdapter(webSources.take(3))

            // The web-source strip and the overflow counter are shown only while the card has
            // focus. Example: with 5 web sources, 3 logos are listed and tvPlusNumber gets "2" and
            // becomes visible on focus. With 3 or fewer sources, the counter stays hidden.
            coverContainer.setOnFocusChangeListener { _, hasFocus ->
                clWebSourcesMovie.setVisibilityAndAlpha(hasFocus && webSources.isNotEmpty())

                tvPlusNumber.setVisibilityAndAlpha(hasFocus && webSources.size - 3 > 0)
                tvPlusNumber.text = root.context.getString(R.string.web_sources, (webSources.size - 3).toString())
                onRowFocusChanged(hasFocus)
            }
            coverContainer.setOnKeyEventListener { _, keyCode ->
                onDpadEvent.invoke(keyCode)
            }

            coverContainer.setOnClickListener {
                onClick(item)
            }
        }

        private fun bindAddSubscription(item: CarouselItem) = with(binding) {
            addSubscription.isFocusable = true
            addSubscription.show()
            viewMoreContainer.hide()
            label.hide()
            clWebSourcesMovie.hide()
            cover.hide()
            subscriptionCover.hide()
            // The cover container is made invisible rather than used, so the addSubscription view
            // gets the clicks, the focus and the key events for this card.
            coverContainer.invisible()
            addSubscription.setOnClickListener {
                onAddSubscriptionClicked(item)
            }
            addSubscription.setOnFocusChangeListener { _, hasFocus ->
                animateAddSubscription(hasFocus, binding.addSubscription, binding.tvAddSubscription)
            }
            addSubscription.setOnKeyEventListener { _, keyCode ->
                onDpadEvent.invoke(keyCode)
            }
        }

        /**
         * Width and height come from dimension resources chosen by card kind, so the
         * add-subscription card starts at subscription_add_more_width. animateAddSubscription
         * later uses that same width as its collapsed size.
         */
        private fun ItemCarouselBinding.setCoverSize(
            carouselType: CarouselType,
            contentType: ContentType2
        ) {
            val layoutParams = coverContainer.layoutParams
            val resources = root.context.resources

            // The when covers every CarouselType, so a new value would fail to compile until it gets
            // a size. View-more cards take the same size as content cards.
            val (widthDimenRes, heightDimenRes) = when (carouselType) {
                CarouselType.CONTENT, CarouselType.VIEW_MORE ->
                    if (contentType == ContentType2.TV_SHOW) {
                        R.dimen.tv_show_item_width to R.dimen.tv_show_item_height
                    } else {
                        R.dimen.movie_item_width to R.dimen.movie_item_height
                    }

                CarouselType.SUBSCRIPTION ->
                    R.dimen.subscription_item_width to R.dimen.subscription_item_height

                CarouselType.ADD_SUBSCRIPTION ->
                    R.dimen.subscription_add_more_width to R.dimen.subscription_item_height
            }

            layoutParams.width = resources.getDimensionPixelSize(widthDimenRes)
            layoutParams.height = resources.getDimensionPixelSize(heightDimenRes)

            // Assigning the params back, rather than only changing the fields, makes the view
            // request a new layout with the new size.
            coverContainer.layoutParams = layoutParams
        }

        private fun animateAddSubscription(
            hasFocus: Boolean,
            addSubscription: FrameLayout,
            tvAddSubscription: TextView,
        ) {
            val resources = binding.root.context.resources
            val dimen = if (hasFocus) {
                R.dimen.expanded_width
            } else {
                R.dimen.subscription_add_more_width
            }
            // The animation starts from the width the view currently has. If focus changes again
            // partway through, the new animation continues from that intermediate width and does
            // not jump.
            val animator = ValueAnimator.ofInt(
                addSubscription.width,
                resources.getDimensionPixelSize(dimen)
            )
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val params = addSubscription.layoutParams
                params.width = value
                addSubscription.layoutParams = params

                // The label, icon and text colour depend only on hasFocus, so they switch on the
                // first frame and are simply set again on later frames. Expanded shows the add
                // icon with black text. Collapsed shows no icon and white text.
                if (hasFocus) {
                    tvAddSubscription.text =
                        tvAddSubscription.context.getString(R.string.label_add_bundle_expanded)
                    tvAddSubscription.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_add, 0, 0, 0
                    )
                    tvAddSubscription.setTextColor(
                        tvAddSubscription.context.getColor(R.color.black)
                    )
                } else {
                    tvAddSubscription.text =
                        tvAddSubscription.context.getString(R.string.label_add_bundle_collapsed)
                    tvAddSubscription.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    tvAddSubscription.setTextColor(
                        tvAddSubscription.context.getColor(R.color.white)
                    )
                }
            }
            // Each focus change builds and starts its own 300 ms animator. The width moves between
            // expanded_width on focus and subscription_add_more_width on blur.
            animator.duration = 300
            animator.start()
        }
    }

}
