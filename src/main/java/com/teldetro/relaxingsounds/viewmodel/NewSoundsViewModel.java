/*
 * Fetches the newest sounds into a LiveData that is reused across calls. When offline it returns
 * the LiveData untouched, with no cached fallback. When online it posts show-loading, sends the
 * request, and publishes a non-null list on success. A language change reruns the same request.
 */
package com.teldetro.relaxingsounds.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.http.BaseCallback;
import com.teldetro.relaxingsounds.http.RestController;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.model.SoundResponse;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class NewSoundsViewModel extends BaseViewModel {
    private final MutableLiveData<List<Sound>> data = new MutableLiveData<>();

    /**
     * Requests the newest sounds.
     */
    public LiveData<List<Sound>> getNewSounds() {
        // Offline, callers get whatever value is already held, which is null before the first
        // successful load.
        if (!Utils.isNetworkAvailable()) {
            return data;
        }
        EventBus.getDefault().post(MainActivity.Companion.getSHOW_LOADING());

        Trace trace = FirebaseHelper.getInstance().firebasePerformance("getNewSounds");
        Call call = RestController.getINSTANCE().getHttpService().getNewSounds("", "-is_free", token());
        ((Object[]) call.request().tag())[0] = trace;

        call.enqueue(new BaseCallback<SoundResponse>(null) {
            @Override
            public void onResponseReceived(Call<SoundResponse> call, Response<SoundResponse> response) {
                EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
                // On failure or a missing list, the previously published list stays.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    data.setValue(response.body().getData());
                }
            }
        });
        // Returned before the response arrives; observers receive the list once the callback sets
        // it.
        return data;
    }

    @Override
    protected void onLanguageChanged() {
        getNewSounds();
    }
}
