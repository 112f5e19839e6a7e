/*
 * Sizes the guide grid by HomeSource and cuts each channel's programs to a window at or just
 * before the live one. Short rows are then padded with placeholder programs so that each row
 * reaches the column count.
 */
package unnamed

import android.content.Context
import com.lorbetor.domain.utils.EpgUtils

/**
 * The guide's grid: web packages show one past program before the live one, home boxes start at
 * the live one; rows hold a fixed number of columns across the screen.
 */
class EpgUtilsImpl(private val context: Context) : EpgUtils {

    override val defaultWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    override fun getMaxColumns(pkg: HomeSource): Int =
        if (pkg == HomeSource.LORBETOR_HOME || pkg == HomeSource.SLING) HOME_COLUMNS else COLUMNS

    override fun getLiveColumnIndex(pkg: HomeSource): Int =
        if (pkg == HomeSource.LORBETOR_HOME || pkg == HomeSource.SLING) 0 else 1

    /**
     * Always sized with LORBETOR's column count, COLUMNS: a display 1920 pixels wide gives 1920 /
     * 5 = 384.0 per cell.
     */
    override fun computeCellWidth(): Float = defaultWidth.toFloat() / getMaxColumns(HomeSource.LORBETOR)

    override fun getFuturePrograms(
        channel: Channel2,
        epgPrograms: List<EpgProgram>,
        size: Int,
    ): List<EpgProgram> {
        val live = epgPrograms.indexOfFirst { it.isLive }
        // With programs [A, B, C live, D] and size 2 this returns [C, D]; with no live program it
        // takes the first two.
        return if (live < 0) epgPrograms.take(size) else epgPrograms.drop(live).take(size)
    }

    override fun getPastAndFuturePrograms(
        channel: Channel2,
        epgPrograms: List<EpgProgram>,
        size: Int,
    ): List<EpgProgram> {
        val live = epgPrograms.indexOfFirst { it.isLive }
        // Backs up from the live program by the live column index, never below 0: index 1 with
        // live at 3 starts at 2, and live at 0 starts at 0.
        val start = if (live < 0) 0 else (live - getLiveColumnIndex()).coerceAtLeast(0)
        return epgPrograms.drop(start).take(size)
    }

    override fun getCurrentProgramIndex(): Int = getLiveColumnIndex()

    override fun padWithPlaceholders(programs: List<EpgProgram>, maxColumns: Int): List<EpgProgram> {
        if (programs.size >= maxColumns) return programs
        val last = programs.lastOrNull() ?: EpgProgram.EMPTY
        val placeholder = EpgProgram(
            channelId = last.channelId,
            channelSlug = last.channelSlug,
            isPlaceholder = true,
            padded = true,
        )
        // Each pad is the same placeholder, tagged with the last program's channel; 3 programs and
        // 5 columns add 2.
        return programs + List(maxColumns - programs.size) { placeholder }
    }

    /**
     * An empty list stays empty; otherwise the result is exactly maxColumns long, so 7 programs
     * and 5 columns keep the first 5.
     */
    override fun createPlaceholderPrograms(programs: List<EpgProgram>, maxColumns: Int): List<EpgProgram> =
        if (programs.isEmpty()) programs else padWithPlaceholders(programs.take(maxColumns), maxColumns)

    private companion object {
        const val COLUMNS = 5
        const val HOME_COLUMNS = 4
    }
}
