/*
 * Turns one TriggerEntity into the eight parameters of the triggers insert run by
 * TriggerDaoImpl.insertTriggers, converting each time with DatabaseConverters.formatDateTime and
 * the conditions array with conditionsAdapter().
 */
package com.qualeren.sdk.internal.framework.database;

import com.qualeren.sdk.internal.framework.triggers.Condition;

public final class TriggerInsertionAdapter extends h1.p_2<TriggerEntity> {
    public TriggerInsertionAdapter(h1.b0_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // A rowid of 0 becomes NULL through nullif, so SQLite assigns one; a non-zero rowid
        // already stored is replaced under OR REPLACE. The column order must match the bind
        // indices in d().
        return "INSERT OR REPLACE INTO `triggers` (`rowid`,`uid`,`advert_id`,`start_time`,`end_time`,`rate_limit_minutes`,`last_displayed`,`conditions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override // h1.p_2
    public void d(m1.e_2 statement, TriggerEntity triggerEntity) {
        statement.bindLong(1, (long) triggerEntity.rowId);
        String str = triggerEntity.uid;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        String str2 = triggerEntity.advertId;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        DatabaseConverters databaseConverters = DatabaseConverters.INSTANCE;
        // A null formatted start or end time binds NULL, which keeps the row out of
        // TriggerDaoImpl's time-window query, since NULL comparisons are never true.
        String strFormatDateTime = DatabaseConverters.formatDateTime(triggerEntity.startTime);
        if (strFormatDateTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, strFormatDateTime);
        }
        String strFormatDateTime2 = DatabaseConverters.formatDateTime(triggerEntity.endTime);
        if (strFormatDateTime2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, strFormatDateTime2);
        }
        statement.bindLong(6, (long) triggerEntity.rateLimitMinutes);
        String strFormatDateTime3 = DatabaseConverters.formatDateTime(triggerEntity.lastDisplayed);
        if (strFormatDateTime3 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, strFormatDateTime3);
        }
        Condition[] array = triggerEntity.conditions;
        n2.b_2.n(array, "array");
        // Conditions always go to slot 8 as a string, and TriggerDaoImpl reads them back through
        // the same conditionsAdapter().
        String strE = databaseConverters.conditionsAdapter().e(array);
        statement.bindString(8, strE);
    }
}
