// Stand-in for React Native's ReactInstanceManager: holds the context and native modules of a page; no JavaScript runs.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final ReactApplicationContext reactContext;

    /**
     * The context is made here and each package's native modules are created with it.
     */
    private ReactInstanceManager(Builder builder) {
        reactContext = new ReactApplicationContext(builder.application);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : builder.packages)
            modules.addAll(reactPackage.createNativeModules(reactContext));
        reactContext.addNativeModules(modules);
    }

    public static Builder builder() {
        return new Builder();
    }

    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    /**
     * No page runs, so the page has no lifecycle to follow.
     */
    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
    }

    public static final class Builder {
        private final List<ReactPackage> packages = new ArrayList<>();
        private Application application;

        private Builder() {
        }

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        /**
         * No JavaScript runs here, so the bundle is not read.
         */
        public Builder setJSBundleFile(String jsBundleFile) {
            return this;
        }

        public Builder setCurrentActivity(Activity activity) {
            return this;
        }

        public Builder addPackage(ReactPackage reactPackage) {
            packages.add(reactPackage);
            return this;
        }

        public Builder setInitialLifecycleState(LifecycleState state) {
            return this;
        }

        public ReactInstanceManager build() {
            if (application == null)
                throw new IllegalStateException("Application property has not been set with this builder");
            return new ReactInstanceManager(this);
        }
    }
}
