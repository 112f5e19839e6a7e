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
 * Modifier.e() block; key -394636934 here must equal the one its field passes to
 * createComposableLambda.
 */
internal object TvEpgTablePlaceholderLambda6 : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun content(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Reached only when bit 1 is the sole set bit of changed under mask 0xb and the
            // composer is skipping.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -394636934, changed, -1,
                    "com.lorbetor.features.epg.view.ComposableSingletons\$TvEpgTablePlaceholderKt.lambda-6.<anonymous> (TvEpgTablePlaceholder.kt:175)"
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
