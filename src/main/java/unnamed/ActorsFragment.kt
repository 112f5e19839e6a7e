/*
 * Shows a list of actors, passed in through the fragment arguments, in a spaced RecyclerView.
 * Tapping an item opens that actor's page through the injected DisplayActorsFragment. newInstance
 * serializes the list into the arguments bundle, and the argument delegate falls back to an empty
 * list. When the opened page calls back, loadPage resubmits the same list and moves focus.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import com.lorbetor.features.actors.navigation.DisplayActorsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ActorsFragment  : Hilt_SearchActorsFragment<ActorsFragmentBinding>() {
    private var spacing: Int = 0

    @Inject
    lateinit var displayActorsFragment: DisplayActorsFragment

    private val actors: ArrayList<Actor> by  argument(defaultValue = arrayListOf())
    private val adapter by lazy {
        ItemAdapter(
            onClick = {
                displayActorsFragment.execute(DisplayActorsFragment.Args(it.slug) { loadPage(0) })
            },
        )
    }

    override fun getSpacing(): Int {
        return spacing
    }

    override fun inflateBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ActorsFragmentBinding.inflate(layoutInflater, container, false)

    override fun bindView(binding: ActorsFragmentBinding) {
        binding.rvActors.adapter = adapter
        binding.rvActors.addSpacing(12)
        adapter.submitList(actors)
    }

    /** Shows the actors again from [position] once an actor's page closes. */
    private fun loadPage(position: Int) {
        // The callback can arrive after the view is destroyed, so it does nothing when there is no
        // view.
        if (view == null) return
        adapter.submitList(actors)
        binding.rvActors.focusItem(position)
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, so it is detached here before the view
        // goes.
        binding.rvActors.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(actors: ArrayList<Actor>): ActorsFragment {
            val fragment = ActorsFragment()
            val bundle = Bundle()
            bundle.putSerializable("actors", actors)
            fragment.arguments = bundle
            return fragment
        }
    }
}
