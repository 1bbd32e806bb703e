/*
 * Runs a background service that waits up to a minute for Adjust attribution, then reports it to
 * the app's backend. Each start creates a timer that checks every 500 ms. The first tick that
 * finds attribution sends the Adjust adid if it differs from the stored one, saves the tracker
 * name, and requests a deep link with the attribution serialized as JSON. A successful deep link
 * response is posted to EventBus, and the service stops itself when the timer ends.
 */
package com.teldetro.relaxingsounds.helper;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.adjust.sdk.Adjust;
import com.google.gson.Gson;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.http.RestController;
import com.teldetro.relaxingsounds.model.DeepLink;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdjustService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new CountDownTimer(60 * 1000, 500) {
            // Guards the per-timer work, so attribution is reported once even though ticks keep
            // arriving for the rest of the minute.
            boolean hasResponseReceived = false;

            @Override
            public void onTick(long millisUntilFinished) {
                if (!hasResponseReceived && Adjust.getAttribution() != null) {
                    sendAdjustAdId();
                    hasResponseReceived = true;
                    Map<String, String> params = new HashMap<>();
                    params.put("adjust_attributes", new Gson().toJson(Adjust.getAttribution()));
                    if (Adjust.getAttribution() != null)
                        RelaxingSounds.Companion.getInstance().getClientPreferences().setAdvertiseAttribution(Adjust.getAttribution().trackerName);
                    getDeepLink(params);
                }
            }

            @Override
            public void onFinish() {
                AdjustService.this.stopSelf();
            }
        }.start();

        // The timer runs on its own, so the default Service result is returned; a second start
        // command creates a second, independent timer.
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendAdjustAdId() {
        String adjustId = RelaxingSounds.Companion.getInstance().getClientPreferences().getAdjustId();
        // Skips the call only when a non-null adid equals the stored one; a null adid is still
        // sent.
        if (Adjust.getAdid() != null && Adjust.getAdid().equals(adjustId))
            return;

        Map<String, String> params = new HashMap<>();
        params.put("adjust_adid", Adjust.getAdid());
        String token = "Bearer " + RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getApi_token();

        RestController.getINSTANCE().getHttpService().sendAdjustId(params, token).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The adid is stored only after a successful response, so a failed or rejected
                // send is tried again on the next start.
                if (response.isSuccessful())
                    RelaxingSounds.Companion.getInstance().getClientPreferences().setAdjustId(Adjust.getAdid());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    private void getDeepLink(Map<String, String> params) {
        // Both requests carry the API token from the stored metadata as a Bearer header value.
        String token = "Bearer " + RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getApi_token();
        RestController.getINSTANCE().getHttpService().deepLink(params, token).enqueue(new Callback<DeepLink>() {
            @Override
            public void onResponse(Call<DeepLink> call, Response<DeepLink> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    Logger.log("deep link api response success in service.");
                    // Kept until MainActivity takes it, which may open only later.
                    EventBus.getDefault().postSticky(response.body());
                } else
                    Logger.log("deep link api response error in service.");
            }

            @Override
            public void onFailure(Call<DeepLink> call, Throwable t) {
                Logger.log("get deeplink api failed in service.");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
