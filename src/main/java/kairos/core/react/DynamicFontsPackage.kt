/*
 * Implements the React Native interface by its full name because this package's own ReactPackage
 * class would shadow it. Both factories ignore reactContext and return empty lists, so no view
 * managers are added either.
 */
package kairos.core.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * The page's run-time fonts; it adds no native module.
 */
class DynamicFontsPackage : com.facebook.react.ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager> = emptyList()
}
