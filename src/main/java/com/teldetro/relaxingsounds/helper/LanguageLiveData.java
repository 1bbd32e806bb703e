/*
 * Publishes language-code changes through one static SingleLiveEvent; setting a code also clears
 * BaseViewModel's language-pack-loaded flag, so the flag reads false until something sets it
 * again.
 */
package com.teldetro.relaxingsounds.helper;

import androidx.lifecycle.MutableLiveData;

import com.teldetro.relaxingsounds.viewmodel.BaseViewModel;

public class LanguageLiveData {
    private static MutableLiveData<String> languageCode = new MutableLiveData<>();
    private static SingleLiveEvent<String> singleLiveEvent = new SingleLiveEvent<>();

    public static void setLanguageCode(String code){
        singleLiveEvent.setValue(code);
        BaseViewModel.isLanguagePackLoaded = false;
    }

    public static SingleLiveEvent<String> getLanguageCode() {
        return singleLiveEvent;
    }
}
