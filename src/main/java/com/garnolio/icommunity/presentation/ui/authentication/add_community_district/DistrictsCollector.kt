/*
 * Adapts each emission of a districts flow into AddCommunityViewModel state.
 */
package com.garnolio.icommunity.presentation.ui.authentication.add_community_district

import com.garnolio.icommunity.domain.authentication.Districts
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

// Copies each districts response into the view model's state; null parts are skipped.
class DistrictsCollector<T>(private val model: AddCommunityViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Resource throws ClassCastException here, and status is written
        // before data is read.
        val response = value as Resource<*>
        model.status.value = response.status

        // Null data yields null, so an emission without data changes only status.
        val districts = response.data as Districts?

        districts?.communityInfo?.let { model.communityInfo.value = it }

        districts?.cities?.let { model.cities.value = it }
    }
}
