// Stand-in for React Native's Promise: the answer of a native method to the page.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
