/*
 * Exercises the http service that main starts. With stub web services, it waits until the jobs
 * CheckTemp, read and info all succeed, then checks the saved country flag, the ad setting and the
 * device line written to deviceinfo.log. A second case routes all traffic through a proxy port
 * with no listener, then checks that the jobs fail and main keeps its defaults. Proxy settings are
 * process-wide system properties, so dropProxy clears them after each test.
 */
package ir.dravario.animalsoundEN;

import static org.junit.Assert.*;

import android.os.Build;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device report of the http service, started by main on the first run. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    @After
    public void dropProxy() {
        for (String scheme : new String[] {"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
    }

    // points the http and https proxies at a loopback port where nothing listens
    private static void proxyNowhere() throws Exception {
        int port;
        // Binding port 0 gets a free port from the system. Closing the socket right away leaves
        // nothing listening there, so connections through the proxy are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    // runs the clock (the jobs run on their own threads) until the line was logged n times
    private static void await(AppHost host, String line, int n) throws Exception {
        // Polls every 10 ms for at most 5 seconds of real time, advancing the host clock 50 ms on
        // each pass.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10))
            if (Collections.frequency(host.step(50).printed, "log: " + line) >= n) return;
        fail("not logged " + n + " times: " + line + " in " + host.printed);
    }

    @Test
    public void reportSavesCountryAndAdSettingAndPostsDevice() throws Exception {
        Path dir = AppHost.webServices("2", "127.0.0.1\tIran\n");
        AppHost host = new AppHost(s -> {}).launch(main.class);
        assertTrue(host.printed.contains("service started: http"));
        for (String job : new String[] {"CheckTemp", "read", "info"})
            await(host, "JobName = " + job + ", Success = true", 1);
        assertEquals(1, main._countryiran);
        assertEquals(2, main._addisplay);
        String posted = Files.readString(dir.resolve("deviceinfo.log"));
        // Pattern.quote makes the build values match literally even if they contain regex
        // characters. mac and simcard may be empty, and time must be a yyyy-MM-dd HH:mm:ss stamp.
        String q = Pattern.quote(Build.MANUFACTURER), m = Pattern.quote(Build.MODEL), p = Pattern.quote(Build.PRODUCT);
        assertTrue(posted, posted.matches("manu=" + q + "\tmodl=" + m + "\tprod=" + p + "\tmac=[^\t]*"
                + "\ttime=\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\tsimcard=[^\t]*\tversion=1\tmarket=Google"
                + "\ttotalopengame=1\tcountry=\n"));

        // a later process reads back what SaveSettings wrote
        proxyNowhere();
        new AppHost(s -> {}).launch(main.class);
        // Zeroing the fields before _load_settings shows that both values are read back from the
        // settings file, not left over in memory.
        main._countryiran = 0;
        main._addisplay = 0;
        main._load_settings();
        assertEquals(1, main._countryiran);
        assertEquals(2, main._addisplay);
    }

    @Test
    public void unreachableServiceChangesNothing() throws Exception {
        proxyNowhere();
        AppHost host = new AppHost(s -> {}).launch(main.class);
        // Waits until the failure line has been logged three times, matching the three jobs
        // checked below.
        await(host, "send device info Failed", 3);
        for (httpjob job : new httpjob[] {http._checktemp, http._htread, http._ht})
            assertFalse(job._jobname, job._success);
        assertEquals(0, main._countryiran);
        // With no server reply, the ad setting stays at 3, the country stays empty and no toast
        // may appear.
        assertEquals(3, main._addisplay);
        assertEquals("", main._country);
        assertFalse(host.printed.toString(), host.printed.stream().anyMatch(s -> s.startsWith("toast:")));
    }
}
