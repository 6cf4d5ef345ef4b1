// Stand-in for WorkManager's generated DAO shared statements (merged; kind 2 = delete SystemIdInfo by work spec id).
package l2;

import r1.p_2;
import r1.t_2;

public final class h_2 extends t_2 {
    public final int kind;
    public final Object owner;

    public h_2(Object owner, p_2 database, int kind) {
        super(database);
        if (kind != 2) {
            throw new IllegalArgumentException("No shared statement of kind " + kind);
        }
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo WHERE work_spec_id=?";
    }
}
