/*
 * Extends MutableLiveData with a counter that is bumped on every setValue, and delivers a change
 * to an observer only when its registered wrapper's version is below that counter. Wrappers are
 * looked up by the owner's class name, so owners of one class share an entry. An observer with no
 * wrapper counts as version 0 and receives any value once one has been set.
 */
package com.teldetro.relaxingsounds.helper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private Map<String, MyObserverWrapper<T>> observerWrapperMap = new HashMap<>();
    private MyObserverWrapper<T> observerWrapper;
    private int version;

    @MainThread
    public void observe(LifecycleOwner owner, final MyObserverWrapper<T> myObserverWrapper) {
        // Keyed by class name, so a second owner of the same class replaces the first owner's
        // wrapper.
        observerWrapperMap.put(owner.getClass().getName(), myObserverWrapper);
        observe(owner, myObserverWrapper.observer);
    }

    @Override
    public void observe(@NonNull final LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {

                // observerWrapper is a shared field, so a wrapper from another owner's match is
                // cleared first; without a matching key this owner has none.
                observerWrapper = null;
                for (String key : observerWrapperMap.keySet()) {
                    if (key.equals(owner.getClass().getName())) {
                        observerWrapper = observerWrapperMap.get(key);
                        break;
                    }
                }

                int lastVersion = 0;

                if (observerWrapper != null)
                    lastVersion = observerWrapper.lastVersion;
                // Take a wrapper built with version 3: after three setValue calls the counter is 3
                // and the change is held back; a fourth call makes it 4 and the change is
                // delivered.
                if (lastVersion < version) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    public void setValue(@Nullable T t) {
        // Incremented before super.setValue, because the dispatch inside that call reads the
        // counter.
        version++;
        super.setValue(t);
    }

    @MainThread
    public void call() {
        setValue(null);
    }

    public int getVersion() {
        return version;
    }

    public void removeOwner(LifecycleOwner owner) {
        String ownerName = owner.getClass().getName();

        for (String key : observerWrapperMap.keySet()) {
            if (key.equals(ownerName)) {
                // Removes the map entry whose value is this owner's wrapper.
                observerWrapperMap.values().remove(observerWrapperMap.get(ownerName));
                break;
            }
        }
    }
}
