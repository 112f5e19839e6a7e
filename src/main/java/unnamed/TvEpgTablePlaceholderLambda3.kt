package unnamed

import androidx.compose.foundation.layout.k
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object TvEpgTablePlaceholderLambda3 : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1241383238, changed, -1,
                    "com.lorbetor.features.epg.view.ComposableSingletons\$TvEpgTablePlaceholderKt.lambda-3.<anonymous> (TvEpgTablePlaceholder.kt:107)"
                )
            }
            // Same cell-sized block as the first body; width and height come from ThemeDimensions
            // on each run that isn't skipped.
            PlaceholderBlock(
                Modifier.k(
                    ThemeDimensions.dimensions.tableSizes().cellWidth(),
                    ThemeDimensions.dimensions.tableSizes().cellHeight()
                )
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * invoke forwards unchanged to content, so the skip check and trace pairing also apply when
     * this is called as a plain function.
     */
    override fun invoke(p1: Composer, p2: Int) {
        content(p1, p2)
    }
}
