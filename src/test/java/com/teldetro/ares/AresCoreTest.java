package com.teldetro.ares;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldetro.ares.data.model.AresModelWrapper;
import com.teldetro.ares.helper.CacheManager;
import com.teldetro.ares.network.AresApiCallException;
import com.teldetro.ares.network.NetworkFactory;
import com.teldetro.aresbus.AresBus;
import com.teldetro.relaxingsounds.BackendTest;
import com.teldetro.relaxingsounds.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AresCoreTest extends BackendTest {
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private final Disposable subscription = AresBus.INSTANCE.getPublisher().subscribe(events::add);

    @After
    public void unsubscribe() {
        subscription.dispose();
    }

    private <T> T next(Class<T> type) throws InterruptedException {
        for (Object event; (event = events.poll(10, TimeUnit.SECONDS)) != null; )
            if (type.isInstance(event))
                return type.cast(event);
        throw new AssertionError("no " + type.getSimpleName() + " on the bus");
    }

    private static NetworkFactory networkFactory(String baseUrl) {
        return new NetworkFactory(RuntimeEnvironment.getApplication(), baseUrl + "ares/", "", "sandbox");
    }

    @Test
    public void initPublishesTheInitModel() throws Exception {
        NetworkFactory networkFactory = networkFactory(RuntimeEnvironment.getApplication().getString(R.string.backend_url));
        networkFactory.init("core-device");
        AresModelWrapper wrapper = next(AresModelWrapper.class);
        assertEquals("InitResponse", wrapper.getName());
        JsonObject answer = JsonParser.parseString((String) wrapper.getModel()).getAsJsonObject();
        assertEquals(server.device("core-device").apiToken(), answer.getAsJsonObject("meta").get("api_token").getAsString());
        assertNotNull(networkFactory.getInitResponse());
    }

    @Test
    public void failedCallsPublishTheirCode() throws Exception {
        networkFactory(RuntimeEnvironment.getApplication().getString(R.string.backend_url)).init(null);
        assertEquals(2, next(AresApiCallException.class).getCode());

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        networkFactory("http://127.0.0.1:" + closedPort + "/").init("core-device");
        assertEquals(NetworkFactory.NETWORK_ERROR, next(AresApiCallException.class).getCode());
    }

    @Test
    public void cacheManagerKeepsValuesAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        CacheManager written = new CacheManager(context);
        written.write("text", "value");
        written.write("flag", true);
        written.write("count", 7L);
        written.setUserPremium(true);
        written.setLanguage("tr");

        CacheManager read = new CacheManager(context);
        assertEquals("value", read.read("text", ""));
        assertTrue(read.read("flag", false));
        assertEquals(7L, (long) read.read("count", 0L));
        assertTrue(read.getUserPremium());
        assertEquals("tr", read.getLanguage());
    }
}
