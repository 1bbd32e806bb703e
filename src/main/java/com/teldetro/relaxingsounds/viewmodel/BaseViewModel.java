/*
 * Loads the server's language pack, a map of static text keys, into client preferences and then
 * calls the subclass hook onLanguageChanged so each screen reloads its text or data. getStaticKeys
 * skips the request and calls the hook at once when the language code is empty or the shared
 * loaded flag is set. Otherwise it enqueues a request tagged with a performance trace. On a
 * successful non-null body it saves the keys, copies the subscription expiration date into the
 * stored Meta, clears the flag and calls the hook. staticKeys and token read from the same
 * preferences singleton.
 */
package com.teldetro.relaxingsounds.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.http.BaseCallback;
import com.teldetro.relaxingsounds.http.RestController;
import com.teldetro.relaxingsounds.model.Meta;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseViewModel extends ViewModel {
    protected abstract void onLanguageChanged();

    /**
     * Static, so every subclass instance shares it; when true, getStaticKeys only calls the hook,
     * and a successful load sets it back to false.
     */
    public static boolean isLanguagePackLoaded;

    public void getStaticKeys(String languageCode, final ObservableBoolean dataLoading) {
        // An empty language code means nothing to fetch, so subclasses refresh from the stored
        // keys. languageCode must not be null.
        if (languageCode.equals("")) {
            onLanguageChanged();
            return;
        }

        if (isLanguagePackLoaded) {
            onLanguageChanged();
            return;
        }

        Trace trace = FirebaseHelper.getInstance().firebasePerformance("getStaticKeys");
        // The server gets the requested language code plus the bearer token built by token().
        Call call = RestController.getINSTANCE().getHttpService().getStaticKeys(languageCode, token());
        // the request tag is an Object[] slot holding the performance trace
        ((Object[]) call.request().tag())[0] = trace;
        call.enqueue(new BaseCallback<Map<String, String>>(dataLoading) {
            @Override
            public void onResponseReceived(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                // Hide-loading is posted for every received response, before success is checked.
                EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
                if (response.isSuccessful() && response.body() != null) {
                    RelaxingSounds.Companion.getInstance().getClientPreferences().setStaticKeys(response.body());
                    Meta meta = RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta();
                    // The expiration date comes out of the key map itself; if the key is absent,
                    // null is stored into Meta.
                    meta.setCurrent_subscription_expiration_date(response.body().get("current_subscription_expiration_date"));
                    RelaxingSounds.Companion.getInstance().getClientPreferences().setMetaObject(meta);
                    // The hook runs only on success, so a failed request leaves subclasses showing
                    // their previous data.
                    isLanguagePackLoaded = false;
                    onLanguageChanged();
                }
            }
        });
    }

    protected Map<String, String> staticKeys() {
        return RelaxingSounds.Companion.getInstance().getClientPreferences().getStaticKeys();
    }

    protected String token() {
        // Produces "Bearer " followed by the stored API token, so the stored Meta must be present.
        return "Bearer " + RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getApi_token();
    }
}
