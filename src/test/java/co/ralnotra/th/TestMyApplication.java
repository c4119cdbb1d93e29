/*
 * Gives Robolectric's installed package a one-byte signing certificate before the real application
 * start runs.
 */
package co.ralnotra.th;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.Shadows;

/**
 * The application as Robolectric hosts it (Robolectric picks "Test" + the manifest's class).
 * An installed app always carries its signing certificate, which Robolectric's package manager
 * leaves out; MyApplication logs its hash at start.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        PackageInfo info = Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[] { new Signature(new byte[] { 1 }) };
        // Must come after the signature is set, since start-up reads it; the info changed is the
        // package manager's own copy, so getPackageInfo returns it.
        super.onCreate();
    }
}
