/*
 * Only DEFAULT is declared, so every non-null value of this type is DEFAULT.
 */
package com.garnolio.icommunity.utils

/**
 * The state of a form's input check.
 */
enum class ValidateInput {
    DEFAULT
}
