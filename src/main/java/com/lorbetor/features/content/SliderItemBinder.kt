/*
 * Fills one slider item's views from a SliderItem and wires its focus, key and click handling,
 * choosing one of three layouts by content type: channel or video, sport, or movie and show. Each
 * bind first resets the slider-level listeners, the root foreground and the views the sport branch
 * hides, so a reused binding does not keep the previous item's state. Each branch then adjusts
 * only its own views. Key handlers move through items with ImageContentSlider's static moveNext,
 * movePrevious and currentPosition calls, and click handlers forward to callbacks carried on the
 * item.
 */
package com.lorbetor.features.content

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import coil.load
import coil.transform.RoundedCornersTransformation
import com.lorbetor.features.content.ImageContentSlider.SliderItem
import com.lorbetor.watch.R
import unnamed.Channel
import unnamed.ContentType
import unnamed.GameStatus
import unnamed.GameStatusFormatter
import unnamed.SliderItemBinding
import unnamed.hide
import unnamed.invisible
import unnamed.ensureHttps
import unnamed.setTextStyle
import unnamed.setVisibleOrInvisible
import unnamed.show
import unnamed.splitTypeParts

/**
 * Implemented as a function type so it can be passed directly as ItemAdapter's binder; context and
 * slider are fixed for every item it binds.
 */
