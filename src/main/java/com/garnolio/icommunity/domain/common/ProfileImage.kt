package com.garnolio.icommunity.domain.common

/**
 * A user's profile picture.
 */
data class ProfileImage(val imagesObjects: ImagesObject? = null)
