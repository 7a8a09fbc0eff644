package com.qualeren.sdk.internal.framework.database;

import java.util.List;

/**
 * DAO of the quicklinks table.
 */
public interface QuickLinksDao {

    int count();

    void insertAll(List<QuickLinkEntity> quickLinks);

    /** Every quick link with its analytics row, if any. */
    List<QuickLinkWithLink> getAll();

    void clear();
}
