/*
 * Helpers that the Robolectric tests share: pointing the app's HTTP URLs at a loopback server,
 * starting such servers, running the paused main looper until a condition holds, setting all-files
 * access, and reading toasts and started activities. Tests start a server first and then hand it
 * to useServer. Results that arrive from other threads, such as HTTP answers, are awaited with
 * idleUntil, which nextStarted also uses.
 */
package com.calrezo.dzxc.tpin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Shared test helpers: servers on loopback and running the main looper until something holds. */
public final class TestSupport {
    /**
     * Counts requests served by the latest fixedServer. It is static and is reset only when
     * fixedServer starts another server. It is atomic because the server's own thread increments
     * it while the test thread reads it.
     */
    public static final AtomicInteger requests = new AtomicInteger();

    /** Points the app's HTTP layer (relative and absolute URLs) at the given server. */
    public static void useServer(HttpServer server) {
        // With no server, both URLs point at port 9 on loopback, which
        // serverDown_givesRequestError expects to fail as a request error. The base URL ends in a
        // slash; the host does not.
        String url = "http://127.0.0.1:" + (server == null ? 9 : server.getAddress().getPort());
        System.setProperty("rxhttp.baseUrl", url + "/");
        System.setProperty("rxhttp.host", url);
    }

    public static HttpServer stubServer() throws IOException {
        // Both paths are resolved against the working directory of the test run.
        return StubServer.start(0, Paths.get("stubs/server/data"), Paths.get("target/test-feedback.txt"));
    }

    /** A server that answers every request with the given status and body, counting requests. */
    public static HttpServer fixedServer(int status, String body) throws IOException {
        requests.set(0);
        // Port 0 lets the system pick a free port, which useServer later reads back through
        // getAddress. No executor is set, so the handler runs on the server's own thread.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count, not the character count, so a non-ASCII
            // body is framed correctly; close ends the exchange.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the main looper (its delays too) until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is measured in wall-clock time, while each pass advances the main looper's
        // clock by 100 ms and runs the tasks due in that window, delayed ones included. The
        // condition is checked before the first pass, so a condition that already holds returns
        // without running the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                // The short real sleep lets threads other than the main one, such as HTTP clients,
                // post their results between passes.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Grants or refuses all-files access (MANAGE_EXTERNAL_STORAGE), which the system settings give. */
    public static void allFilesAccess(boolean allowed) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        int uid = android.os.Process.myUid();
        if (android.os.Environment.getExternalStorageDirectory() != null) {
            // Environment.isExternalStorageManager() reads the first external dir of the user
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("external");
        }
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(),
                allowed ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
    }

    /** The text of the latest toast, after the main looper has run (utilcode posts its toasts). */
    public static String latestToast() {
        // Idling first runs toasts still waiting on the main queue; null means that no toast has
        // been shown at all.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // A toast built with a custom view can have no recorded text, so the message TextView
        // inside that view is read instead; a custom view without that id gives null.
        if (text == null && toast.getView() != null) {
            android.widget.TextView view = toast.getView().findViewById(android.R.id.message);
            text = view == null ? null : view.getText().toString();
        }
        return text;
    }

    /** Waits for the activity to start another and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the lambda keeps it in a
        // one-element array instead of calling again. If nothing starts, idleUntil fails after 10
        // s.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private TestSupport() {
    }
}
