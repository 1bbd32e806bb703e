/*
 * Base for Retrofit callbacks that ties a request's life to the dataLoading flag. The constructor
 * raises the flag, so the callback should be built right before the call is enqueued, and either
 * outcome lowers it again. Subclasses see only responses, through onResponseReceived. Failures are
 * logged here and end with a HIDE_LOADING event to MainActivity.
 */
package com.teldetro.relaxingsounds.http;

import androidx.databinding.ObservableBoolean;

import com.teldetro.relaxingsounds.helper.Logger;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps dataLoading (when given) true while the request runs; a failure hides the loading dialog,
 * since callers hide it only on a response.
 */
public abstract class BaseCallback<T> implements Callback<T> {
    private final ObservableBoolean dataLoading;

    public BaseCallback(ObservableBoolean dataLoading) {
        this.dataLoading = dataLoading;
        if (dataLoading != null) dataLoading.set(true);
    }

    public abstract void onResponseReceived(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The flag is lowered before the subclass runs. Retrofit also sends non-2xx answers to
        // onResponse, so subclasses receive those here too and have to tell them apart.
        if (dataLoading != null) dataLoading.set(false);
        onResponseReceived(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (dataLoading != null) dataLoading.set(false);
        Logger.log("request failed: " + t.getMessage());
        EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
    }
}
