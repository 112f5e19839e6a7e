/*
 * Fixes MergingSpec to Int, passing the given two-Int merger straight through.
 */
package unnamed

class IntMergingSpec(merger: (Int, Int) -> Int) : MergingSpec<Int>(merger)
