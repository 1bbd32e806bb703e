// Stand-in for Firebase Performance's Trace: measures the time between start and stop and logs it.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Has no effect on a trace that was not started or is already stopped.
     */
    public void stop() {
        if (startTime < 0)
            return;
        Log.d("FirebasePerformance", "trace " + name + ": " + (SystemClock.elapsedRealtime() - startTime) + " ms");
        startTime = -1;
    }
}
