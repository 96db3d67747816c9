/*
 * Seven distinct states are declared; ERROR, FAILED and FAIL_VALIDATION are separate constants,
 * not aliases.
 */
package com.garnolio.icommunity.utils

/**
 * The state of a request or of a screen's form.
 */
enum class Status {
    DEFAULT,
    LOADING,
    SUCCESS,
    ERROR,
    FAILED,
    EMPTY,
    FAIL_VALIDATION
}
