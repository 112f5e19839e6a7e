package unnamed

import androidx.recyclerview.widget.DiffUtil
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The lists' diffs: a row whose id stays is the same item, kept in place, and a change in its other
 * fields rebinds it, so a TV list keeps its focus and shows the new fields.
 */
class ListDiffRulesTest {

    private fun <T : Any> keptAndRebound(diff: DiffUtil.ItemCallback<T>, old: T, new: T) =
        assertEquals(listOf(true, false), listOf(diff.areItemsTheSame(old, new), diff.areContentsTheSame(old, new)))

    @Test
    fun aRowWhoseIdStaysIsKeptAndItsChangedFieldsRebindIt() {
        keptAndRebound(RecordingAdapter.DIFF_CALLBACK, Recording(id = "r1", slug = "r1", status = RecordingStatus.SCHEDULED),
            Recording(id = "r1", slug = "r1", status = RecordingStatus.RECORDED))
        keptAndRebound(EpgDiffCallback(), SearchChannel(slug = "c1", name = "News"), SearchChannel(slug = "c1", name = "News 24"))
        keptAndRebound(ChannelListAdapter.ChannelDiffCallback, Partners(id = 1, name = "Old"), Partners(id = 1, name = "New"))
    }
}
