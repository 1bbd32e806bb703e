/*
 * Wraps three backend calls made through one NetworkFactory taken from Koin when the object is
 * built, so Koin must already be started by then. Only the gift check reports back, through a
 * LiveData posted from the response callbacks. The decline and feedback posts share a listener
 * that drops every outcome.
 */
package com.teldetro.relaxingsounds.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.teldetro.ares.data.model.BackendSubscriptionResult;
import com.teldetro.ares.network.AresApiCallException;
import com.teldetro.ares.network.AresNetworkResponseListener;
import com.teldetro.ares.network.NetworkFactory;

import org.koin.core.context.GlobalContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import okhttp3.Response;

/**
 * Asks the backend whether the premium gift of a deep link applies, declines it or sends the
 * comment of a low rating. giftObserver gets {"getGift": applies} for an answer and
 * {"failed": true} when there is none.
 */
public class RateViewModel {
    private final MutableLiveData<Map<String, Boolean>> gift = new MutableLiveData<>();
    /**
     * Exposed as plain LiveData so observers cannot post; callers watch giftObserver after calling
     * getGift.
     */
    public final LiveData<Map<String, Boolean>> giftObserver = gift;

    private final NetworkFactory networkFactory = GlobalContext.get().getKoin()
            .get(JvmClassMappingKt.getKotlinClass(NetworkFactory.class), null, null);

    /**
     * The suffix travels as the deeplink query parameter.
     */
    public void getGift(String deepLinkSuffix) {
        networkFactory.call("devices/makepremium", NetworkFactory.RequestType.GET, null,
                Collections.singletonMap("deeplink", deepLinkSuffix), null, new AresNetworkResponseListener() {
                    @Override
                    public void OnSuccess(Response response) {
                        try {
                            BackendSubscriptionResult result = new Gson().fromJson(response.body().string(), BackendSubscriptionResult.class);
                            // Boolean.TRUE.equals turns a null success into false, so {"getGift":
                            // false} covers both a refusal and a missing flag. postValue is used
                            // because the callback may arrive off the main thread; two posts
                            // before delivery leave only the second.
                            gift.postValue(Collections.singletonMap("getGift", Boolean.TRUE.equals(result.getSuccess())));
                        } catch (IOException e) {
                            gift.postValue(Collections.singletonMap("failed", true));
                        }
                    }

                    @Override
                    public void OnFail(AresApiCallException aresApiCallException) {
                        gift.postValue(Collections.singletonMap("failed", true));
                    }

                    @Override
                    public void OnNetworkError() {
                        gift.postValue(Collections.singletonMap("failed", true));
                    }
                });
    }

    public void declineGift(String deepLinkSuffix) {
        Map<String, String> body = new HashMap<>();
        body.put("channel", deepLinkSuffix);
        // Here the suffix goes in the body as channel, not as deeplink.
        networkFactory.call("devices/declinegiftpayment", NetworkFactory.RequestType.POST, body, null, null, ignoreAnswer);
    }

    /**
     * The comment the gift dialog asks for after a low rating; empty text sends nothing.
     */
    public void sendFeedback(String comment, int rate) {
        // Returns before any request when the comment is empty; rate is sent unchanged as index,
        // boxed, hence the Object-valued map.
        if (comment.isEmpty()) return;
        Map<String, Object> body = new HashMap<>();
        body.put("comment", comment);
        body.put("index", rate);
        networkFactory.call("devices/rate/feedback", NetworkFactory.RequestType.POST, body, null, null, ignoreAnswer);
    }

    /**
     * A field initializer, so it is set at construction, before declineGift or sendFeedback can
     * run.
     */
    private final AresNetworkResponseListener ignoreAnswer = new AresNetworkResponseListener() {
        @Override
        public void OnSuccess(Response response) {
        }

        @Override
        public void OnFail(AresApiCallException aresApiCallException) {
        }

        @Override
        public void OnNetworkError() {
        }
    };
}
