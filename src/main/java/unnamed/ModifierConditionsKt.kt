/*
 * Chains one of two modifiers by condition; by default the false branch adds nothing.
 */
package unnamed

import androidx.compose.ui.Modifier

fun Modifier.thenIfElse(
    condition: Boolean,
    ifTrueModifier: Modifier,
    ifFalseModifier: Modifier = Modifier
) = then(if (condition) ifTrueModifier else ifFalseModifier)
