/*
 * Exposes the mix screen title for data binding, read live from the stored static keys. After a
 * language pack load, notifyFields makes bound views read it again.
 */
package com.teldetro.relaxingsounds.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class MainViewModel1 extends BaseViewModel {
    public final MainObservable mainObservable = new MainObservable();

    @Override
    protected void onLanguageChanged() {
        mainObservable.notifyFields();
    }

    public class MainObservable extends BaseObservable {
        private String title;

        @Bindable
        public String getTitle() {
            // The title is looked up on every read, so it reflects whatever keys are stored at
            // that moment.
            return staticKeys().get("MIX_SCREEN_NAVIGATION_TITLE");
        }

        void notifyFields() {
            notifyChange();
        }
    }
}
