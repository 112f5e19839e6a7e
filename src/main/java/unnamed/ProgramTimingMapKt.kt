/*
 * Puts a ProgramTiming's program, programTime and totalTime into a map, keyed by those names.
 */
package unnamed

fun ProgramTiming.toMap(): Map<String, Any> =
  mapOf(
    "program" to program,
    "programTime" to programTime,
    "totalTime" to totalTime,
  )
