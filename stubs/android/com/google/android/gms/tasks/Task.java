// Stand-in for Play services' Task: an already finished task whose listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Throws when the task failed; read getException() instead.
     */
    public T getResult() {
        if (exception != null)
            throw new IllegalStateException("Task failed", exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Called only for a successful task.
     */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (isSuccessful())
            MAIN.post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        MAIN.post(() -> listener.onComplete(this));
        return this;
    }
}
