package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Unlike the other bodies, this one calls tvEpgTablePlaceholder with the PACKAGES category rather
 * than drawing one block.
 */
internal object TvEpgTablePlaceholderLambda10 : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Key -1975654925 must match the key placeholderLambda10 passes to
                // createComposableLambda; the string only labels the trace span.
                traceEventStart(
                    -1975654925, changed, -1,
                    "com.lorbetor.features.epg.view.ComposableSingletons\$TvEpgTablePlaceholderKt.lambda-10.<anonymous> (TvEpgTablePlaceholder.kt:247)"
                )
            }
            tvEpgTablePlaceholder(category = PlaceholderCategory.PACKAGES)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        content(p1, p2)
    }
}
