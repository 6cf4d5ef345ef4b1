// Stand-in for a Firebase Analytics (measurement) flags implementation object (R8 name kept).
package com.google.android.gms.internal.measurement;

public final class q8_2 {
}
