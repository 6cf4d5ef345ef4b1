// Stand-in for the UMP consent SDK's debug-parameter flags (R8 name kept).
package t5;

public enum s_2 {
    GEO_OVERRIDE_EEA,
    GEO_OVERRIDE_NON_EEA,
    PREVIEWING_DEBUG_MESSAGES
}
