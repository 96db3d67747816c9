package com.garnolio.icommunity.utils

/**
 * Which authentication action the user started; the screens that set it give its values.
 */
enum class AuthenticationClickType
