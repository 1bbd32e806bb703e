package com.teldetro.aresbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The ares event bus. Events reach the subscribers on the thread that publishes them; only
 * subscribers present at that moment get them.
 */
object AresBus {
    val publisher: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) {
        publisher.onNext(event)
    }
}
