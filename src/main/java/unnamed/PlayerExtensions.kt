package unnamed

import androidx.media3.common.Player
import androidx.media3.ui.SubtitleView

/** The playback position in whole seconds. */
val Player.currentPositionSeconds: Long
    get() = currentPosition / 1000

/** Subtitles follow the user's system caption style and size. */
fun SubtitleView.configureSubtitleView() {
    setUserDefaultStyle()
    setUserDefaultTextSize()
}

fun Long.millisToSeconds(): Int = (this / 1000).toInt()
