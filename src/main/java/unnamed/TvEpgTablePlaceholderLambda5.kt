package unnamed

import androidx.compose.foundation.layout.e
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/**
 * Draws a Modifier.e() block with key 539134248, matching its field in the singletons object.
 */
internal object TvEpgTablePlaceholderLambda5 : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end both sit behind isTraceInProgress checks, bracketing the block
            // so the span covers only its composition.
            if (isTraceInProgress()) {
                traceEventStart(
                    539134248, changed, -1,
                    "com.lorbetor.features.epg.view.ComposableSingletons\$TvEpgTablePlaceholderKt.lambda-5.<anonymous> (TvEpgTablePlaceholder.kt:158)"
                )
            }
            PlaceholderBlock(Modifier.e())
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        content(p1, p2)
    }
}
