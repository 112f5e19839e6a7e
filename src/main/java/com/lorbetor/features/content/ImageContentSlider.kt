package com.lorbetor.features.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbetor.watch.R
import unnamed.Channel
import unnamed.ContentType
import unnamed.GameDetail
import unnamed.SliderItemBinding
import unnamed.SliderItemMetadata

/**
 * The slider at the top of the movie, show and sports screens: it shows one item at a time, and
 * left and right move between them. Its root comes from SliderBindingFactory, its items are bound
 * by SliderItemBinder through the adapter SliderAdapterFactory builds.
 */
class ImageContentSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * One item of the slider. Channel and video items play [channelRef] through [onChannelClick],
     * movies and shows open [contentId] through [onContentClick], sport items show [sportEvent].
     */
    data class SliderItem(
        val name: String = "",
        val title: String = "",
        val type: ContentType = ContentType.NONE,
        val description: String = "",
        val imageUrl: String = "",
        val sourceImageUrl: String = "",
        val buttonText: String = "",
        val contentId: String = "",
        val channelRef: String = "",
        val metadata: SliderItemMetadata? = null,
        val sportEvent: GameDetail? = null,
        val onContentClick: (String, Boolean) -> Unit = { _, _ -> },
        val onChannelClick: (Channel) -> Unit = {},
        val onDownPressed: () -> Unit = {},
    )

    private val root = SliderBindingFactory(context, this).invoke()

    private val adapter = SliderAdapterFactory(context, this).invoke()

    private var position = 0

    /**
     * Called with the game of the sport item shown when the slider is clicked.
     */
    var onSportClickCallback: (GameDetail) -> Unit = {}

    /**
     * Setting the items shows the first one.
     */
    var items: List<SliderItem> = emptyList()
        set(value) {
            field = value
            position = 0
            adapter.submitList(value)
            root.sliderPager.scrollToPosition(0)
        }

    init {
        isFocusable = true
        root.sliderPager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        root.sliderPager.adapter = adapter
        setOnClickListener {
            items.getOrNull(position)?.sportEvent?.let { onSportClickCallback(it) }
        }
    }

    /**
     * Gives focus to the item shown (its watch button), or to the slider while no item is bound.
     */
    fun focusSelectedItem() {
        val itemView = root.sliderPager.findViewHolderForAdapterPosition(position)?.itemView
        if (itemView == null || !itemView.requestFocus()) requestFocus()
    }

    /**
     * Brings the item shown back into view and focuses it.
     */
    fun resetFocus() {
        root.sliderPager.scrollToPosition(position)
        focusSelectedItem()
    }

    private fun show(newPosition: Int) {
        if (newPosition !in items.indices) return
        position = newPosition
        root.sliderPager.smoothScrollToPosition(newPosition)
    }

    companion object {
        fun moveNext(slider: ImageContentSlider) = slider.show(slider.position + 1)

        fun movePrevious(slider: ImageContentSlider) = slider.show(slider.position - 1)

        fun currentPosition(slider: ImageContentSlider): Int = slider.position

        /**
         * The drawable behind (or, for sports, over) an item of [type]: sport cards start without
         * the focus border.
         */
        @DrawableRes
        fun backgroundFor(slider: ImageContentSlider, type: ContentType): Int =
            if (type == ContentType.SPORT) R.color.transparent else R.color.jobs10_placeholder

        fun viewBindingFactory(): (LayoutInflater, ViewGroup, Boolean) -> SliderItemBinding =
            { inflater, parent, attach -> SliderItemBinding.inflate(inflater, parent, attach) }
    }
}

/**
 * Slider items are the same item when they open the same content or channel.
 */
object SliderItemDiffer : DiffUtil.ItemCallback<ImageContentSlider.SliderItem>() {
    override fun areItemsTheSame(oldItem: ImageContentSlider.SliderItem, newItem: ImageContentSlider.SliderItem) =
        oldItem.contentId == newItem.contentId && oldItem.channelRef == newItem.channelRef

    override fun areContentsTheSame(oldItem: ImageContentSlider.SliderItem, newItem: ImageContentSlider.SliderItem) =
        oldItem == newItem
}
