package unnamed

import androidx.compose.foundation.layout.k
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object TvEpgTablePlaceholderLambda1 : Function2<Composer, Int, Unit> {
    /**
     * Mask 0xb keeps bits 0, 1 and 3 of changed; a result of exactly 2 means only bit 1 among them
     * is set.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -303986418, changed, -1,
                    "com.lorbetor.features.epg.view.ComposableSingletons\$TvEpgTablePlaceholderKt.lambda-1.<anonymous> (TvEpgTablePlaceholder.kt:63)"
                )
            }
            // Sized to one table cell; both dimensions are read from ThemeDimensions each time
            // this body runs instead of being cached.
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

    override fun invoke(p1: Composer, p2: Int) {
        content(p1, p2)
    }
}
