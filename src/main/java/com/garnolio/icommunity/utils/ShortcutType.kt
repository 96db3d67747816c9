/*
 * Nine destinations are declared, and reordering them changes their ordinals, which run from
 * ID_BADGE at 0 to BEACH_CONDITIONS at 8.
 */
package com.garnolio.icommunity.utils

/**
 * The screen that a home shortcut opens.
 */
enum class ShortcutType {
    ID_BADGE,
    REQUESTS,
    GATE_PASS,
    BEACH_PASS,
    MY_BILLS,
    RESERVATION,
    PHONE_DIRECTORY,
    COMPLAINTS,
    BEACH_CONDITIONS
}
