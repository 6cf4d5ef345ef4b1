/*
 * One raw static map shared app-wide; it starts empty.
 */
package app.consent;

import java.util.HashMap;

/** Device details collected by MainActivity at start; sent along with the backend requests. */
public final class DeviceInfo {
    public static HashMap values = new HashMap();

    private DeviceInfo() {
    }
}
