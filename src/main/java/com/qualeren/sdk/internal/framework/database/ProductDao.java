package com.qualeren.sdk.internal.framework.database;

import java.util.List;
import java.util.Set;

/**
 * DAO of the products and products_categories tables.
 */
public interface ProductDao {

    int count();

    /** Returns the new rowid of each product, in order. */
    List<Long> insertProducts(List<ProductEntity> products);

    void insertCategories(List<ProductCategoryEntity> categories);

    void deleteProducts(List<String> uids);

    void clear();

    /** Products with this keyword, minus the excluded uids, best mocha_rank first. */
    List<ProductEntity> searchByKeyword(String keyword, int limit, Set<String> excludedUids);

    /** As searchByKeyword, only products in one of the categories. */
    List<ProductEntity> searchByKeywordFiltered(String keyword, Set<String> categories, int limit, Set<String> excludedUids);
}
