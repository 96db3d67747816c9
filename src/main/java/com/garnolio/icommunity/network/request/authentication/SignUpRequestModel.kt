/*
 * Every field is a nullable var that starts as null, so one instance is filled field by field and
 * serves sign-up, adding a community, unit or partner community, and deleting an invited user.
 */
package com.garnolio.icommunity.network.request.authentication

/**
 * What the app sends to register a user, or to add a community or a unit to a user.
 */
class SignUpRequestModel {
    var id: String? = null
    var firstName: String? = null
    var email: String? = null
    var mobile: String? = null
    var dateOfBirth: String? = null
    var password: String? = null
    var gender: String? = null
    var platform: String? = null
    var flag: String? = null
    var appVersion: String? = null
    var appId: String? = null
    var deviceToken: String? = null
    var communityId: String? = null
    var communityName: String? = null
    var unit: String? = null
}
