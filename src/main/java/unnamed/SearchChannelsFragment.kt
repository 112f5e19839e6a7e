/*
 * Lists channels with their EPG programs in a grid and opens a channel detail screen when a
 * program is clicked. newInstance stores the list in arguments, the channels delegate reads it
 * back lazily by property name, and bindView sorts programs newest-first before handing them to
 * the adapter.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorbetor.core.ext.LazyProvider
import com.lorbetor.features.search.navigation.DisplaySearchChannelDetail
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KProperty

@AndroidEntryPoint
class SearchChannelsFragment : Hilt_SearchChannelsFragment<SearchChannelsBinding>() {

    // Position reported to the base fragment; this screen never changes it.
    private var selectedPosition = 0

    override fun getSelectedPosition(): Int = selectedPosition

    /**
     * Built once per fragment instance and reused when the view is recreated; a click maps channel
     * id to channelSlug and category to packageSlug.
     */
    private val adapter by lazy {
        SearchEpgAdapter(
            onEpgClicked = { channel: Channel3, epgProgram: EpgProgram ->
                displaySearchChannelDetail.execute(
                    DisplaySearchChannelDetail.Args(
                        SearchChannelDetailArgs(
                            channelSlug = channel.id,
                            name = channel.name,
                            packageSlug = channel.category,
                            epg = epgProgram
                        )
                    )
                )
            }
        )
    }

    /**
     * Missing arguments or a missing key give the empty default list.
     */
    private val channels: ArrayList<Channel3> by BundleArgumentDelegate(ArrayList<Channel3>())

    @Inject
    lateinit var displaySearchChannelDetail: DisplaySearchChannelDetail

    companion object {
        fun newInstance(channels: ArrayList<Channel3>) = SearchChannelsFragment().apply {
            arguments = Bundle().apply {
                // The key must equal the property name channels, because the delegate looks values
                // up by prop.name.
                putSerializable("channels", channels)
            }
        }

    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): SearchChannelsBinding {
        return SearchChannelsBinding.inflate(layoutInflater, container, false)
    }

    override fun bindView(binding: SearchChannelsBinding) {
        binding.channelGrid.adapter = adapter
        binding.channelGrid.addDividerSpacing(24)
        adapter.submitList(
            channels.map { channel ->
                // Sort programs newest-first.
                val sortedPrograms = channel.programs.sortedWith(ProgramTimeComparator())
                channel.copy(programs = sortedPrograms)
            }
        )
    }

    override fun onDestroyView() {
        // Detached before super so the adapter, which outlives the view, does not stay bound to a
        // destroyed grid.
        binding.channelGrid.adapter = null
        super.onDestroyView()
    }

    /**
     * Sorts programs newest-first so index 0 is always the most recent program.
     */
    private class ProgramTimeComparator : Comparator<EpgProgram> {
        /**
         * The arguments are swapped, which reverses the order: start times 100 and 200 sort as
         * 200, then 100.
         */
        override fun compare(a: EpgProgram, b: EpgProgram): Int =
            compareValues(b.startTime, a.startTime)
    }

    class BundleArgumentDelegate<T : Any>(private val defaultValue: T) : LazyProvider<Any?, T> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<T> = lazy {
        // Read on first access and then cached; thisRef must be a Fragment or this cast throws.
        val fragment = thisRef as Fragment
        @Suppress("UNCHECKED_CAST")
        fragment.arguments?.get(prop.name) as T? ?: defaultValue
    }
}
}
