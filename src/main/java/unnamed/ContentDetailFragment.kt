/*
 * Shows one title's detail screen and routes its clicks either to the view model or to injected
 * navigation commands. newInstance packs the slug, VOD flag and content type into the arguments.
 * Lazy fields read them once, in onCreate, to start loading. bindView then attaches the four row
 * adapters, wires the buttons and observes the view model's LiveData and event flow for as long as
 * that view lives. Clicks call view-model methods whose results return as LiveData updates or as
 * ContentDetailEvents, and onEvent turns each event into a screen, a dialog or a toast.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.lorbetor.features.actors.navigation.DisplayActorsFragment
import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog
import com.lorbetor.features.mySubscriptionsDetails.navigation.DisplayDescriptionInfoDialog
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment
import com.lorbetor.navigation.sharedCommands.DisplayWebSourceFragment
import com.lorbetor.uiLogic.sharedFeatures.contentDetail.ContentDetailEvents
import com.lorbetor.uiLogic.sharedFeatures.contentDetail.ContentDetailViewModel
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A movie's or show's detail: its description, watch and favorite buttons, a show's plans,
 * seasons and episodes, the related titles and the cast, as ContentDetailViewModel loads them.
 */
@AndroidEntryPoint
class ContentDetailFragment : Hilt_ContentDetailFragment<ContentDetailBinding>() {

    /**
     * These navigation commands are set by ContentDetailFragment_MembersInjector; as lateinit
     * fields they throw if a click or event reaches one before that has happened.
     */
    @Inject
    lateinit var displayContentPlayerFragment: DisplayContentPlayerFragment

    @Inject
    lateinit var displayContentDetailFragment: DisplayContentDetailFragment

    @Inject
    lateinit var displayWebSourceFragment: DisplayWebSourceFragment

    @Inject
    lateinit var displayActorsFragment: DisplayActorsFragment

    @Inject
    lateinit var displayRemoveFavoriteDialog: DisplayRemoveFavoriteDialog

    @Inject
    lateinit var displayDescriptionInfoDialog: DisplayDescriptionInfoDialog

    @Inject
    lateinit var displaySubscriptionDialog: DisplaySubscriptionDialog

    /**
     * The view model is scoped to the fragment, not its view, so loaded content and selections
     * outlive a view recreation.
     */
    private val viewModel: ContentDetailViewModel by viewModels()

    /**
     * requireArguments throws if the fragment has no arguments, and a missing slug becomes an
     * empty string.
     */
    private val slug: String by lazy { requireArguments().getString(KEY_SLUG).orEmpty() }
    private val isVod: Boolean by lazy { requireArguments().getBoolean(KEY_IS_VOD) }
    /**
     * A missing or null value falls back to MOVIES; a value of another type fails the cast.
     */
    private val contentType: ContentType2 by lazy {
        requireArguments().getSerializable(KEY_CONTENT_TYPE) as ContentType2? ?: ContentType2.MOVIES
    }

    /**
     * The adapters are fields, so they outlive the view: bindView attaches the same instances to
     * each new set of lists. Their click lambdas touch the view model only when clicked.
     */
    private val seasonsAdapter = DetailRowAdapter<SeasonInfo>(
        name = { it.name },
        image = { it.image },
        onClick = { viewModel.selectSeason(it) }
    )

    /**
     * The episode is selected before it is played, and a resulting WatchNow event builds the
     * player arguments from getSelectedEpisodeValue.
     */
    private val episodesAdapter = DetailRowAdapter<Episode>(
        name = { it.name },
        image = { it.image },
        onClick = { viewModel.selectEpisode(it); viewModel.playEpisode(it) }
    )

