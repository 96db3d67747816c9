/*
 * A plain data holder whose fields are all nullable and default to null, so readers must handle an
 * absent name, city or page.
 */
package com.garnolio.icommunity.domain.authentication

/**
 * A community and one of its content pages (help, terms...), chosen by tag.
 */
data class CommunityDetails(
    val name: String? = null,
    val city: String? = null,
    val district: String? = null,
    val content: Content? = null
) {
    data class Content(
        val template_url: String? = null,
        val termsFlag: Int? = null,
        val termsURL: String? = null
    )
}
