/*
 * Serves a list of apps from a local HTTP server rooted in a temporary directory and checks the
 * grid that the menu and share screens fill from it. @Before points RemoteJsonFetcher.url and
 * AppConstants.imagePathPrefix at a free local port, a test calls serve() to start listening
 * there, and @After stops the server and puts back the statics and the exception handler saved in
 * the fields. A test that never calls serve() finds nothing listening, which is how the down case
 * is produced.
 */
package fennodor.beachphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MoreAppsTest extends AppTest {
    /**
     * The real values, read before any test changes them, so restore() can put them back.
     */
    String url = RemoteJsonFetcher.url, icons = AppConstants.imagePathPrefix;
    File root;
    int port;
    HttpServer server;
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    Throwable crash;

    @Before
    public void pointAtLoopback() throws Exception {
        root = Files.createTempDirectory("apps").toFile();
        new File(root, "icons").mkdir();
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(root, "icons/a.png"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Binding port 0 gets a free port from the system; the socket closes at once so the server
        // can bind the same port later.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        RemoteJsonFetcher.url = "http://localhost:" + port + "/apps.json";
        AppConstants.imagePathPrefix = "http://localhost:" + port + "/icons/";
    }

    @After
    public void restore() {
        if (server != null) server.stop(0);
        RemoteJsonFetcher.url = url;
        AppConstants.imagePathPrefix = icons;
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    void serve(String body) throws Exception {
        Files.write(new File(root, "apps.json").toPath(), body.getBytes());
        // The body is written before the server starts, so the first request already gets it.
        server = MoreAppsServer.start(port, root);
    }

    void serveApps() throws Exception {
        serve("{\"data\":[{\"id\":1,\"name\":\"Alpha\",\"image\":\"a\",\"pkname\":\"x.alpha\"},"
                + "{\"id\":2,\"name\":\"Beta\",\"image\":\"a\",\"pkname\":\"x.beta\"}]}");
    }

    static RecyclerView shows(Activity a) throws Exception {
        RecyclerView grid = a.findViewById(R.id.dasaramadview);
        // Loading runs in the background, so the grid is polled until both apps are shown.
        waitFor(() -> grid.getChildCount() == 2 && grid.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.adtext).getVisibility());
        assertEquals("Alpha", ((TextView) grid.getChildAt(0).findViewById(R.id.textview)).getText().toString());
        assertEquals("Beta", ((TextView) grid.getChildAt(1).findViewById(R.id.textview)).getText().toString());
        ImageView image = grid.getChildAt(1).findViewById(R.id.image);
        // The icon may appear later than the names, so it is awaited on its own.
        waitFor(() -> image.getDrawable() != null);
        assertTrue(grid.getWidth() > 0);
        // The second item starting a third of the way across means three items per row.
        assertEquals(grid.getWidth() / 3, grid.getChildAt(1).getLeft());
        return grid;
    }

    @Test
    public void menuGridShowsEachApp() throws Exception {
        serveApps();
        shows(menu());
    }

    @Test
    public void serverDownOrMalformedLeavesGridEmpty() throws Exception {
        // Records any uncaught exception from a background thread instead of letting it end the
        // run, so staysEmpty can assert there was none.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash = e);
        // First with nothing listening on the port, then with a body that is not JSON.
        staysEmpty(menu());
        serve("<html>not json</html>");
        staysEmpty(menu());
    }

    void staysEmpty(MenuScreen menu) throws Exception {
        // runs after the loader on the same serial executor; a crash in it reaches the handler
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get();
        // The pause and idle let any result the loader posted to the main looper be handled before
        // the checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(crash);
        RecyclerView grid = menu.findViewById(R.id.dasaramadview);
        assertEquals(0, grid.getChildCount());
        assertEquals(View.GONE, grid.getVisibility());
        // The menu must still work with an empty grid.
        menu.findViewById(R.id.myphotos).performClick();
        StartAndMenuTest.opened(menu, MyPhotosActivity.class);
    }

    @Test
    public void shareGridTapOpensStorePage() throws Exception {
        serveApps();
        // The share screen gets a file name as its extra and shows the same grid.
        Activity share = start(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("name", "a.png"));
        RecyclerView grid = shows(share);
        tap(grid, 1);
        // Tapping the second app must open the store page for its package, x.beta.
        StartAndMenuTest.store(share, "x.beta");
    }
}
