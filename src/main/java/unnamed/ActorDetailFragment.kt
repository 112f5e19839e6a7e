/*
 * Displays an actor's details screen. onCreate asks the view model to load the actor named by the
 * slug argument, and bindView then wires the observers and the two row adapters. Loaded details
 * fill the photo, name, biography and rows, then focus a row. An error event hides the content and
 * focuses the back button. Choosing a row item opens its content detail through the injected
 * command, and back pops the fragment.
 */
package unnamed

import android.os.Bundle
import coil.imageLoader
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.request.ImageRequest
import com.lorbetor.navigation.base.PopFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ActorDetailFragment : Hilt_ActorsFragment<ActorDetailBinding>() {

    /**
     * Read lazily on first use from the argument keyed by the property name, which is the key
     * newInstance writes; empty when absent.
     */
    val actorSlug by StringArgumentProvider("")
    val viewModel: ActorDetailViewModel by viewModels() // Create ViewModel scoped to this Fragment

    private var viewDestroyedCallback: (() -> Unit)? = null

    /**
     * Lazy, so one adapter instance serves the whole fragment and is reattached to each new view
     * in setupAdapters. Losing focus from the TV row scrolls the container back to the top.
     */
    val tvShowAdapter by lazy {
        TvShowAdapter(
            itemSelectionListener = { item ->
                displayContentFragment.execute(
                    DisplayContentDetailFragment.Args(
                        item.slug,
                        false,
                        ContentType2.TV_SHOW
                    )
                )
            },
            focusLoss = { binding.scrollContainer.scrollTo(0, 0) }
        )
    }

    val movieAdapter by lazy {
        MovieAdapter(
            itemSelectionListener = { item ->
                displayContentFragment.execute(
                    DisplayContentDetailFragment.Args(
                        item.slug,
                        false,
                        ContentType2.MOVIES
                    )
                )
            },
            focusLoss = {
                if (viewModel.hasTvShows()) {
                    binding.rvTvShows.requestFocus()
                }
            }
        )
    }
    @JvmField
    var layoutId: Int = 0

    companion object {
        fun newInstance(actorSlug: String): ActorDetailFragment {
            return ActorDetailFragment().apply {
                // This key must equal the property name actorSlug, because StringArgumentProvider
                // looks arguments up by property name.
                arguments = Bundle().also { it.putString(Args.ACTOR_SLUG, actorSlug) }
            }
        }
    }

    @Inject
    lateinit var popFragment: PopFragment

    @Inject
    lateinit var displayContentFragment: DisplayContentDetailFragment

    fun getLayoutId(): Int = layoutId

    override fun inflateBinding(parent: ViewGroup?, savedInstanceState: Bundle?): ActorDetailBinding {
        return ActorDetailBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindView(binding: ActorDetailBinding) {
        observeViewModel()
        setupAdapters()
    }

    fun setViewDestroyedCallback(callback: (() -> Unit)?): ActorDetailFragment {
        this@ActorDetailFragment.viewDestroyedCallback = callback
        return this
    }

    fun setupAdapters() {
        binding.apply {
            rvMovies.adapter = movieAdapter
            rvTvShows.adapter = tvShowAdapter
            btnBack.setOnClickListener{
                popFragment.execute()
            }
        }
    }

    fun observeViewModel() {
        viewModel.loading().observe(viewLifecycleOwner) { isLoading ->
            binding.loader.setVisible(isLoading)
        }

        viewModel.actorDetails().observe(viewLifecycleOwner) { details ->
            binding.apply {
                // A blank URL skips the load and leaves the photo view's visibility untouched.
                details.imageUrl.takeIf { it.isNotBlank() }?.also {
                    ivActor.run {
                        val url = buildImageUrl(it)
                        val request = ImageRequest.Builder(context)
                            .data(url)
                            .target(ivActor)
                            .build()
                        val imageLoader = context.imageLoader
                        imageLoader.enqueue(request)
                        show()
                    }
                }

                tvActorName.run {
                    show()
                    text = details.name
                }
                tvActorBio.text = details.biography.ifEmpty { getString(R.string.label_no_bio_available) }
                // Each row is filled and its title shown only when its list is non-empty.
                details.shows.takeIf { it.isNotEmpty() }?.let {
                    with(tvShowAdapter){
                        submitList(it)
                        binding.tvTitleTvShow.show()
                    }
                }
                details.movies.takeIf { it.isNotEmpty() }?.let {
                    with(movieAdapter){
                        submitList(it)
                        binding.tvTitleMovies.show()
                    }
                }
                if (viewModel.hasTvShows()){
                    binding.rvTvShows.requestFocus()
                }else {
                    binding.rvMovies.requestFocus()
                }
            }
        }

        // The content is hidden and focus goes to the back button so the user can leave the
        // screen.
        viewModel.errorEvent().observe(viewLifecycleOwner) {
            setContentVisibility(View.GONE)
            binding.error.show()
            binding.btnBack.requestFocus()
        }
    }

    /** The actor's details and rows, hidden while the error shows. */
    private fun setContentVisibility(visibility: Int) {
        binding.scrollContainer.visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any view exists, and results reach the view through the observers
        // registered in bindView.
        viewModel.loadActorDetails(actorSlug)
    }

    override fun onResume() {
        super.onResume()
        // Every resume makes the content visible again, including after an error hid it. Focus
        // here prefers movies, the reverse of the details observer, which prefers TV shows.
        setContentVisibility(View.VISIBLE)
        if (!viewModel.hasMovies()) {
            binding.rvTvShows.requestFocus()

        } else {
            binding.rvMovies.requestFocus()
        }

    }

    override fun onDestroyView() {
        // The adapters are detached because the lazy adapters outlive each view.
        binding.rvMovies.adapter = null
        binding.rvTvShows.adapter = null
        super.onDestroyView()
        viewDestroyedCallback?.invoke()
    }
}

object Args {
    const val ACTOR_SLUG = "actorSlug"
}
