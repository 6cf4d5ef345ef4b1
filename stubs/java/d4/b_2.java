// Stand-in for datatransport's SchedulerConfig.Flag (R8 name kept).
package d4;

public enum b_2 {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
