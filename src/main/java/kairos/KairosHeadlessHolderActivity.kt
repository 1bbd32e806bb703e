package kairos

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import manager.eventbus.EventBus
import manager.eventbus.EventModel

open class KairosHeadlessHolderActivity : AppCompatActivity() {
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close this holder once the event bus posts the matching event type
        subscription = EventBus.subscribe(Consumer<EventModel> {
            // Any other event type is ignored and the activity stays open.
            when (it.type) {
                1531563520 -> {
                    finish()
                }
            }
        })
    }

    // The subscription ends with this instance
    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    // Back navigation is disabled
    override fun onBackPressed() {

    }
}
