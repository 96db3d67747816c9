package com.garnolio.icommunity.repository.profile;

import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.network.request.ProfileRequest;

import en.c_2;
import en.j_2;

import hm.a_2;

import okhttp3.MultipartBody;

import core.Resource;

public interface ProfileRepository {

    /**
     * changePassword, editAbout and editContacts take a $completion argument and return Object
     * rather than a flow. The other methods hand back a flow immediately.
     */
    Object changePassword(String requestModel, @jo.a_2 ProfileRequest profileRequest, a_2<? super c_2<? extends Resource<Status>>> $completion);

    j_2 updateProfile(ProfileRequest requestModel);

    j_2 getProfile();

    j_2 updatePersonalInfo(ProfileRequest requestModel);

    Object editAbout(String profileId, @jo.a_2 ProfileRequest profileRequest, a_2<? super c_2<? extends Resource<Status>>> $completion);

    Object editContacts(String profileId, @jo.a_2 ProfileRequest profileRequest, a_2<? super c_2<? extends Resource<Status>>> $completion);

    j_2 uploadProfileImage(String id, MultipartBody.Part part);

}
