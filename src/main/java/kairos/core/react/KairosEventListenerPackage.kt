package kairos.core.react

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ViewManager
import manager.eventbus.EventBus
import manager.eventbus.EventModel

class KairosEventListenerPackage : com.facebook.react.ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(KairosEventListenerModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager> = emptyList()
}

/**
 * The page's events: each is published on the EventBus with its type and data, on the main
 * thread, as the screen acts on them.
 */
class KairosEventListenerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    private val main = Handler(Looper.getMainLooper())

    override fun getName(): String = "KairosEventListener"

    @ReactMethod
    fun sendEvent(type: Int, data: ReadableMap?) {
        val event = EventModel(type, data?.toHashMap())
        main.post { EventBus.publish(event) }
    }
}
