/*
 * sendEvent sits on the companion, so callers need no instance; it hands params to the
 * RCTDeviceEventEmitter module of reactContext, where JavaScript listeners for eventName receive
 * them.
 */
package kairos.core.react

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends events to the page's JavaScript.
 */
class KairosEmitter {
    companion object {
        fun sendEvent(reactContext: ReactContext, eventName: String, params: WritableMap) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)
        }
    }
}
