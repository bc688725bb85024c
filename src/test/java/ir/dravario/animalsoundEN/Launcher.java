/*
 * Runs the app interactively. main turns command-line options into system properties, then runs
 * Session through JUnit so Robolectric can set up the Android environment. Session serves stub web
 * data from stubs/webservices, optionally sets the SIM operator name, and launches main with
 * console output. It then maps each standard-input command to a host call until input ends or no
 * activity remains. Any test failure prints its trace and makes the process exit with status 1.
 */
package ir.dravario.animalsoundEN;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric and reads one command a line from standard input:
 * views | shot FILE | tap X Y | drag X1 Y1 X2 Y2 | back | answer positive|cancel|negative | wait MS.
 * Option: --operator NAME sets the SIM's network operator name before the start.
 */
public class Launcher {
    public static void main(String[] args) {
        // Only the value after --operator is used. A trailing --operator with no value is ignored,
        // because the loop stops one argument short of the end.
        for (int i = 0; i + 1 < args.length; i++)
            if (args[i].equals("--operator")) System.setProperty("launcher.operator", args[i + 1]);
        // The operator is passed as a system property because JUnit creates Session itself and
        // passes it no arguments.
        Result r = JUnitCore.runClasses(Session.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            Path data = Path.of("stubs/webservices");
            // Both stub files are read relative to the working directory, so it must contain
            // stubs/webservices.
            Path dir = AppHost.webServices(Files.readString(data.resolve("addisplay.txt")), Files.readString(data.resolve("countries.tsv")));
            System.out.println("posted device details (deviceinfo.log) go to: " + dir);
            String operator = System.getProperty("launcher.operator");
            if (operator != null)
                shadowOf((TelephonyManager) AppHost.app().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName(operator);
            AppHost host = new AppHost(System.out::println).launch(main.class);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            // The loop also ends once the host has no current activity, for example after the app
            // closes itself.
            while ((line = in.readLine()) != null && host.current() != null) {
                // Splitting on runs of whitespace tolerates extra spaces. A command missing its
                // arguments throws, which ends the session as a failure.
                String[] w = line.trim().split("\\s+");
                System.out.println("> " + line.trim());
                switch (w[0]) {
                    case "views": System.out.print(host.views()); break;
                    case "shot": host.shot(w[1]); break;
                    case "tap": host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                    case "drag": host.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
                    case "back": host.back(); break;
                    case "answer": host.answer(w[1]); break;
                    case "wait": host.step(Long.parseLong(w[1])); break;
                    default: System.out.println("unknown command");
                }
            }
            if (host.current() == null) System.out.println("** the app has ended **");
        }
    }
}