    /**
     * A related show's image and VOD flag come from its first item; with no items the image is
     * empty and the flag false. For example, a first item of type "vod_movie" opens as VOD and
     * "live" does not. The new detail reuses viewModel.contentType.
     */
    private val relatedAdapter = DetailRowAdapter<RelatedShow>(
        name = { it.title },
        image = { it.items.firstOrNull()?.image.orEmpty() },
        onClick = {
            val isVod = it.items.firstOrNull()?.type.orEmpty().startsWith(VOD_TYPE)
            displayContentDetailFragment.execute(
                DisplayContentDetailFragment.Args(it.slug, isVod, viewModel.contentType)
            )
        }
    )

    private val castAdapter = DetailRowAdapter<ContentItem>(
        name = { it.name },
        image = { it.image },
        onClick = { displayActorsFragment.execute(DisplayActorsFragment.Args(it.slug)) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded once per screen, not again when the view is recreated on the way back.
        viewModel.loadContent(slug, isVod, contentType)
    }

    override fun inflateBinding(container: ViewGroup?, savedInstanceState: Bundle?): ContentDetailBinding =
        ContentDetailBinding.inflate(layoutInflater, container, false)

    /**
     * Everything here works on the binding passed in, so it must run again for each new view; the
     * observers are tied to viewLifecycleOwner.
     */
    override fun bindView(binding: ContentDetailBinding) {
        binding.rvSeasons.adapter = seasonsAdapter
        binding.rvEpisodes.adapter = episodesAdapter
        binding.rvRelated.adapter = relatedAdapter
        binding.rvCast.adapter = castAdapter
        bindButtons(binding)
        observeViewModel(binding)
    }

    private fun bindButtons(binding: ContentDetailBinding) = with(binding) {
        btnWatch.setOnClickListener {
            // A VOD movie plays here, a VOD show its selected episode; any other title opens the
            // places it can be watched.
            when {
                !viewModel.isVod -> showWebSources(viewModel.getSelectedEpisodeValue())
                viewModel.isMovie -> viewModel.watchNow()
                else -> viewModel.playEpisode(viewModel.getSelectedEpisodeValue())
            }
        }
        btnFavorite.setOnClickListener {
            // Only a current favorite asks first: when the value is true, toggleFavorite runs from
            // the dialog's positive button, and when it is false or still null, it runs at once.
            if (viewModel.favorite.value == true) {
                displayRemoveFavoriteDialog.execute(
                    DisplayRemoveFavoriteDialog.Args(positiveButtonCallback = { viewModel.toggleFavorite() })
                )
            } else {
                viewModel.toggleFavorite()
            }
        }
        btnFree.setOnClickListener { viewModel.setSubscriptionType(SubscriptionType.FREE) }
        btnSubscribed.setOnClickListener { viewModel.setSubscriptionType(SubscriptionType.SUBSCRIBED) }
        btnPremium.setOnClickListener { viewModel.setSubscriptionType(SubscriptionType.PREMIUM) }
        tvDescription.setOnClickListener {
            val content = viewModel.getContent()
            displayDescriptionInfoDialog.execute(
                DisplayDescriptionInfoDialog.Args(content.image, content.description, content.name)
            )
        }
    }

    private fun observeViewModel(binding: ContentDetailBinding) = with(binding) {
        viewModel.loading.observe(viewLifecycleOwner) { loader.isVisible = it }
        // A null content is skipped, which leaves the views as they were.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { content ->
            content ?: return@observe
            ivBackground.load(buildImageUrl(content.bgImage.ifEmpty { content.image }))
            tvTitle.text = content.name
            // Empty parts are dropped before joining. For example, year "2021", rating "" and
            // network "Net" give "2021 · Net", and three empty parts give an empty text.
            tvInfo.text = listOf(content.releaseYear, content.rating, content.networkName)
                .filter { it.isNotEmpty() }
                .joinToString(" · ")
            tvDescription.text = content.description
            seasonsAdapter.submit(content.season)
            rvSeasons.isVisible = content.season.isNotEmpty()
            castAdapter.submit(content.cast.actors)
            // The cast row follows hasCredits, not whether the actors list just submitted is
            // empty.
            tvCastTitle.isVisible = viewModel.hasCredits()
            rvCast.isVisible = viewModel.hasCredits()
            plans.isVisible = viewModel.hasAnyPackages()
            btnWatch.requestFocus()
        }
        viewModel.episodes.observe(viewLifecycleOwner) {
            episodesAdapter.submit(it)
            rvEpisodes.isVisible = it.isNotEmpty()
        }
        // The seasons stream fills the related-titles row; its title and list hide together when
        // it is empty.
        viewModel.seasons.observe(viewLifecycleOwner) {
            relatedAdapter.submit(it)
            tvRelatedTitle.isVisible = it.isNotEmpty()
            rvRelated.isVisible = it.isNotEmpty()
        }
        viewModel.favorite.observe(viewLifecycleOwner) {
            btnFavorite.setText(if (it) R.string.label_remove_favorite else R.string.label_add_favorite)
            btnFavorite.isSelected = it
        }
        viewModel.subscriptionType.observe(viewLifecycleOwner) {
            btnFree.isSelected = it == SubscriptionType.FREE
            btnSubscribed.isSelected = it == SubscriptionType.SUBSCRIBED
            btnPremium.isSelected = it == SubscriptionType.PREMIUM
        }
        // The collector runs in the view's lifecycle scope, so it is cancelled with the view and
        // started again by the next bindView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { onEvent(it) }
        }
    }

    /**
     * WatchNow and DisplayUpgradeModal take their content from the event, but the player's episode
     * and season come from the view model's current selection. CouldNotWatchNow and
     * ShowErrorFavoriteContent are single objects, matched by equality.
     */
    private fun onEvent(event: ContentDetailEvents) {
        when (event) {
            is ContentDetailEvents.WatchNow -> displayContentPlayerFragment.execute(
                DisplayContentPlayerFragment.Args(
                    stream = event.stream,
                    contentDetail = event.contentDetail,
                    episode = viewModel.getSelectedEpisodeValue(),
                    season = viewModel.getSelectedSeason()
                )
            )
            is ContentDetailEvents.DisplayUpgradeModal -> displaySubscriptionDialog.execute(
                DisplaySubscriptionDialog.Args(unsubscribedPackage = event.pkg, contentDetail = event.contentDetail)
            )
            is ContentDetailEvents.ShowWebSourcesFragment -> showWebSources(event.episode)
            ContentDetailEvents.CouldNotWatchNow -> toast(R.string.content_detail_could_not_play)
            ContentDetailEvents.ShowErrorFavoriteContent -> toast(R.string.content_detail_favorite_error)
        }
    }

    /**
     * Called by the watch button with the selected episode and by the ShowWebSourcesFragment event
     * with its own episode. The season number goes as text, so season 2 becomes "2".
     */
    private fun showWebSources(episode: Episode) {
        displayWebSourceFragment.execute(
            DisplayWebSourceFragment.Args(
                contentDetail = viewModel.getContent(),
                episode = episode,
                seasonNumber = viewModel.getSelectedSeason().number.toString(),
                contentType = viewModel.contentType
            )
        )
    }

    /**
     * message is a string resource id; requireContext throws once the fragment is detached.
     */
    private fun toast(message: Int) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    /**
     * newInstance writes these keys and the lazy fields read them, so both sides must change
     * together. VOD_TYPE is the prefix the related row tests.
     */
    companion object {
        private const val KEY_SLUG = "slug"
        private const val KEY_IS_VOD = "is_vod"
        private const val KEY_CONTENT_TYPE = "content_type"
        private const val VOD_TYPE = "vod"

        // contentType is stored as a Serializable, and the contentType field casts it back.
        fun newInstance(slug: String, isVod: Boolean, contentType: ContentType2) = ContentDetailFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SLUG, slug)
                putBoolean(KEY_IS_VOD, isVod)
                putSerializable(KEY_CONTENT_TYPE, contentType)
            }
        }
    }
}
