// Stand-in for React Native's ReactRootView: shows the started component's name and the products it was given, in place of the page.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
