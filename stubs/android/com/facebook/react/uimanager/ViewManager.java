// Stand-in for React Native's ViewManager.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}
