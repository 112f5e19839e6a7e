/*
 * Holds the service list in one field, replaced whole on each change under the instance lock. add
 * and remove rebuild the list with the subscribed flag changed on entries with that slug, and
 * leave it unchanged when no entry matches.
 */
package unnamed

import javax.inject.Inject
import local.SubscriptionsLocalDataSource

/** The streaming services and whether the user subscribes to each, kept in memory. */
class SubscriptionsLocalDataSourceImpl @Inject constructor() : SubscriptionsLocalDataSource {

    private var subscriptions: List<Subscription> = emptyList()

    @Synchronized
    override fun get(): List<Subscription> = subscriptions

    @Synchronized
    override fun set(subscriptions: List<Subscription>) {
        this.subscriptions = subscriptions
    }

    @Synchronized
    override fun add(slug: String) {
        // map builds a new list, so a list already returned by get is not changed by later add or
        // remove calls.
        subscriptions = subscriptions.map { if (it.slug == slug) it.copy(subscribed = true) else it }
    }

    @Synchronized
    override fun remove(slug: String) {
        subscriptions = subscriptions.map { if (it.slug == slug) it.copy(subscribed = false) else it }
    }
}
