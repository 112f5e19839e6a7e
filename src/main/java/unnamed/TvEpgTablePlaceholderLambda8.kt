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
 * Modifier.e() block; key 2089243522 here must equal the one placeholderLambda8 passes to
 * createComposableLambda.
 */
internal object TvEpgTablePlaceholderLambda8 : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace label string only names the span; the numeric key is what ties it to this
            // body.
            if (isTraceInProgress()) {
                traceEventStart(
                    2089243522, changed, -1,
                    "com.lorbetor.features.epg.view.ComposableSingletons\$TvEpgTablePlaceholderKt.lambda-8.<anonymous> (TvEpgTablePlaceholder.kt:215)"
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
