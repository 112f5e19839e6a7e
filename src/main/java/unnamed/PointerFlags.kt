/*
 * Packs the two flags into bits 1 and 2 of a ProcessResult; both true gives 3.
 */
package unnamed

fun combinePointerFlags(
  dispatchedToAPointerInputModifier: Boolean,
  anyMovementConsumed: Boolean,
): ProcessResult = ProcessResult(
  (if (dispatchedToAPointerInputModifier) 1 else 0) or (if (anyMovementConsumed) 2 else 0)
)
