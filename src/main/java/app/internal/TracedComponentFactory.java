/*
 * Builds component instances on request. Kind 0 returns a VersionEntry named by tag, whose value
 * is read from the platform through the requester's Context. Every other kind delegates to the
 * component spec's own factory inside a trace section named by tag.
 */
package app.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import app.components.ComponentSpec;
import app.components.InstanceFactory;
import app.support.CallbackTarget;
import app.versions.VersionExtractorImpl;

import com.google.firebase.FirebaseCommonRegistrar;

public final class TracedComponentFactory implements InstanceFactory {
    
    public final int kind;
    public final String tag;
    public final Object source;

    public TracedComponentFactory(int kind, Object source, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Object create(CallbackTarget callbackTarget) {
        
        int kind = this.kind;
        Object source = this.source;
        String tag = this.tag;
        
        switch (kind) {
            case 0:
                VersionExtractor extractor = (VersionExtractor) source;
                Context context = (Context) callbackTarget.get(Context.class);
                int extractorKind = ((VersionExtractorImpl) extractor).kind;
                String version = "";
                // Extractor kind 16 yields the target SDK, 17 the min SDK, and 18 a device
                // category; any other kind derives the value from the installer package name. In
                // every case the value stays "" when it cannot be read.
                switch (extractorKind) {
                    case 16:
                        ApplicationInfo targetInfo = context.getApplicationInfo();
                        if (targetInfo != null) {
                            version = String.valueOf(targetInfo.targetSdkVersion);
                        }
                        break;
                    case 17:
                        ApplicationInfo minInfo = context.getApplicationInfo();
                        if (minInfo != null) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            // ApplicationInfo.minSdkVersion exists only from API 24, so older
                            // devices keep "".
                            if (sdkInt >= 24) {
                                version = String.valueOf(minInfo.minSdkVersion);
                            }
                        }
                        break;
                    case 18:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in order, so a device reporting both television and watch
                        // features is "tv". Automotive is checked only from API 23 and embedded
                        // only from API 26; a phone gets "".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                        } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                }

                return new VersionEntry(tag, version);
            default:
                ComponentSpec spec = (ComponentSpec) source;
                try {
                    // The finally block ends the section even when the factory throws, keeping
                    // begin and end calls paired on this thread.
                    Trace.beginSection(tag);
                    return spec.factory.create(callbackTarget);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
