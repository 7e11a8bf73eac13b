package colection.wallpaper.hd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.ContentHandlerFactory;
import java.net.URLConnection;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.HostServer;

/**
 * Runs the stub wallpaper host and updates site, with the JVM's HTTP proxy pointed at it.
 */
public abstract class StubHostTest {
    private static HttpServer server;

    @BeforeClass
    public static void startHost() throws Exception {
        // Port 0 lets the system pick a free port.
        server = HostServer.start(0);
        try {
            // As on Android, getContent() gives the body's stream whatever its type; the JDK would
            // give an image producer for images.
            URLConnection.setContentHandlerFactory(new ContentHandlerFactory() {
                @Override
                public ContentHandler createContentHandler(String mimetype) {
                    return new ContentHandler() {
                        @Override
                        public Object getContent(URLConnection connection) throws IOException {
                            return connection.getInputStream();
                        }
                    };
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test class in this JVM
        }
        // Every plain http address, whatever its host, goes through this proxy to the stub server.
        // https is not covered.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopHost() {
        server.stop(0);
    }

    /** Runs the main looper, frames included, until done holds; background work goes on meanwhile. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms real sleep plus 20 ms of looper time each, so at least 5 s of real
        // time before giving up.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            // Advancing the looper clock runs delayed posts and frames. The sleep gives background
            // threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The text of the latest toast, plain or shown with the toat layout. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast built with the custom layout has a view, and its text is read from toast_tv.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
