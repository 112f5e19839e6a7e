/*
 * Stores the subscription list, which can be replaced whole or changed by adding or removing a
 * slug.
 */
package local

import unnamed.Subscription

interface SubscriptionsLocalDataSource {

    fun get(): List<Subscription>
    fun set(subscriptions: List<Subscription>)
    fun add(slug: String)
    fun remove(slug: String)
}
