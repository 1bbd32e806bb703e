/*
 * Manages the user's sound mix and a countdown timer for the mix screen. The constructor first
 * pushes the stored mix to the server, then publishes it, fetching the full sound list when
 * nothing is stored. Fetched lists are cached as the user mix. MixObservable holds the chosen
 * duration string, formats the remaining time for binding, and drives an Android CountDownTimer.
 * Its timeAsLong keeps the remaining milliseconds so a stopped timer resumes where it left off. On
 * a language change the list is refetched, every bound field is re-read and resetAdapter is
 * raised. The last-language preference is cleared after a sync-triggered refetch or a language
 * change.
 */
package com.teldetro.relaxingsounds.viewmodel;

import android.os.CountDownTimer;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.relaxingsounds.BR;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.Logger;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.http.BaseCallback;
import com.teldetro.relaxingsounds.http.RestController;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.model.SoundResponse;
import com.teldetro.relaxingsounds.model.SyncSounds;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MixViewModel extends BaseViewModel {
    public final MutableLiveData<List<Sound>> myMix = new MutableLiveData<>();
    public final MixObservable observable;

    public MixViewModel(Communication.CountDownTimerListener countDownTimerListener) {
        observable = new MixObservable(countDownTimerListener);
        // The sync runs asynchronously, while getMyMix publishes any stored mix right away.
        syncUserMix();
        getMyMix();
    }

    public void syncUserMix() {
        final List<Sound> userMix = RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix();
        // With no stored mix there is nothing to sync, so no request is sent.
        if (userMix == null) return;

        final SyncSounds syncSounds = new SyncSounds();
        int size = userMix.size();
        syncSounds.setSongs(new int[size]);
        for (int i = 0; i < size; i++) {
            // Only sound ids are sent, in mix order; an empty mix sends an empty array.
            syncSounds.getSongs()[i] = userMix.get(i).getId();
        }

        Trace trace = FirebaseHelper.getInstance().firebasePerformance("syncSounds");
        Call call = RestController.getINSTANCE().getHttpService().syncSounds(syncSounds, token());
        ((Object[]) call.request().tag())[0] = trace;
        call.enqueue(new Callback<SoundResponse>() {
            @Override
            public void onResponse(Call<SoundResponse> call, Response<SoundResponse> response) {
                if (response.isSuccessful()) {
                    Logger.log("user mix synced");
                    // A non-null last language triggers one refetch of the list, and clearing it
                    // stops later syncs from repeating that refetch.
                    if (RelaxingSounds.Companion.getInstance().getClientPreferences().getLastLanguage() != null) {
                        getListLiveData();
                        RelaxingSounds.Companion.getInstance().getClientPreferences().setLastLanguage(null);
                    }
                }
            }

            // Failures are dropped: no retry and no UI change.
            @Override
            public void onFailure(Call<SoundResponse> call, Throwable t) {
            }
        });
    }

    public void getMyMix() {
        // A stored mix, even an empty one, is published as is; the server is asked only when
        // nothing is stored.
        if (RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix() != null) {
            myMix.setValue(RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix());
        } else {
            getListLiveData();
        }
    }

    private void getListLiveData() {
        Trace trace = FirebaseHelper.getInstance().firebasePerformance("getSoundsForMix");

        EventBus.getDefault().post(MainActivity.Companion.getSHOW_LOADING());

        Call call = RestController.getINSTANCE().getHttpService().getSounds("", null, "-is_free", token());
        ((Object[]) call.request().tag())[0] = trace;
        call.enqueue(new BaseCallback<SoundResponse>(null) {
            @Override
            public void onResponseReceived(Call<SoundResponse> call, Response<SoundResponse> response) {
                EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // The server list overwrites the stored user mix before it is published.
                    RelaxingSounds.Companion.getInstance().getClientPreferences().setUserMix(response.body().getData());
                    myMix.setValue(response.body().getData());
                }
            }
        });
    }

    @Override
    protected void onLanguageChanged() {
        getListLiveData();
        observable.notifyFields();
        // ObservableBoolean.set notifies only when the value changes, so a later change is
        // signalled only if something resets this to false in between.
        observable.resetAdapter.set(true);

        RelaxingSounds.Companion.getInstance().getClientPreferences().setLastLanguage(null);

        Logger.log("mix language changed");
    }

    public class MixObservable extends BaseObservable {
        public ObservableBoolean resetAdapter = new ObservableBoolean();
        private String relaxTimeText;
        /**
         * Chosen duration: plain digits mean minutes, for example "10", and any letter means
         * hours, for example "2h".
         */
        private String relaxTime;
        private String relaxRemainingTime;
        /**
         * Remaining milliseconds of the current countdown; below 1 means the next start uses the
         * full duration.
         */
        private long timeAsLong;
        private CountDownTimer timer;
        private Communication.CountDownTimerListener countDownTimerListener;
        private String timerOkButton;

        MixObservable(Communication.CountDownTimerListener countDownTimerListener) {
            this.countDownTimerListener = countDownTimerListener;
            // Default is 10 minutes, which displays as "10:00".
            relaxTime = "10";
            setDefaultCountDownTime(relaxTime, 0);
        }

        @Bindable
        public String getRelaxTimeText() {
            // The hour marker is the localized key, with "h" when that key is empty.
            String hour = Utils.getStaticString("MIX_SCREEN_TIMER_HOUR").equals("") ? "h" : Utils.getStaticString("MIX_SCREEN_TIMER_HOUR");
            // For example "2h" fills {z} with "2" in the hour template, while "10" fills {x} with
            // "10" in the minute template.
            if (relaxTime.contains(hour)) {
                relaxTimeText = Utils.getStaticString("MIX_SCREEN_TIMER_BUTTON_HOUR");
                relaxTimeText = relaxTimeText.replace("{z}", relaxTime.replace(hour, ""));
            } else {
                relaxTimeText = Utils.getStaticString("MIX_SCREEN_TIMER_BUTTON");
                relaxTimeText = relaxTimeText.replace("{x}", relaxTime);
            }

            return relaxTimeText;
        }

        @SuppressWarnings("unused")
        @Bindable
        public String getTimerOkButton() {
            return Utils.getStaticString("MIX_SCREEN_OK_BUTTON");
        }

        @SuppressWarnings("unused")
        @Bindable
        public String getRelaxRemainingTime() {
            return relaxRemainingTime;
        }

        /**
         * With no timer yet, only the display changes. Otherwise the remaining time is discarded
         * and the timer is cancelled. It restarts from the full new duration only when both
         * running and playing; if not, the full duration is displayed.
         */
        public void setTimer(String pRelaxTime, boolean isRunning, boolean isPlaying) {
            relaxTime = pRelaxTime;
            notifyPropertyChanged(BR.relaxTimeText);
            if (timer == null) {
                setDefaultCountDownTime(pRelaxTime, 0);
            } else {
                // Zeroing forces startTimer to recompute from the new relaxTime instead of
                // resuming.
                timeAsLong = 0;
                stopTimer();
                if (isRunning && isPlaying) {
                    startTimer();
                } else {
                    setDefaultCountDownTime(pRelaxTime, 0);
                }
            }
        }

        /*
        format HH:MM:SS, or MM:SS below one hour
         */
        private void setDefaultCountDownTime(String totalTime, long time) {
            // A non-null totalTime overrides the passed millis with the full duration, for example
            // "10" gives 600000 ms and "10:00", and "2h" gives "02:00:00".
            if (totalTime != null) {
                time = getRelaxTimeInMillis(totalTime);
            }

            // Each field is the total minus the larger units, for example 3,725,000 ms gives 1 h,
            // 62 minus 60 = 2 min, 3725 minus 3720 = 5 s, shown as "01:02:05".
            if (TimeUnit.MILLISECONDS.toHours(time) != 0)
                relaxRemainingTime = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(time), TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)), TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
            else
                relaxRemainingTime = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)), TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));

            notifyPropertyChanged(BR.relaxRemainingTime);
        }

        /**
         * All digits are concatenated and any letter switches to hours, so "2h" gives 120 minutes,
         * or 7,200,000 ms. A string with no digits makes Integer.valueOf throw
         * NumberFormatException.
         */
        @SuppressWarnings({"Range", "ResultOfMethodCallIgnored"})
        private long getRelaxTimeInMillis(String relaxTime) {
            String stripHourAlphabet = stripNonDigits(relaxTime);

            boolean isHour = hasTimeContainsChar(relaxTime);

            int totalMinutes = isHour ? Integer.valueOf(stripHourAlphabet) * 60 : Integer.valueOf(stripHourAlphabet);
            return totalMinutes * 60 * 1000;
        }

        /**
         * Character.isLetter also accepts non-Latin letters, so a localized hour marker counts.
         */
        private boolean hasTimeContainsChar(CharSequence countDownTime) {
            for (int i = 0; i < countDownTime.length(); i++) {
                char c = countDownTime.charAt(i);
                if (Character.isLetter(c)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Keeps only ASCII '0' to '9', codes 48 to 57; every other character, including other
         * scripts' digits, is dropped.
         */
        private String stripNonDigits(final CharSequence input) {
            final StringBuilder sb = new StringBuilder(input.length());
            for (int i = 0; i < input.length(); i++) {
                final char c = input.charAt(i);
                if (c > 47 && c < 58) {
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        public void startTimer() {
            // A positive remaining time resumes a stopped countdown; otherwise it starts from the
            // full duration.
            if (timeAsLong < 1) timeAsLong = getRelaxTimeInMillis(relaxTime);
            // Ticks every 1000 ms, and each tick stores the remaining millis so stop then start
            // resumes from there.
            timer = new CountDownTimer(timeAsLong, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeAsLong = millisUntilFinished;
                    setDefaultCountDownTime(null, millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // On finish the remaining time is reset, the listener is told, and the full
                    // duration is shown again.
                    timeAsLong = 0;
                    countDownTimerListener.onFinished();
                    setDefaultCountDownTime(relaxTime, 0);
                }
            }.start();
        }

        /**
         * Cancelling keeps timeAsLong and the timer reference, so a later startTimer resumes and
         * setTimer treats the timer as existing.
         */
        public void stopTimer() {
            if (timer != null) timer.cancel();
        }

        void notifyFields() {
            // BR._all makes binding re-read every property, including the localized texts.
            notifyPropertyChanged(BR._all);
        }
    }
}
