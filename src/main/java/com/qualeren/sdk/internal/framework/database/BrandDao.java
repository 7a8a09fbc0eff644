/*
 * Room access to brands and their categories: LIKE searches on short name with a row cap,
 * optionally narrowed by category, lookup by root domain, and bulk writes, deletes and a count.
 */
package com.qualeren.sdk.internal.framework.database;

import java.util.List;
import java.util.Set;

/**
 * DAO of the brands and brands_categories tables.
 */
public interface BrandDao {

    List<BrandEntity> searchByName(String pattern, int limit);

    BrandEntity findByRootDomain(String rootDomain);

    List<BrandEntity> searchByNameAndCategories(String pattern, Set<String> categories, int limit);

    List<Long> insertBrands(List<BrandEntity> brands);

    void insertCategories(List<BrandCategory> categories);

    void deleteByUids(List<String> uids);

    void clear();

    int countBrands();
}
