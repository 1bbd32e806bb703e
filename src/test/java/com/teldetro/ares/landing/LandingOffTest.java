package com.teldetro.ares.landing;

import com.teldetro.relaxingsounds.view.activity.IntroActivity;
import com.teldetro.stubs.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;

/**
 * Against a server whose meta turns the startup landing off.
 */
public class LandingOffTest extends LandingFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Path source = Paths.get("stubs/server/data");
        Path data = Files.createTempDirectory("landing-off");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator)
                Files.copy(file, data.resolve(source.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        Path init = data.resolve("init.json");
        String meta = new String(Files.readAllBytes(init), StandardCharsets.UTF_8)
                .replace("\"show_landing_page_at_startup\": true", "\"show_landing_page_at_startup\": false");
        Files.write(init, meta.getBytes(StandardCharsets.UTF_8));
        server = new BackendServer();
        server.start(Integer.getInteger("backend.port", 18380), data);
    }

    @Test
    public void startupLandingTheMetaTurnsOffDoesNotOpen() {
        device().launch();
        waitFor(IntroActivity.class);
        assertEquals(Collections.singletonList(LANDINGSTATUS.DO_NOT_OPEN), results);
    }
}
