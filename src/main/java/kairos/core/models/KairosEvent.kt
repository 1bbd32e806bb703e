package kairos.core.models

/**
 * Events kairos publishes on the EventBus, by type. The page's own events (type 1 closes it) come
 * on the same bus, so these types stay clear of theirs.
 */
enum class KairosEvent(val value: Int) {
    PAYWALL_OPENED(1001),
    CLOSED(1002),
    CANCELED(1003),
    SKU_NOT_FOUND(1004)
}
