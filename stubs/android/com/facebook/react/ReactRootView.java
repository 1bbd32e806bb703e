// Stand-in for React Native's ReactRootView: shows the started component's name and the products it was given, in place of the page, and the page's close.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager reactInstanceManager;

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One line with the component name, then one line per product of the "products" bundle:
     * its key and its values.
     */
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        this.reactInstanceManager = reactInstanceManager;
        StringBuilder text = new StringBuilder(String.valueOf(moduleName));
        Bundle products = initialProperties != null ? initialProperties.getBundle("products") : null;
        if (products != null) {
            for (String key : new TreeSet<>(products.keySet())) {
                text.append('\n').append(key);
                Bundle product = products.getBundle(key);
                if (product != null) {
                    List<String> values = new ArrayList<>();
                    for (String field : new TreeSet<>(product.keySet()))
                        if (!(product.get(field) instanceof Bundle))
                            values.add(field + " " + product.get(field));
                    text.append(": ").append(String.join(", ", values));
                }
            }
        }
        TextView placeholder = new TextView(getContext());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText(text);
        removeAllViews();
        addView(placeholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(view -> callNative("KairosEventListener", "sendEvent", 1, null));
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Calls a method of a native module by their names, as the page's script does through the bridge
     * (the page's close: event type 1 to the event listener module).
     */
    private void callNative(String moduleName, String methodName, Object... args) {
        NativeModule module = reactInstanceManager.getCurrentReactContext().getNativeModule(moduleName);
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                try {
                    method.invoke(module, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
        throw new IllegalArgumentException(moduleName + " has no method " + methodName);
    }

    public void unmountReactApplication() {
        removeAllViews();
        reactInstanceManager = null;
    }

    /**
     * Null before start and after unmount.
     */
    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
