package com.qualeren.sdk.internal.framework.database;

import java.util.List;

/**
 * DAO of the banners table.
 */
public interface BannerDao {

    int count();

    void insert(List<BannerEntity> banners);

    /** Writes the banners over the rows holding the same uids. */
    void replace(List<BannerEntity> banners);

    void delete(List<String> uids);

    void clear();

    List<BannerEntity> getAll();

    BannerEntity getByUid(String uid);
}
