package com.teldetro.ares;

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

public class AresCoreTest extends BackendTest {
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    /**
     * Subscribed at construction, before the test method runs, so events published during init are
     * queued too. It is disposed after each test so that later tests stop feeding this queue.
     */
    private final Disposable subscription = AresBus.INSTANCE.getPublisher().subscribe(events::add);

    @After
    public void unsubscribe() {
        subscription.dispose();
    }

    private <T> T next(Class<T> type) throws InterruptedException {
        // Each poll waits up to 10 seconds. A null result means the bus stayed quiet that long,
        // which ends the loop in the assertion error.
        for (Object event; (event = events.poll(10, TimeUnit.SECONDS)) != null; )
            if (type.isInstance(event))
                return type.cast(event);
        throw new AssertionError("no " + type.getSimpleName() + " on the bus");
    }

    private static NetworkFactory networkFactory(String baseUrl) {
        return new NetworkFactory(RuntimeEnvironment.getApplication(), baseUrl + "ares/", "", "sandbox");
    }

    @Test
    public void failedCallsPublishTheirCode() throws Exception {
        networkFactory(RuntimeEnvironment.getApplication().getString(R.string.backend_url)).init(null);
        assertEquals(2, next(AresApiCallException.class).getCode());

        int closedPort;
        // Binding port 0 gets a free port. Closing the socket at once leaves that port with no
        // listener, so the call fails with NETWORK_ERROR instead of a server code.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        networkFactory("http://127.0.0.1:" + closedPort + "/").init("core-device");
        assertEquals(NetworkFactory.NETWORK_ERROR, next(AresApiCallException.class).getCode());
    }
}
