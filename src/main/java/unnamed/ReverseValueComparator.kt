/*
 * Sorts subscriptions by subscribed in descending order by swapping the compared arguments.
 */
package unnamed

import kotlin.comparisons.compareValues

class ReverseValueComparator : Comparator<Subscription> {
  override fun compare(o1: Subscription, o2: Subscription): Int {
    return compareValues(o2.subscribed, o1.subscribed)
  }
}
