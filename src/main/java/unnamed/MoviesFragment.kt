/*
 * Shows a list of movies passed in through fragment arguments and opens a detail screen when one
 * is picked. newInstance stores the list under the key "movies", and the delegated property reads
 * it back by its own name. bindView attaches the adapter, submits that list and mirrors the view
 * model's loading state.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class MoviesFragment : Hilt_SearchMoviesFragment<MoviesBinding>() {
    @Inject
    lateinit var displayContentFragment: DisplayContentDetailFragment

    override val layoutResId: Int = 0

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): MoviesBinding {
        return MoviesBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The property name must stay "movies" to match the key written in newInstance; with no such
     * argument, an empty list is shown.
     */
    private val movies: ArrayList<Content> by MoviesDelegateProvider(ArrayList())

    private val viewModel: StreamViewModel by viewModels<StreamViewModel>()

    private val adapter: MovieAdapter by lazy {
        // A picked item runs the injected command with its slug, its VOD flag and the movies
        // content type.
        MovieAdapter({
            displayContentFragment.execute(
                DisplayContentDetailFragment.Args(
                    it.slug,
                    it.isVodType(),
                    ContentType2.MOVIES,
                )
            )
        })
    }

    override fun bindView(binding: MoviesBinding) {
        binding.movies.adapter = adapter
        binding.movies.addDividerSpacing(12)
        adapter.submitList(movies)

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loading.setVisible(it)
        }
    }

    override fun onDestroyView() {
        // The adapter lives in the fragment and is reused by later views, so it is detached here
        // to keep it from holding this destroyed view.
        binding.movies.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(movies: ArrayList<Content>): MoviesFragment {
            val fragment = MoviesFragment()
            val args = Bundle()

            args.putSerializable("movies", movies)

            fragment.arguments = args

            return fragment
        }
    }
}
