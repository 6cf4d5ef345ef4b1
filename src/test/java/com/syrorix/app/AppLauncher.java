/*
 * Runs LaunchApp through JUnit from a plain main method, prints each failure's stack trace and
 * exits with status 0 on success or 1 otherwise.
 */
package com.syrorix.app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The README's start: runs LaunchApp (backend stand-in, then MainActivity under Robolectric). */
public final class AppLauncher {
    public static void main(String[] args) {
        // Set before any test class loads, so Robolectric does not use its preinstrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.out.println(result.wasSuccessful() ? "launched OK" : "launch FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
