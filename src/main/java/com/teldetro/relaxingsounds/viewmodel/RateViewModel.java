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
 * Asks the backend for the premium gift of a deep link, or declines it. giftObserver gets
 * {"getGift": granted} for an answer and {"failed": true} when there is none.
 */
public class RateViewModel {
    private final MutableLiveData<Map<String, Boolean>> gift = new MutableLiveData<>();
    public final LiveData<Map<String, Boolean>> giftObserver = gift;

    private final NetworkFactory networkFactory = GlobalContext.get().getKoin()
            .get(JvmClassMappingKt.getKotlinClass(NetworkFactory.class), null, null);

    public void getGift(String deepLinkSuffix) {
        networkFactory.call("devices/makepremium", NetworkFactory.RequestType.GET, null,
                Collections.singletonMap("deeplink", deepLinkSuffix), null, new AresNetworkResponseListener() {
                    @Override
                    public void OnSuccess(Response response) {
                        try {
                            BackendSubscriptionResult result = new Gson().fromJson(response.body().string(), BackendSubscriptionResult.class);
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
        networkFactory.call("devices/declinegiftpayment", NetworkFactory.RequestType.POST, body, null, null, new AresNetworkResponseListener() {
            @Override
            public void OnSuccess(Response response) {
            }

            @Override
            public void OnFail(AresApiCallException aresApiCallException) {
            }

            @Override
            public void OnNetworkError() {
            }
        });
    }
}
