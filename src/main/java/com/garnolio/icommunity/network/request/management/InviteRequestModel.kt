/*
 * One mutable type, with every field starting as null, serves nine calls in ApiService, from
 * adding a tenant to removing a beach pass through a DELETE with a body; each caller sets only
 * what its call needs.
 */
package com.garnolio.icommunity.network.request.management

/**
 * What the app sends to invite someone to a unit (a gate notification, a gate or beach pass, a
 * household member or a tenant), or to extend or remove an invite by its id.
 */
class InviteRequestModel {
    var id: String? = null
    var name: String? = null
    var unit_id: String? = null
    var unit_name: String? = null
    var unitExternalId: String? = null
    var start_date: String? = null
    var end_date: String? = null
    var remarks: String? = null
}
