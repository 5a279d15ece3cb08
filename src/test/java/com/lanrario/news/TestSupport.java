package com.lanrario.news;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import org.junit.rules.ExternalResource;

/**
 * Runs the stub news server, and waits for answers that the app posts to the main looper.
 */
public final class TestSupport {

    /** Runs the stub news server around each test; a test may stop it and start it again. */
    public static class NewsServerRule extends ExternalResource {

        private HttpServer server;

        @Override
        protected void before() throws IOException {
            start();
        }

        @Override
        protected void after() {
            stop();
        }

        public void start() throws IOException {
            server = NewsServer.start(18080, "stubs/server/news.json");
        }

        public void stop() {
            if (server != null) {
                server.stop(0);
                server = null;
            }
        }
    }

    /** Runs the main looper, its clock moving on, until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
