/*
 * Background IntentService; the constructor names its worker thread, and each queued intent
 * reaches onHandleIntent.
 */
package com.teldetro.relaxingsounds.service;

import android.app.IntentService;
import android.content.Intent;

public class SoundPlayerService extends IntentService {

    public SoundPlayerService() {
        super("SoundPlayerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
