package manager.eventbus

/**
 * An event of the kairos bus: its type and its data.
 */
class EventModel(val type: Int, val data: Any?)
