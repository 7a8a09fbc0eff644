package com.qualeren.sdk.internal.framework.database;

import java.util.List;
import java.util.Set;

/**
 * DAO of the products_keywords table and the keyword search of products.
 */
public interface ProductKeywordDao {

    void insertAll(List<ProductKeyword> keywords);

    void updateAll(List<ProductKeyword> keywords);

    void clear();

    void deleteByUids(List<String> uids);

    /** Products with this keyword, minus the excluded uids, best mocha_rank first. */
    List<ProductEntity> findByKeyword(String keyword, int limit, Set<String> excludedUids);

    /** As findByKeyword, only products in one of the categories. */
    List<ProductEntity> findByKeywordAndCategories(String keyword, Set<String> categories, int limit, Set<String> excludedUids);

    int count();
}
