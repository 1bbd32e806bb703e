package com.teldetro.relaxingsounds.http;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app's backend. Every request carries an Object[1] tag in which callers
 * put a started performance trace; the trace is stopped when the response arrives.
 */
public class RestController {
    private static RestController INSTANCE;
    private final HttpService httpService;

    private RestController() {
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    try {
                        return chain.proceed(request);
                    } finally {
                        Object tag = request.tag();
                        if (tag instanceof Object[] && ((Object[]) tag)[0] instanceof Trace) {
                            ((Trace) ((Object[]) tag)[0]).stop();
                        }
                    }
                })
                .build();

        httpService = new Retrofit.Builder()
                .baseUrl(RelaxingSounds.Companion.getInstance().getString(R.string.backend_url) + "api/")
                .callFactory(request -> client.newCall(request.newBuilder().tag(new Object[1]).build()))
                .addConverterFactory(GsonConverterFactory.create())
                // Callers update views and LiveData from their callbacks, so these run on the main thread
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(HttpService.class);
    }

    public static synchronized RestController getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new RestController();
        }
        return INSTANCE;
    }

    public HttpService getHttpService() {
        return httpService;
    }
}
