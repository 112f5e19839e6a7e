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
 * Modifier.e() block; key -263545309 here must equal the one placeholderLambda7 passes to
 * createComposableLambda.
 */
internal object TvEpgTablePlaceholderLambda7 : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -263545309, changed, -1,
                    "com.lorbetor.features.epg.view.ComposableSingletons\$TvEpgTablePlaceholderKt.lambda-7.<anonymous> (TvEpgTablePlaceholder.kt:195)"
                )
            }
            PlaceholderBlock(Modifier.e())
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * invoke only forwards to content, so the skip check and tracing run the same whichever entry
     * point is used.
     */
    override fun invoke(p1: Composer, p2: Int) {
        content(p1, p2)
    }
}
