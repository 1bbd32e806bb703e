/*
 * Supplies the category list to the UI through one LiveData that is reused across calls. When
 * offline it republishes the CategoryResponse cached in client preferences. When online it posts
 * show-loading, requests the categories, and on a non-empty result caches and publishes it. A
 * language change reruns the same load, so observers of the returned LiveData receive the
 * refreshed categories. The favorite and unfavorite actions add or remove a sound in the user mix
 * kept in preferences.
 */
package com.teldetro.relaxingsounds.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.http.BaseCallback;
import com.teldetro.relaxingsounds.http.RestController;
import com.teldetro.relaxingsounds.model.CategoryResponse;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CategoriesViewModel extends BaseViewModel {
    /**
     * Loading flag for binding, handed to BaseCallback with each request.
     */
    public final ObservableBoolean isDataLoading = new ObservableBoolean();
    private final MutableLiveData<CategoryResponse> data = new MutableLiveData<>();

    public LiveData<CategoryResponse> getCategories() {
        if (!Utils.isNetworkAvailable()) {
            // Offline path sets the value synchronously from the last cached response.
            data.setValue(RelaxingSounds.Companion.getInstance().getClientPreferences().getCategoryResponse());
        } else {
            EventBus.getDefault().post(MainActivity.Companion.getSHOW_LOADING());

            Trace trace = FirebaseHelper.getInstance().firebasePerformance("getCategories");
            Call call = RestController.getINSTANCE().getHttpService().getCategories(token(), "", "promotedsongs");
            ((Object[]) call.request().tag())[0] = trace;
            call.enqueue(new BaseCallback<CategoryResponse>(isDataLoading) {
                @Override
                public void onResponseReceived(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
                    // Missing or empty data is ignored, so such a reply leaves both the published
                    // value and the cache as they were.
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        RelaxingSounds.Companion.getInstance().getClientPreferences().setCateoryResponse(response.body());
                        data.setValue(response.body());
                    }
                }
            });
        }
        // The same instance is returned on every call; in the online branch it is filled later,
        // when the response arrives.
        return data;
    }

    @Override
    protected void onLanguageChanged() {
        getCategories();
    }

    public void favoriteASound(Sound item) {
        RelaxingSounds.Companion.getInstance().getClientPreferences().addSoundToMix(item);
    }

    public void unfavoriteASound(Sound item) {
        RelaxingSounds.Companion.getInstance().getClientPreferences().removeSoundFromMix(item);
    }


}
