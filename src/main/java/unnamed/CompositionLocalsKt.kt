/*
 * Composable helpers that supply one or several provided values to a block of content, plus
 * factory functions that create locals with different default strategies.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.currentComposer

@Composable
fun CompositionLocalProvider(
    value: nh4<*>,
    content: @Composable () -> Unit
) {
    // The start and end calls bracket content, so the provided value applies only while content
    // composes; skipping endProvider would leave the provider open.
    currentComposer.startProvider(value)
    content()
    currentComposer.endProvider()
}

@Composable
fun CompositionLocalProvider(
    vararg values: nh4<*>,
    content: @Composable () -> Unit
) {
    // The same bracketing for several values at once.
    currentComposer.startProviders(values)
    content()
    currentComposer.endProviders()
}

fun <T> compositionLocalOf(
    policy: SnapshotMutationPolicy<T> = og5.q(),
    defaultFactory: () -> T
): lh4<T> = ai1(policy, defaultFactory)

fun <T> computedCompositionLocalOf(
    defaultComputation: CompositionLocalAccessorScope.() -> T
): lh4<T> = ck0(defaultComputation)

fun <T> factoryCompositionLocalOf(defaultFactory: () -> T): lh4<T> = xm5(defaultFactory)
