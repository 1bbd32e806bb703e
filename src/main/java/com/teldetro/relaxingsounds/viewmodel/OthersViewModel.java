/*
 * Supplies the settings layout with localized labels, account state and the offline-mode flag
 * through one OthersObservable. Label getters look their keys up on every read, and the end date
 * and language name are read from the stored Meta on every read, so nothing is cached.
 * onLanguageChanged is the refresh: it recomputes isPremium and tells the binding to re-read
 * everything.
 */
package com.teldetro.relaxingsounds.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.helper.ClientPreferences;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.model.Meta;

/**
 * Texts and state of the Others (settings) screen.
 */
public class OthersViewModel extends BaseViewModel {
    /**
     * Final and public so the fragment's binding and click handler use one instance; the click
     * handler reads isPremium to choose between toggling and the upsell.
     */
    public final OthersObservable observable = new OthersObservable();

    @Override
    protected void onLanguageChanged() {
        // isPremium is set only at construction and here, so the account state the screen shows
        // changes only with this call.
        observable.isPremium.set(!Utils.isFreeUser());
        // notifyChange with no property id reports that all properties changed, so every @Bindable
        // text is read again in the new language.
        observable.notifyChange();
    }

    public class OthersObservable extends BaseObservable {
        public final ObservableBoolean isPremium = new ObservableBoolean(!Utils.isFreeUser());

        /**
         * The offline-mode switch.
         */
        public boolean isChecked() {
            return preferences().isOfflineModeEnabled();
        }

        public void setChecked(boolean checked) {
            preferences().setOfflineModeEnabled(checked);
        }

        @Bindable
        public String getStandartAccount() {
            return text("OTHERS_SCREEN_STANDART_ACCOUNT_LABEL");
        }

        @Bindable
        public String getStandartAccountDesc() {
            return text("OTHERS_SCREEN_STANDART_ACCOUNT__DESCRIPTION_LABEL");
        }

        @Bindable
        public String getGoPremiumText() {
            return text("OTHERS_SCREEN_GO_PREMIUM_ACCOUNT_LABEL");
        }

        @Bindable
        public String getPremiumAccount() {
            return text("OTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL");
        }

        @Bindable
        public String getPremiumAccountDesc() {
            return text("OTHERS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION_LABEL");
        }

        @Bindable
        public String getPremiumAccountIndicator() {
            return text("OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL");
        }

        @Bindable
        public String getPackageBought() {
            return text("OTHERS_SCREEN_PREMIUM_BUY_DESCRIPTION_LABEL");
        }

        @Bindable
        public String getPremiumEndDate() {
            Meta meta = preferences().getMeta();
            // Null when no Meta is stored; the date string is passed through unformatted.
            return meta == null ? null : meta.getCurrent_subscription_expiration_date();
        }

        @Bindable
        public String getManageSubscriptions() {
            return text("PREMIUM_MANAGE_SUBSCRIPTIONS_TEXT");
        }

        @Bindable
        public String getOfflineModeText() {
            return text("OTHERS_SCREEN_OFFLINE_MODE_LABEL");
        }

        @Bindable
        public String getAppLanguageLabel() {
            return text("OTHERS_SCREEN_PREMIUM_LANGUAGE_LABEL");
        }

        @Bindable
        public String getLanguageText() {
            Meta meta = preferences().getMeta();
            // Null when either the Meta or its user language is missing, so both checks guard the
            // getName call.
            return meta == null || meta.getUser_language() == null ? null : meta.getUser_language().getName();
        }

        @Bindable
        public String getContactLabel() {
            return text("OTHERS_SCREEN_CONTACT_LABEL");
        }

        @Bindable
        public String getContactUsText() {
            return text("OTHERS_SCREEN_CONTACT_US_LABEL");
        }

        @Bindable
        public String getRateAppText() {
            return text("OTHERS_SCREEN_VOTE_APP_LABEL");
        }

        @Bindable
        public String getAppInfoLabel() {
            return text("OTHERS_SCREEN_APP_GENERAL_INFORMATION_LABEL");
        }

        @Bindable
        public String getAboutSubscriptionsText() {
            return text("OTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL");
        }

        @Bindable
        public String getPrivacyPolicyText() {
            return text("OTHERS_SCREEN_TERMS AND PRIVACY_LABEL");
        }

        @Bindable
        public String getPlayIntroText() {
            return text("OTHERS_SCREEN_REPEAT INTRO_LABEL");
        }

        private String text(String key) {
            // Every label goes through this lookup on each read; a key must match a static-string
            // key exactly.
            return Utils.getStaticString(key);
        }

        private ClientPreferences preferences() {
            // Fetched from the application singleton on each call rather than held, so the
            // observable keeps no preferences reference of its own.
            return RelaxingSounds.Companion.getInstance().getClientPreferences();
        }
    }
}
