/*
 * Turns one TriggerEntity into the nine parameters of the triggers update run by
 * TriggerDaoImpl.updateTriggers: the same eight column values the insert binds, plus the rowId a
 * second time to pick the row.
 */
package com.qualeren.sdk.internal.framework.database;

import com.qualeren.sdk.internal.framework.triggers.Condition;

public final class TriggerUpdateAdapter extends h1.o<TriggerEntity> {
    public TriggerUpdateAdapter(h1.b0_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // rowid is set to the same value the WHERE clause matches, so the row keeps its id; for
        // rowId 7 this runs SET rowid = 7 ... WHERE rowid = 7. With no nullif, a rowId of 0
        // matches only a row stored under rowid 0. OR REPLACE lets a constraint clash with another
        // row remove that row instead of failing the update.
        return "UPDATE OR REPLACE `triggers` SET `rowid` = ?,`uid` = ?,`advert_id` = ?,`start_time` = ?,`end_time` = ?,`rate_limit_minutes` = ?,`last_displayed` = ?,`conditions` = ? WHERE `rowid` = ?";
    }

    @Override // h1.o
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
        String strE = databaseConverters.conditionsAdapter().e(array);
        statement.bindString(8, strE);
        // Slot 9 feeds the WHERE clause; an entity whose rowId has no stored row changes nothing.
        statement.bindLong(9, (long) triggerEntity.rowId);
    }
}
