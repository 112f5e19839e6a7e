/*
 * Lists the web sources for one title or episode in three sections and launches the chosen one by
 * deep link. Arguments set by newInstance are read lazily by the argument-provider delegates and
 * passed to the view model in onCreate. The view model's LiveData then fill the adapters, toggle
 * labels and choose where focus lands. Each adapter sends clicks to checkAndRunDeepLink, which
 * tracks the choice, tries the deep link, then the download link, and otherwise shows the error
 * view.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorbetor.watch.R
import dagger.hilt.android.AndroidEntryPoint
import java.net.URISyntaxException

@AndroidEntryPoint
class EpisodeSourcesFragment :
        Hilt_WebSourceFragment<EpisodeSourcesBinding>() {
	companion object {
		fun newInstance(
			contentDetail: ContentDetail,
			seasonNumber: String,
			contentType: ContentType2,
			episode: Episode
		): EpisodeSourcesFragment = EpisodeSourcesFragment().apply {
			// The contentDetail, episode and seasonNumber keys match the property names because
			// the argument-provider delegates look values up by prop.name.
			val args = Bundle().apply {
				putSerializable("contentDetail", contentDetail)
				putSerializable("episode", episode)
				putString("seasonNumber", seasonNumber)
				putArgument(
					"content_type_args",
					contentType
				)
			}
			arguments = args
		}
	}

	private val viewModel: EpisodeSourcesViewModel by viewModels()
	private val episode: Episode by EpisodeArgumentProvider(Episode.EMPTY)
	private val contentDetail: ContentDetail by ContentDetailArgumentProvider(
		ContentDetail.EMPTY
	)
	/**
	 * Falls back to an empty string when no season number was passed.
	 */
	private val seasonNumber: String by
		SeasonNumberArgumentProvider("")

	private val freeAdapter by lazy { WebSourceAdapter(::checkAndRunDeepLink) }
	private val premiumAdapter by lazy { WebSourceAdapter(::checkAndRunDeepLink) }
	private val subscribedAdapter by lazy { WebSourceAdapter(::checkAndRunDeepLink) }
	private var spanCount: Int = 0

	override fun onStart() {
		super.onStart()
		// The window exists only when the fragment is shown as a dialog; it is stretched to full
		// screen over a black background.
		dialog?.window?.apply {
			setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
			setBackgroundDrawable(ColorDrawable(Color.BLACK))
		}
	}

	override fun getSpanCount(): Int {
		return spanCount
	}

	override fun inflateBinding(
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = EpisodeSourcesBinding.inflate(
		layoutInflater,
		container,
		false
	)

	override fun bindView(binding: EpisodeSourcesBinding) = with(binding) {
		rvFree.addSpacing(resources.getDimensionPixelSize(R.dimen.margin_8dp))
		rvPremium.addSpacing(resources.getDimensionPixelSize(R.dimen.margin_8dp))
		rvSubscribed.addSpacing(resources.getDimensionPixelSize(R.dimen.margin_8dp))
		with(viewModel) {
			// Each list observer attaches its adapter and hides both the section label and the
			// list when the list is empty.
			movies.observe(viewLifecycleOwner) {
				rvFree.adapter = freeAdapter
				freeAdapter.submitList(it)
				tvFreeLabel.showIf(it.isNotEmpty())
				rvFree.showIf(it.isNotEmpty())
			}
			series.observe(viewLifecycleOwner) {
				rvPremium.adapter = premiumAdapter
				premiumAdapter.submitList(it)
				tvPremiumLabel.showIf(it.isNotEmpty())
				rvPremium.showIf(it.isNotEmpty())
			}
			extras.observe(viewLifecycleOwner) {
				rvSubscribed.adapter = subscribedAdapter
				subscribedAdapter.submitList(it)
				tvSubscribedLabel.showIf(it.isNotEmpty())
				rvSubscribed.showIf(it.isNotEmpty())
			}
			loading.observe(viewLifecycleOwner) {
				loader.showIf(it)
				// Focus moves only after loading ends; posting defers it until the RecyclerView
				// has laid out its items.
				if (it) return@observe

				// Priority is free, then subscribed, then premium: with no movies but some extras,
				// the first subscribed item gets focus.
				when {
					hasMovies -> rvFree.post { rvFree.focusItem(0) }
					hasExtras -> rvSubscribed.post { rvSubscribed.focusItem(0) }
					else -> rvPremium.post { rvPremium.focusItem(0) }
				}
			}
			detail.observe(viewLifecycleOwner) {
				// Movies show only their title, placed in the subtitle view; other types fill
				// subtitle, title and info.
				when (it.contentType) {
					ContentType2.MOVIES -> {
						tvSubtitle.text = it.title
						tvSubtitle.show()
					}
					else -> {
						tvSubtitle.text = it.subtitle
						tvSubtitle.show()
						tvTitle.text = it.title
						tvTitle.show()
						tvInfo.text = it.info
						tvInfo.show()
					}
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Info formats season_number_show with the season and episode numbers; MOVIES is given as
		// the content type default.
		viewModel.loadContent(
			slug = contentDetail.slug,
			title = contentDetail.name,
			subtitle = episode.name,
			info = getString(
				R.string.season_number_show,
				seasonNumber,
				episode.number.toString()
			),
			episodeNumber = episode.number.toString(),
			episodeName = episode.name,
			seasonNumber = seasonNumber,
			contentType = requireArguments().getArgument(
				"content_type_args",
				ContentType2.MOVIES,
				ContentType2::class.java
			),
			contentDetail = contentDetail
		)
	}

	private fun checkAndRunDeepLink(webSourceItem: WebSourceDeepLink) {
		val deepLink = webSourceItem.link
		val fallback = webSourceItem.appDownloadLink

		webSourceItem.formats.formatList.forEach {
			val format = it.format
			val price = it.price
		}

		// A non-empty episode records a viewed event, otherwise a selected event; this runs before
		// the link check, so it happens even when launch fails.
		if (episode != Episode.EMPTY) {
			viewModel.trackFormatViewed(
				webSourceItem.formats,
				webSourceItem.source
			)
		} else {
			viewModel.trackFormatSelected(
				webSourceItem.formats,
				webSourceItem.source
			)
		}

		if (deepLink.isEmpty()) {
			binding.error.show()
			AppLogger.logError("Empty deeplink source.")
			return
		}

		// Backslashes are stripped before parsing; clearing component and selector leaves the
		// intent to be resolved by its action and data alone.
		try {
			startActivity(
				Intent.parseUri(
					deepLink.replace("\\", ""),
					0
				)
					.apply {
						component = null
						selector = null
					}
					.addFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK or
							Intent.FLAG_ACTIVITY_CLEAR_TASK
					)
			)
		} catch (e: ActivityNotFoundException) {
			if (fallback.isEmpty()) {
				binding.error.show()
				return
			}
			try {
				startActivity(
					Intent(
						Intent.ACTION_VIEW,
						Uri.parse(fallback)
					)
				)
			} catch (e2: ActivityNotFoundException) {
				binding.error.show()
				AppLogger.logError("No activity for fallback link. ex: $e2")
			}
		} catch (e: URISyntaxException) {
			binding.error.show()
			AppLogger.logError("Invalid URI. ex: $e")
		} catch (e: Exception) {
			binding.error.show()
			AppLogger.logError("Unknown error. ex: $e")
		}
	}
}
