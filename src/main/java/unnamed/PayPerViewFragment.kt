/*
 * Renders a pay-per-view screen in Compose inside a Hilt-injected fragment. It collects content
 * and loading flows from PayPerViewViewModel and shows a spinner while loading. Otherwise it shows
 * an info button, a slider carousel and one ContentRow per carousel in a LazyColumn. Clicks become
 * navigation through the injected Display commands, each given an Args object. Focus is tracked
 * with one FocusRequester per carousel and a remembered focused index, which both the first-focus
 * launch and the left-menu focus block read, while reaching the list's end asks the view model to
 * load more.
 */
package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.fragment.app.viewModels
import androidx.tv.material3.IconButton
import androidx.tv.material3.IconButtonDefaults
import com.lorbetor.features.contentInfoPlayer.navigation.DisplayContentInfoPlayerFragment
import com.lorbetor.features.home.navigation.DisplayHomeFragment
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment
import com.lorbetor.navigation.sharedCommands.DisplayViewMoreContentFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class PayPerViewFragment : Hilt_PayPerViewFragment() {

    /**
     * Overridden from the base class; nothing in this file changes it from its start value of 0.
     */
    override var sectionIndex: Int = 0
    /**
     * Fixed to the PPV channel type value, so this fragment always reports pay-per-view as its
     * content type.
     */
    override val contentType: String = ChannelType.PPV.value


    companion object {
        /**
         * Takes no arguments, so every instance starts with the same defaults.
         */
        fun newInstance(): PayPerViewFragment {
            return PayPerViewFragment()
        }
    }

    /**
     * Filled in by Hilt field injection; as lateinit, reading it before injection throws
     * UninitializedPropertyAccessException, and the same holds for the three commands below.
     */
    @Inject
    lateinit var displayContentDetailFragment: DisplayContentDetailFragment

    @Inject
    lateinit var displayViewMoreContentFragment: DisplayViewMoreContentFragment

    @Inject
    lateinit var displayInfoPlayerFragment: DisplayContentInfoPlayerFragment

    @Inject
    lateinit var displayHomeFragment: DisplayHomeFragment

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes but not the fragment's removal.
     */
    val viewModel by viewModels<PayPerViewViewModel>()

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, letting the view model react each time this fragment is
        // destroyed.
        viewModel.onFragmentDestroyed()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun CreateRootLayout() {
        // Set once a delayed first-focus request finds a row, which stops later layout passes from
        // launching more attempts.
        val isFirstItemFocused = remember { mutableStateOf(false) }
        val firstItemFocusRequester = remember { FocusRequester() }
        // Index of the carousel row that last gained focus; starts at 0, the first carousel, not
        // the slider.
        val focusedItemIndex = remember { mutableIntStateOf(0) }
        val scope = rememberCoroutineScope()


        val listState = rememberLazyListState()

        // State
        val ppvContent by viewModel.contentFlow().collectAsState(initial = DomainContent())
        // Both flows start from an empty DomainContent and false, so the first composition has
        // lists to read before anything is emitted.
        val isLoading by viewModel.loadingFlow().collectAsState(initial = false)

        // Create focus requesters for each list
        val listFocusRequesters = remember(ppvContent.carousels.size) {
            // Keyed on the carousel count: a change in count builds a new list aligned by index
            // with ppvContent.carousels, while an update of the same size keeps the old
            // requesters.
            List(ppvContent.carousels.size) { FocusRequester() }
        }

        // Observe scroll state
        val isListAtBottom by remember {
            // derivedStateOf reads layout info on every scroll but only notifies when the boolean
            // flips. Example: 6 items with last visible index 5 gives 5 >= 5, so true; with 0
            // items the index is -1 and the count check keeps it false.
            derivedStateOf {
                val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                val totalItemsCount = listState.layoutInfo.totalItemsCount
                lastVisibleIndex >= totalItemsCount - 1 && totalItemsCount > 0
            }
        }


        // Trigger load more when reaching bottom
        LaunchedEffect(isListAtBottom) {
            // The effect is keyed on the boolean, so loadMore runs once per arrival at the bottom;
            // reaching it again fires only after scrolling away first.
            if (isListAtBottom) {
                viewModel.loadMore()
            }
        }

        // Request focus action
        withLeftMenuFocus {
            // While loading, the rows are out of composition, so no request is made; getOrNull
            // returns null when the saved index is past a shorter list.
            if (!isLoading) {
                listFocusRequesters.getOrNull(focusedItemIndex.intValue)?.requestFocus()
            }
        }



        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            when {
                // listState is remembered above this branch, so the scroll position survives a
                // loading phase even though the LazyColumn leaves composition.
                isLoading -> CircularProgressIndicator()
                else -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimensions.spacing.contentStartPadding
                            )
                            .focusable(),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // Drives the filled or outlined icon swap; remembered inside the column,
                        // so it resets whenever loading hides the column.
                        val isFocused = remember { mutableStateOf(false) }
                        // Opens the info player command with a fixed informational video address.
                        IconButton(
                            onClick = {
                                displayInfoPlayerFragment.execute(
                                    DisplayContentInfoPlayerFragment.Args(
                                        "https://cdn.example/static/Informational_Vids/TV App Videos/Movies_HowTo_Vid_v1.mp4"
                                    )
                                )
                            },
                            modifier = Modifier
                                .align(Alignment.End)
                                .onFocusChanged {
                                    isFocused.value = it.isFocused
                                },
                            colors = IconButtonDefaults.colors(
                                containerColor = Color.Transparent,
                                contentColor = Color.White,
                                focusedContainerColor = Color.Transparent
                            )
                        ) {
                            Icon(
                                imageVector = if (isFocused.value) Icons.Filled.Info else Icons.Outlined.Info,
                                contentDescription = null
                            )
                        }
                        // Carousel Section
                        LazyColumn(
                            state = listState,
                            contentPadding = PaddingValues(
                                start = AppTheme.dimensions.spacing.listStartPadding,
                                bottom = AppTheme.dimensions.spacing.listBottomPadding
                            ),
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.listItemSpacing),
                            modifier = Modifier
                                .focusRequester(firstItemFocusRequester)
                                .focusRestorer()
                                .onGloballyPositioned {
                                    // This runs on every layout pass until the flag is set, and
                                    // each pass before that launches another delayed attempt. With
                                    // no carousels, getOrNull finds nothing, the flag stays false
                                    // and attempts repeat on later passes.
                                    if (!isFirstItemFocused.value) {
                                        scope.launch {
                                            // Waits 250 ms so the rows have time to compose and
                                            // attach their requesters before focus is asked for.
                                            delay(250)
                                            listFocusRequesters.getOrNull(focusedItemIndex.intValue)?.let {
                                                it.requestFocus()
                                                isFirstItemFocused.value = true
                                            }
                                        }
                                    }
                                }
                        ) {
                            item {
                                // The slider is the first lazy item, so a LazyColumn index equals
                                // the carousel index plus one, and the bottom check counts it too.
                                ContentCarousel(
                                    modifier = Modifier
                                        .focusProperties {
                                            // Setting end to Default leaves rightward focus
                                            // movement to normal traversal.
                                            end = FocusRequester.Default
                                        },
                                    list = ppvContent.slider.items,
                                    onContinueSelected = { item, channel ->
                                        val title = item.title
                                        val description = item.description
                                        val playbackInfo = EpgProgram(
                                            description = description,
                                            title = title,
                                            isFromSlider = true
                                        )
                                        viewModel.playChannel(channel, playbackInfo).invokeOnCompletion {
                                            displayHomeFragment.execute(DisplayHomeFragment.Args(false))
                                        }
                                    },
                                    onItemSelected = { sliderItem, slug, isVOD ->
                                        displayContentDetailFragment.execute(
                                            DisplayContentDetailFragment.Args(
                                                slug,
                                                isVOD,
                                                if (ContentType.MOVIES == sliderItem.sliderItemType) ContentType2.MOVIES else ContentType2.TV_SHOW
                                            )
                                        )
                                    }
                                )
                            }

                            itemsIndexed(
                                items = ppvContent.carousels,
                                key = { index, item -> "${index}_${item.title}" }
                            ) { index, carousel ->
                                ContentRow(
                                    modifier = Modifier
                                        .onFocusChanged {
                                            if (it.hasFocus) {
                                                // hasFocus is true when the row or any child is
                                                // focused, so moving between items in one row keeps
                                                // the same index.
                                                focusedItemIndex.intValue = index
                                            }
                                        }
                                        .focusRequester(listFocusRequesters[index]),
                                    contentType = ContentType2.MOVIES,
                                    contentGroup = carousel,
                                    onItemClick = { item ->
                                        displayContentDetailFragment.execute(
                                            DisplayContentDetailFragment.Args(
                                                item.slug,
                                                item.isVod,
                                                ContentType2.MOVIES)
                                        )
                                    },
                                    onViewMoreClick = { slug, group ->
                                        displayViewMoreContentFragment.execute(
                                            DisplayViewMoreContentFragment.Args(
                                                ContentType2.MOVIES,
                                                slug,
                                                ViewMoreLink(slug = slug, link = group.title)
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
