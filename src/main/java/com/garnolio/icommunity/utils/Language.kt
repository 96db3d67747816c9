/*
 * Each constant pairs a language with its code, such as ARABIC with "ar".
 */
package com.garnolio.icommunity.utils

/**
 * The languages the app is shown in, with their language codes.
 */
enum class Language(val code: String) {
    ENGLISH("en"),
    ARABIC("ar")
}
