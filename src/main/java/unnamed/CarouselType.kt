package unnamed

/**
 * Four kinds of carousel entry: content, view more, add subscription, subscription.
 */
enum class CarouselType {
    CONTENT,
    VIEW_MORE,
    ADD_SUBSCRIPTION,
    SUBSCRIPTION,
}
