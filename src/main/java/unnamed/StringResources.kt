/*
 * Reads string resources inside composables through resources(), with or without format arguments;
 * both only read, hence @ReadOnlyComposable.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int): String = resources().getString(id)

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String = resources().getString(id, *formatArgs)
