/*
 * Builds the current advert list: loads triggers for the formatted current time and keeps those
 * that advertFilter accepts and whose conditions all hold. It then loads adverts for the matching
 * ids at that same time and maps them to domain models. Any exception is logged and yields an
 * empty list, which is still published as results.
 */
package com.qualeren.sdk.internal.repository.adverts

import com.qualeren.sdk.Advert
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.format2

import logging.Logger

import rk.g_2

class LoadAdvertsCoroutine(private val repository: AdvertsRepository) :
    suspend () -> List<Advert> {

    override suspend fun invoke(): List<Advert> {
        return try {
            // Formats the current time once, so the trigger query and the advert query use the
            // same instant.
            val now = g_2.now().format2()
            val filteredTriggers = repository.proxy.database.triggerDao()
                .getTriggersByAdvertId(now)
                .filter {
                    repository.advertFilter.accepts(it)
                }
            val matchingAdvertIds = repository.getMatchingAdvertIds(filteredTriggers)
            val adverts =
                repository.proxy.database.advertDao().getAdverts(matchingAdvertIds, now)
            adverts.map { advertEntity ->
                advertEntity.toDomainModel()
            }
        } catch (ex: Exception) {
            Logger.logError(MochaSdkException("Exception in AdvertsRepository/triggerUpdate: ${ex.message}", ex))
            emptyList()
        }
    }
}
