package com.qualeren.sdk.internal.framework.database;

import java.util.List;

/**
 * DAO of the adverts table.
 */
public interface AdvertDao {

    int count();

    void insert(List<Advert2> adverts);

    void deleteByUids(List<String> uids);

    void clear();

    void update(List<Advert2> adverts);

    /** The adverts with these uids that are valid at date ("yyyy-MM-dd HH:mm:ss"). */
    List<Advert2> getAdverts(List<String> uids, String date);
}
