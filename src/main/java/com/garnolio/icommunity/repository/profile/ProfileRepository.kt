/*
 * Declares the profile operations; every one delivers a Flow of Resource whose payload is Status
 * for changes, JsonObject for getProfile and ProfileImage for the upload.
 */
package com.garnolio.icommunity.repository.profile

import com.garnolio.icommunity.domain.common.ProfileImage
import com.garnolio.icommunity.domain.common.Status
import com.garnolio.icommunity.network.request.ProfileRequest
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import resource.Resource

interface ProfileRepository {

    /**
     * changePassword, editAbout and editContacts take a $completion argument and return Object
     * rather than a flow (they are suspend functions). The other methods hand back a flow
     * immediately.
     */
    suspend fun changePassword(id: String, profileRequest: ProfileRequest): Flow<Resource<Status>>

    fun updateProfile(requestModel: ProfileRequest): Flow<Resource<Status>>

    fun getProfile(): Flow<Resource<JsonObject>>

    fun updatePersonalInfo(requestModel: ProfileRequest): Flow<Resource<Status>>

    /**
     * Being suspend functions, editAbout, editContacts and changePassword can only be called from
     * a coroutine or another suspend function.
     */
    suspend fun editAbout(profileId: String, profileRequest: ProfileRequest): Flow<Resource<Status>>

    suspend fun editContacts(profileId: String, profileRequest: ProfileRequest): Flow<Resource<Status>>

    /**
     * The image travels as a MultipartBody.Part, so the caller builds the multipart part, with its
     * form name and body, before calling.
     */
    fun uploadProfileImage(id: String, part: MultipartBody.Part): Flow<Resource<ProfileImage>>

}
