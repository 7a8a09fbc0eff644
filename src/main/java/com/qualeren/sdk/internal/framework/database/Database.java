/*
 * Declares the DAO accessors as abstract methods on a subclass of b0_2, leaving each body to the
 * concrete subclass.
 */
package com.qualeren.sdk.internal.framework.database;

/**
 * The SDK's content database (Room, version 15); Database_Impl creates the tables and the DAOs.
 */
public abstract class Database extends h1.b0_2 {

    public abstract AdvertDao advertDao();

    public abstract AnalyticDao analyticDao();

    public abstract BannerDao bannerDao();

    public abstract BrandDao brandDao();

    /**
     * Returns the keyword DAO; BrandKeywordDaoImpl implements it over the same b0_2 type this
     * class extends.
     */
    public abstract BrandKeywordDao brandKeywordDao();

    public abstract FilterWordDao filterWordDao();

    public abstract KeyboardThemeDao keyboardThemeDao();

    public abstract ProductDao productDao();

    public abstract ProductKeywordDao productKeywordDao();

    public abstract QuickLinksDao quickLinksDao();

    public abstract SuggestionDao suggestionDao();

    public abstract TriggerDao triggerDao();

    public abstract VibeDao vibeDao();

    public abstract VibeRecentDao vibeRecentDao();
}
