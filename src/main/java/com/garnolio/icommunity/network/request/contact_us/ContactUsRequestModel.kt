/*
 * Filled field by field from the form; termsAccepted is a nullable Boolean, so an untouched box
 * stays null rather than false.
 */
package com.garnolio.icommunity.network.request.contact_us

/**
 * A request for a quote from the contact-us form.
 */
class ContactUsRequestModel {
    var name: String? = null
    var businessType: String? = null
    var title: String? = null
    var phone: String? = null
    var email: String? = null
    var location: String? = null
    var companyName: String? = null
    var termsAccepted: Boolean? = null
}