class SliderItemBinder(
    private val context: Context,
    private val slider: ImageContentSlider,
) : (SliderItem, SliderItemBinding) -> Unit {

    /**
     * The slider's focus and key listeners live on the slider itself rather than on the item view,
     * so each bind replaces them and the item bound last decides slider-level behaviour.
     */
    override fun invoke(item: SliderItem, holder: SliderItemBinding) {
        // The image
        holder.tvSliderImageContent.load(item.imageUrl) {
            crossfade(true)
            // The corner radius is 12 pixels; the sport branch repeats the same request.
            transformations(RoundedCornersTransformation(12.0f))
        }
        holder.tvSliderSourceImage.load(item.sourceImageUrl)

        // Title text-view
        holder.tvSliderTitle.text = item.title

        // Drawable for the content type; each branch decides whether it is the background or the foreground
        val drawable = ContextCompat.getDrawable(context, ImageContentSlider.backgroundFor(slider, item.type))

        // Slider-level focus handling, the foreground and the views the sport branch hides are
        // reset here. Each branch then sets only the views it needs.
        slider.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        // Clearing both listeners means only a sport item installs slider-level handling, and
        // every other type leaves the slider with no focus or key listener.
        slider.setOnFocusChangeListener(null)
        slider.setOnKeyListener(null)
        // Only the sport branch uses the drawable as a foreground, so clearing it here stops a
        // sport frame from staying on a later non-sport item.
        holder.root.foreground = null
        // These five views are restored because the sport branch hides them or makes them
        // invisible; without this, a non-sport item bound into the same views would keep them
        // hidden.
        holder.tvSliderSourceImage.show()
        holder.tvSliderRating.show()
        holder.imSliderImdbLogo.show()
        holder.tvSliderImdbRating.show()
        holder.btSliderWatchNow.show()
        when (item.type) {
            // Channel and video items show the description text in place of the movie and show
            // panel.
            ContentType.CHANNEL, ContentType.VIDEO -> {
                holder.root.background = drawable
                holder.sliderMovieShowContent.hide()
                holder.tvSliderChannelDescription.show()
                holder.tvSliderChannelDescription.text = item.description
                // A click rebuilds a Channel from the item's fields; see onWatchNowClicked.
                holder.btSliderWatchNow.setOnClickListener { onWatchNowClicked(item, it) }
            }

            ContentType.SPORT -> {
                // Blocking descendants keeps focus on the slider itself, so the slider's key
                // listener set below receives the D-pad events instead of a child view.
                slider.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                holder.root.foreground = drawable
                // Each focus change swaps the foreground to a white border or to transparent,
                // replacing the content-type drawable set just above.
                slider.setOnFocusChangeListener { _, hasFocus -> onSportFocusChanged(holder, context, hasFocus) }
                slider.setOnKeyListener { _, keyCode, event -> onSportKeyEvent(slider, item, keyCode, event) }

                holder.sliderMovieShowContent.hide()
                holder.tvSliderChannelDescription.show()
                holder.tvSliderChannelDescription.text = item.description
                holder.tvSliderSourceImage.invisible()
                // The title comes from the sport event, so a null sportEvent yields null text and
                // overrides the item title set earlier.
                holder.tvSliderTitle.text = item.sportEvent?.title
                holder.tvSliderRating.invisible()
                holder.imSliderImdbLogo.hide()
                holder.tvSliderImdbRating.invisible()
                holder.btSliderWatchNow.invisible()
                holder.tvSliderImageContent.load(item.imageUrl) {
                    crossfade(true)
                    transformations(RoundedCornersTransformation(12.0f))
                }

                // When sportEvent is null, none of the watch-on, status, clock, date or score
                // views are touched, so they keep whatever this binding last showed.
                item.sportEvent?.let { detail ->
                    holder.linearLayoutWatchOn.setVisibleOrInvisible(detail.network.url.isNotEmpty())
                    // Text and logo are set only for a non-empty network URL, the same condition
                    // that drives the row's visibility just above.
                    if (detail.network.url.isNotEmpty()) {
                        holder.tvWatchOn.text = item.buttonText
                        holder.layoutWebSource.ivWebSource.load(detail.network.image.ensureHttps())
                    }

                    // The status view is shown and given the default style with ebony_clay for
                    // every status; only the in-progress branch recolours it.
                    val statusView = holder.sportStatusTextView.apply {
                        show()
                        setTextStyle(8.0f, R.color.ebony_clay)
                    }
                    statusView.text = GameStatusFormatter.formatStatus(detail.status, holder.root.context)
                    // For example, IN_PROGRESS shows clock and score and hides the date; FINAL,
                    // FOT and FORFEIT show the score with an empty clock; any other status hides
                    // the score card and shows a formatted date.
                    when (detail.status) {
                        GameStatus.IN_PROGRESS -> {
                            holder.sportGameDateTextView.invisible()
                            statusView.setTextStyle(8.0f, R.color.fct_blue)
                            holder.sportClockTextView.text = GameStatusFormatter.formatTime(detail)
                            GameStatusFormatter.formatScore(detail.scoreMetadata).let {
                                holder.sportScoreTextView.text = it
                                // An empty score from formatScore makes the card invisible rather
                                // than removing it, so its layout space is kept.
                                holder.sportScoreCardView.setVisibleOrInvisible(it.isNotEmpty(), View.INVISIBLE)
                            }
                        }
                        GameStatus.FINAL, GameStatus.FOT, GameStatus.FORFEIT -> {
                            holder.sportGameDateTextView.invisible()
                            // Clears clock text left over from an earlier in-progress bind of
                            // these views.
                            holder.sportClockTextView.text = ""
                            GameStatusFormatter.formatScore(detail.scoreMetadata).let {
                                holder.sportScoreTextView.text = it
                                holder.sportScoreCardView.setVisibleOrInvisible(it.isNotEmpty(), View.INVISIBLE)
                            }
                        }
                        else -> {
                            holder.sportScoreCardView.invisible()
                            holder.sportGameDateTextView.show()
                            holder.sportGameDateTextView.setTextStyle(8.0f, R.color.ebony_clay)
                            holder.sportGameDateTextView.text = GameStatusFormatter.formatResult(detail)
                        }
                    }
                }
            }

            else -> {
                // Movie and show details: ratings, genres and seasons
                holder.root.background = drawable
                holder.tvSliderChannelDescription.hide()
                // The panel stays hidden unless metadata is present, so an item without metadata
                // shows only the title and the button.
                holder.sliderMovieShowContent.hide()
                // Movie and show clicks report a content id and a flag instead of a Channel; see
                // onMovieClicked.
                holder.btSliderWatchNow.setOnClickListener { onMovieClicked(item, it) }
                item.metadata?.let { metadata ->
                    holder.sliderMovieShowContent.show()
                    holder.tvSliderImdbRating.text = metadata.imdbRating
                    holder.tvSliderRating.text = metadata.rating
                    holder.tvSliderGenres.text = metadata.genresList.joinToString(", ")
                    // The count is passed twice: once to choose the plural form and once as its
                    // format argument, so 1 selects the singular form and 3 the plural.
                    val seasons = slider.resources.getQuantityString(
                        R.plurals.seasons,
                        metadata.seasonsCount,
                        metadata.seasonsCount,
                    )
                    holder.tvSliderSeasons.text = String.format(seasons, metadata.seasonsCount)
                }
            }
        }

        // Button text and handlers are applied for every type, including sport, where the button
        // has been made invisible.
        holder.btSliderWatchNow.text = item.buttonText
        // This listener handles only left and right, so other keys return false and are left to
        // the framework.
        holder.btSliderWatchNow.setOnKeyListener { _, keyCode, event -> onSliderKeyEvent(slider, keyCode, event) }
        holder.btSliderWatchNow.setOnFocusChangeListener { _, hasFocus -> onWatchNowFocusChanged(slider, holder, context, hasFocus) }
        // If this request gives the button focus, the listener set just above switches its icon
        // and colour, which is why the listener must be set first.
        holder.btSliderWatchNow.requestFocus()
    }

    /**
     * Used only by sport items: a white border while the slider holds focus, a transparent
     * foreground otherwise.
     */
    private fun onSportFocusChanged(holder: SliderItemBinding, context: Context, hasFocus: Boolean) {
        val background = if (hasFocus) {
            R.drawable.bg_border_white_4dp

        } else {
            R.color.transparent
        }
        holder.root.foreground = ContextCompat.getDrawable(context, background)
    }

    /**
     * Returns true only for consumed events. Right on key-down always advances. Left on key-down
     * moves back only when the current position is above 0, so at position 0 it stays unconsumed.
     * Down on key-down calls the item's onDownPressed. Key-up events and any other key are never
     * consumed.
     */
    private fun onSportKeyEvent(slider: ImageContentSlider, item: SliderItem, keyCode: Int, event: KeyEvent): Boolean {
        var consumed = false
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    ImageContentSlider.moveNext(slider)
                    consumed = true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (ImageContentSlider.currentPosition(slider) > 0) {
                        ImageContentSlider.movePrevious(slider)
                        consumed = true
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    item.onDownPressed.invoke()
                    consumed = true
                }
            }
        }
        return consumed
    }

    /**
     * Icon and text colour change together: focused gives the dark-blue play icon with black text,
     * unfocused the plain play icon with white text.
     */
    private fun onWatchNowFocusChanged(slider: ImageContentSlider, holder: SliderItemBinding, context: Context, hasFocus: Boolean) {
        val drawableId = if (hasFocus) {
            R.drawable.ic_play_dark_blue

        } else {
            R.drawable.ic_play
        }
        // The icon goes in the start slot, so it follows layout direction; the drawable is loaded
        // with no theme.
        holder.btSliderWatchNow.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourcesCompat.getDrawable(slider.resources, drawableId, null),
            null,
            null,
            null,
        )
        holder.btSliderWatchNow.setTextColor(if (hasFocus) {
            ContextCompat.getColor(context, R.color.black)

        } else {
            ContextCompat.getColor(context, R.color.white)
        })
    }

    /**
     * Same left and right handling as onSportKeyEvent, without the down key.
     */
    private fun onSliderKeyEvent(slider: ImageContentSlider, keyCode: Int, event: KeyEvent): Boolean {
        var consumed = false
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    ImageContentSlider.moveNext(slider)
                    consumed = true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (ImageContentSlider.currentPosition(slider) > 0) {
                        ImageContentSlider.movePrevious(slider)
                        consumed = true
                    }
                }
            }
        }
        return consumed
    }

    /**
     * These helpers read only the item passed in and no binder state.
     */
    companion object {
        private fun onWatchNowClicked(item: SliderItem, view: View) {
            // The parts split from channelRef are destructured as id, number and type, and each is
            // converted to a string for the Channel.
            val (channelId, number, type) = item.channelRef.splitTypeParts()
            item.onChannelClick.invoke(Channel(
                lcn = number.toString(),
                name = item.description,
                categories = emptyList(),
                uuid = channelId.toString(),
                logo = item.sourceImageUrl,
                description = item.title,
                type = type.toString(),
            ))
        }

        private fun onMovieClicked(item: SliderItem, view: View) {
            // The flag is true for both VODShow and VODMovie, so it separates these VOD types from
            // other movie and show types rather than movies from shows.
            val isMovie = item.type == ContentType.VODShow || item.type == ContentType.VODMovie
            item.onContentClick.invoke(item.contentId, isMovie)
        }
    }
}
