/*
 * Completion step of an advert reload: logs the loaded adverts and hands them, wrapped in
 * AdvertResults, to the repository's advertResults via k.
 */
package com.qualeren.sdk.internal.repository.adverts

import com.qualeren.sdk.Advert
import com.qualeren.sdk.AdvertResults

import logging.Logger

class AdvertsLoadedCallback(private val repository: AdvertsRepository) :
    Function1<List<Advert>, Unit> {

    override fun invoke(adverts: List<Advert>) {
        Logger.log("Post adverts: $adverts")
        repository.advertResults.k(AdvertResults(adverts))
    }
}
