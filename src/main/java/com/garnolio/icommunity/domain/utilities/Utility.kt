package com.garnolio.icommunity.domain.utilities

import com.garnolio.icommunity.utils.UtilitiesMemberType

/**
 * A utility of a unit, and how it is paid.
 */
data class Utility(
    var memberType: UtilitiesMemberType? = null
)
