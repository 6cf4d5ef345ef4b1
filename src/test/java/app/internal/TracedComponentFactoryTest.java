/*
 * Robolectric tests for TracedComponentFactory, which wraps a spec and runs it inside a trace
 * section. Built around VersionExtractorImpl, it yields VersionEntry values: the given label plus
 * a string read from the Context for the chosen kind. The tests change the package manager to show
 * how the target SDK, min SDK, installer and device type are read. A last test checks that the
 * trace section is ended even when the spec throws.
 */
package app.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Trace;

import app.components.ComponentSpec;
import app.versions.VersionExtractorImpl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TracedComponentFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private VersionEntry entry(int kind) {
        // The lookup returns the application Context for Context.class and null for any other
        // type. The result is cast because create returns a plain object.
        return (VersionEntry) new TracedComponentFactory(0, new VersionExtractorImpl(kind), "android-platform")
                .create(type -> type == Context.class ? context : null);
    }

    @Test
    public void versionEntriesReadTargetMinSdkAndInstaller() {
        assertEquals("android-platform", entry(16).name);
        // Kind 16 reads the target SDK, 17 the min SDK and 19 the installer name. Under
        // Robolectric's defaults these are "34", "21" and an empty string.
        assertEquals("34", entry(16).version);
        assertEquals("21", entry(17).version);
        assertEquals("", entry(19).version);
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "my store/2");
        // The space and the slash in "my store/2" become underscores.
        assertEquals("my_store_2", entry(19).version);
    }

    @Test
    public void deviceTypeIsTheFirstMatchingFeature() {
        PackageManager pm = context.getPackageManager();
        // Kind 18 is empty when no device-type feature is set. The checks run in the order tv,
        // watch, auto, embedded, so each feature enabled later here wins over the earlier ones.
        assertEquals("", entry(18).version);
        shadowOf(pm).setSystemFeature("android.hardware.type.embedded", true);
        assertEquals("embedded", entry(18).version);
        shadowOf(pm).setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("auto", entry(18).version);
        shadowOf(pm).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", entry(18).version);
        shadowOf(pm).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", entry(18).version);
    }

    @Test
    public void tracedFactoryRunsTheSpecInsideAClosedSection() {
        TracedComponentFactory ok = new TracedComponentFactory(1, new ComponentSpec(c -> "made"), "fire-app");
        assertEquals("made", ok.create(type -> null));
        TracedComponentFactory failing = new TracedComponentFactory(1, new ComponentSpec(c -> {
            throw new IllegalStateException("boom");
        }), "fire-bad");
        assertThrows(IllegalStateException.class, () -> failing.create(type -> null));
        // No section stays open after the exception, and both labels appear among the ended
        // sections.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().containsAll(List.of("fire-app", "fire-bad")));
    }
}
