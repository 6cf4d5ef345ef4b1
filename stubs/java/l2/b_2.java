// Stand-in for WorkManager's generated DAO insertion adapters (merged; kind 2 = SystemIdInfo).
package l2;

import r1.p_2;

public final class b_2 extends r1.b_2<e_2> {
    public final int kind;
    public final Object owner;

    public b_2(Object owner, p_2 database, int kind) {
        super(database);
        if (kind != 2) {
            throw new IllegalArgumentException("No insertion adapter of kind " + kind);
        }
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(Statement statement, e_2 entity) {
        if (entity.workSpecId == null) {
            statement.f(1);
        } else {
            statement.h(entity.workSpecId, 1);
        }
        statement.bindLong(2, entity.systemId);
    }
}
