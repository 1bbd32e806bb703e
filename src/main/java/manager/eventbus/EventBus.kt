package manager.eventbus

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * The kairos event bus. Events reach the subscribers on the thread that publishes them; only
 * subscribers present at that moment get them.
 */
object EventBus {
    private val publisher = PublishSubject.create<EventModel>().toSerialized()

    fun publish(event: EventModel) {
        publisher.onNext(event)
    }

    fun subscribe(consumer: Consumer<EventModel>): Disposable = publisher.subscribe(consumer)
}
