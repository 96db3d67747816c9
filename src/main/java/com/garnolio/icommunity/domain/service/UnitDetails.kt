package com.garnolio.icommunity.domain.service

/**
 * The server's answer for one unit.
 */
data class UnitDetails(val unit: Unit? = null)
