/*
 * Room access for analytics rows: whole-row insert, lookup by uid, and one-column count updates
 * through AnalyticsClicks and AnalyticsImpressions.
 */
package com.qualeren.sdk.internal.framework.database;

import java.util.List;

/**
 * DAO of the analytics table.
 */
public interface AnalyticDao {

    void insert(Analytics analytics);

    void updateClicks(AnalyticsClicks analyticsClicks);

    void updateImpressions(AnalyticsImpressions analyticsImpressions);

    List<Analytics> getAnalytics(String uid);
}
