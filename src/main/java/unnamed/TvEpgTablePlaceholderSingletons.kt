/*
 * Holds reassignable references to the table placeholder bodies, each starting as its matching
 * top-level lambda, where bodies one and three draw cell-sized blocks and the tenth nests a whole
 * PACKAGES table placeholder.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Each field holds one placeholder body.
 */
internal object TvEpgTablePlaceholderSingletons {
    /**
     * Because these are var, a reader gets whatever body is currently stored, which need not be
     * the default.
     */
    var placeholderLambda1: @Composable () -> Unit = TvEpgTablePlaceholderLambda1
    var placeholderLambda2: @Composable () -> Unit = TvEpgTablePlaceholderLambda2
    var placeholderLambda3: @Composable () -> Unit = TvEpgTablePlaceholderLambda3
    var placeholderLambda4: @Composable () -> Unit = TvEpgTablePlaceholderLambda4
    var placeholderLambda5: @Composable () -> Unit = TvEpgTablePlaceholderLambda5
    var placeholderLambda6: @Composable () -> Unit = TvEpgTablePlaceholderLambda6
    var placeholderLambda7: @Composable () -> Unit = TvEpgTablePlaceholderLambda7
    var placeholderLambda8: @Composable () -> Unit = TvEpgTablePlaceholderLambda8
    var placeholderLambda9: @Composable () -> Unit = TvEpgTablePlaceholderLambda9
    /**
     * JvmField exposes only this one to Java as a plain field, without getter or setter.
     */
    @JvmField
    var placeholderLambda10: @Composable () -> Unit = TvEpgTablePlaceholderLambda10
}
