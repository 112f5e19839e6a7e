package unnamed

import kotlin.Function

// Merges two labeled actions, preferring the values of the first one when present.
private val PairMerger: (LabeledAction<Function<Boolean>>?, LabeledAction<Function<Boolean>>) -> LabeledAction<Function<Boolean>>? = { first, second ->
    LabeledAction<Function<Boolean>>(
        first?.label ?: second.label,
        first?.action ?: second.action
    )
}
