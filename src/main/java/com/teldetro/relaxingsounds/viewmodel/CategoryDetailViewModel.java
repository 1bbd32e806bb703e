/*
 * Loads the sounds of one category into a LiveData. getCategoryDetail remembers the requested id,
 * so onLanguageChanged can repeat the same request after a language switch. Results arrive
 * asynchronously and replace the published list on success.
 */
package com.teldetro.relaxingsounds.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.http.BaseCallback;
import com.teldetro.relaxingsounds.http.RestController;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.model.SoundResponse;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryDetailViewModel extends BaseViewModel {
    private final MutableLiveData<List<Sound>> data = new MutableLiveData<>();
    /**
     * Last requested id; it stays 0 until the first call, so a language change before then
     * requests id 0.
     */
    private int categoryId;

    public LiveData<List<Sound>> getCategoryDetail(final int id) {
        categoryId = id;

        Trace trace = FirebaseHelper.getInstance().firebasePerformance("getSoundsForDetail");
        Call call = RestController.getINSTANCE().getHttpService().getSounds(null, id, "-is_free", token());
        ((Object[]) call.request().tag())[0] = trace;

        // No loading flag is passed and no show-loading is posted here, yet hide-loading is posted
        // on every response.
        call.enqueue(new BaseCallback<SoundResponse>(null) {
            @Override
            public void onResponseReceived(Call<SoundResponse> call, Response<SoundResponse> response) {
                EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
                // Unlike the categories screen, an empty list is accepted and published.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    data.setValue(response.body().getData());
                }
            }
        });
        return data;
    }

    @Override
    protected void onLanguageChanged() {
        getCategoryDetail(categoryId);
    }
}
