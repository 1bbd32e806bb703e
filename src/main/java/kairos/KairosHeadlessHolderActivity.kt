package kairos

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.functions.Consumer

import manager.eventbus.EventBus
import manager.eventbus.EventModel

open class KairosHeadlessHolderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close this holder once the event bus posts the matching event type
        EventBus.subscribe(Consumer<EventModel> {
            // Any other event type is ignored and the activity stays open.
            when (it.type) {
                1531563520 -> {
                    finish()
                }
            }
        })
    }

    // Back navigation is disabled
    override fun onBackPressed() {

    }
}
