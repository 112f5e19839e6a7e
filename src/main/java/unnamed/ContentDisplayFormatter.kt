package unnamed

import android.content.Context
import com.lorbetor.watch.R
import java.util.Locale

/** The time line of a program card: the live label while it airs, else its start and end time. */
object ContentDisplayFormatter {
    fun format(epg: EpgProgram, context: Context): String =
        if (epg.isLive) {
            context.getString(R.string.label_live).uppercase(Locale.ROOT)
        } else {
            context.getString(
                R.string.epg_duration,
                epg.startTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM),
                epg.endTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.AM_PM)
            )
        }
}
