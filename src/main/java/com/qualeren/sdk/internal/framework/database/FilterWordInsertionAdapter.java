package com.qualeren.sdk.internal.framework.database;

public final class FilterWordInsertionAdapter extends h1.p_2<FilterWordEntity> {
    public FilterWordInsertionAdapter(h1.b0_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // nullif maps a rowid of 0 to NULL so SQLite picks a new rowid. A name or rowid already
        // stored aborts the insert, as the DAO declares.
        return "INSERT OR ABORT INTO `filter_words` (`rowid`,`name`,`diff_uid`) VALUES (nullif(?, 0),?,?)";
    }

    @Override // h1.p_2
    public void d(m1.e_2 statement, FilterWordEntity filterWordEntity) {
        statement.bindLong(1, (long) filterWordEntity.entityId);
        String str = filterWordEntity.name;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        String str2 = filterWordEntity.diffUid;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
    }
}
