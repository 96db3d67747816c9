/*
 * Declaration order gives the ordinals FIRST 0, SECOND 1 and THIRD 2.
 */
package com.garnolio.icommunity.utils

/**
 * The three shortcut slots of the home screen, in their order.
 */
enum class ShortcutPosition {
    FIRST,
    SECOND,
    THIRD
}
