/*
 * Pairs an observer with a version number that SingleLiveEvent compares against its counter before
 * delivering.
 */
package com.teldetro.relaxingsounds.helper;

import androidx.lifecycle.Observer;

public class MyObserverWrapper<T> {
    int lastVersion;
    final Observer<T> observer;

    public MyObserverWrapper(Observer<T> observer, int version) {
        this.observer = observer;
        this.lastVersion = version;
    }
}
