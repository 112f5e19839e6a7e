/*
 * Hosts a lazily composed layout on a SubcomposeLayout. A remembered items holder reads items from
 * whichever item provider was passed most recently, and each measure pass runs the caller's
 * measure policy inside a fresh scope built on that holder. When a prefetch state is given, it
 * gets a handle built from the same holder, subcompose state and scheduler, but only while the
 * layout is in composition.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.traversablePrefetchState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState

@ExperimentalFoundationApi
@Composable
fun LazyLayout(
    itemProvider: () -> LazyLayoutItemProvider,
    modifier: Modifier = Modifier,
    prefetchState: LazyLayoutPrefetchState? = null,
    measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
) {
    // rememberUpdatedState lets the once-remembered items holder always call the newest provider
    // lambda without being rebuilt when the caller passes a new one.
    val itemProviderState = rememberUpdatedState(itemProvider)
    LazyLayoutContent.provideSaveableStateHolder { holder ->
        val itemsHolder = remember { LazyItemsHolder(holder) { itemProviderState.value() } }
        // Remembered once so the subcompose state and its slots survive recomposition; the
        // prefetch handle below shares it with the same itemsHolder.
        val state = remember { SubcomposeLayoutState(LazyMeasurePolicy(
            itemsHolder = itemsHolder
        )) }
        // With no prefetch state nothing is wired for prefetching; a prefetch state without its
        // own scheduler falls back to a remembered default.
        prefetchState?.let { prefetchState ->
            val scheduler = prefetchState.prefetchScheduler ?: PrefetchSchedulers.rememberDefault()
            // The prefetch state can only prefetch while this layout is in composition
            EffectRunner.disposableEffect(
                prefetchState,
                itemsHolder,
                state,
                scheduler
            ) {
                // The handle is set when the effect starts and cleared on dispose; a change to any
                // of the four keys disposes and re-runs the effect with new values.
                prefetchState.prefetchHandleProvider =
                    PrefetchHandleProvider(itemsHolder, state, scheduler)
                object : DisposableEffectResult {
                    override fun dispose() {
                        prefetchState.prefetchHandleProvider = null
                    }
                }
            }
        }
        val layoutModifier = modifier.traversablePrefetchState(prefetchState)
        SubcomposeLayout(
            state = state,
            modifier = layoutModifier
        ) { constraints ->
            measurePolicy(
                LazyMeasureScopeImpl(
                    itemsHolder = itemsHolder,
                    subcomposeMeasureScope = this
                ),
                constraints)
        }
    }
}
