/*
 * Only one post kind, ISSUE, is declared, so its ordinal is 0.
 */
package com.garnolio.icommunity.utils

/**
 * The kinds of post on the home timeline.
 */
enum class PostType {
    ISSUE
}
