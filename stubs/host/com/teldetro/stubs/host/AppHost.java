// Stand-in for Android itself in the start command: runs the app under Robolectric from the manifest's launcher activity and plays the user's and the system's part, step by step.
package com.teldetro.stubs.host;

import com.teldetro.stubs.server.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Steps, one per line (from the file in -Dsteps or standard input): wait MS, tap ID|"text"|ID N,
 * type ID text, back, screen, shot FILE.png, network on|off, push key=value ..., relaunch.
 * The top screen is printed after the start and after each step. With -Dattribution the install is
 * attributed to that Adjust tracker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    public static void main(String[] args) {
        // Library logging goes to the device log on Android, not to the screen.
        Logger.getLogger("").setLevel(Level.WARNING);
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer();
        server.start(Integer.getInteger("backend.port", 18380), Paths.get(System.getProperty("backend.data", "stubs/server/data")));
        Device device = new Device(RuntimeEnvironment.getApplication(),
                System.getProperty("device.id", Long.toHexString(Double.doubleToLongBits(Math.random()))), server);
        String tracker = System.getProperty("attribution", "");
        if (!tracker.isEmpty()) AdjustServer.attribute(RuntimeEnvironment.getApplication(), tracker, UUID.randomUUID().toString().replace("-", ""));
        try {
            device.launch();
            device.screen();
            String steps = System.getProperty("steps", "");
            BufferedReader in = new BufferedReader(steps.isEmpty() ? new InputStreamReader(System.in) : new FileReader(steps));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    step(device, line);
                    device.settle(300);
                } catch (Exception | AssertionError e) {
                    System.out.println("! " + e);
                }
                device.screen();
            }
        } finally {
            device.close();
            server.stop();
        }
    }

    private static void step(Device device, String line) throws IOException {
        String[] words = line.split("\\s+", 3);
        String arg = words.length > 1 ? line.substring(words[0].length()).trim() : "";
        switch (words[0]) {
            case "wait": device.settle(Long.parseLong(arg)); break;
            case "tap":
                if (words.length == 3 && !arg.startsWith("\"") && words[2].matches("\\d+")) device.tap(words[1], Integer.parseInt(words[2]));
                else device.tap(arg);
                break;
            case "type": device.type(words[1], words.length > 2 ? words[2] : ""); break;
            case "back": device.back(); break;
            case "screen": break;
            case "shot": device.shot(arg); break;
            case "network": device.setNetwork(arg.equals("on")); break;
            case "push": device.push(arg); break;
            case "relaunch": device.relaunch(); break;
            default: throw new IllegalArgumentException("unknown step: " + words[0]);
        }
    }
}
