// Stand-in for WorkManager's SystemIdInfo entity: the system (JobScheduler/alarm) id given to a work spec.
package l2;

import java.util.Objects;

public final class e_2 {
    /** The table the SystemIdInfo DAO reads and writes. */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `SystemIdInfo` "
            + "(`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`))";

    public final String workSpecId;
    public final int systemId;

    public e_2(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof e_2)) {
            return false;
        }
        e_2 info = (e_2) other;
        return systemId == info.systemId && Objects.equals(workSpecId, info.workSpecId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, systemId);
    }

    @Override
    public String toString() {
        return "SystemIdInfo(workSpecId=" + workSpecId + ", systemId=" + systemId + ")";
    }
}
