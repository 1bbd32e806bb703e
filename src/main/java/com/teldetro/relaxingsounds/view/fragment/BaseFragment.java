/*
 * Shared base for the screen fragments, which ties each screen to the app-wide language code. A
 * subclass first hands in its view model with setBaseViewModel and then calls
 * registerLanguageChangeObserver. From then on, each language code delivered by LanguageLiveData
 * is passed to that view model's getStaticKeys. staticKeys reads the key map held in the client
 * preferences. onDestroy detaches this fragment from LanguageLiveData before the framework
 * teardown.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.LanguageLiveData;
import com.teldetro.relaxingsounds.helper.MyObserverWrapper;
import com.teldetro.relaxingsounds.viewmodel.BaseViewModel;

import java.util.Map;

public abstract class BaseFragment extends Fragment {
    private Observer<String> observer;
    private MyObserverWrapper<String> observerWrapper;
    private BaseViewModel baseViewModel;

    public void setBaseViewModel(BaseViewModel baseViewModel) {
        this.baseViewModel = baseViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void registerLanguageChangeObserver(boolean hasEvent) {
        // Rebuilt on every call, so a second call replaces the fields and registers a further
        // wrapper on the same live data.
        observer = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A subclass may clear the view model in its own teardown, and the check turns any
                // later code change into a no-op.
                if (baseViewModel != null) {
                    baseViewModel.getStaticKeys(s, null);
                }
            }
        };
        // The observer is wrapped together with the live data's version at registration, then
        // observed with this fragment as lifecycle owner.
        observerWrapper = new MyObserverWrapper<>(observer, LanguageLiveData.getLanguageCode().getVersion());
        LanguageLiveData.getLanguageCode().observe(this, observerWrapper);
    }

    protected Map<String, String> staticKeys() {
        return RelaxingSounds.Companion.getInstance().getClientPreferences().getStaticKeys();
    }

    @Override
    public void onDestroy() {
        LanguageLiveData.getLanguageCode().removeOwner(this);
        super.onDestroy();
    }

    public abstract void exitAnim(Communication.CountDownTimerListener countDownTimerListener);
}
