/*
 * Checks unit numbers. validate trims the input, tests it with isUnitNumber and reports through
 * the callback; invoke lets callers use the object as a function.
 */
package usecase

/**
 * Checks a unit number as the user typed it: it must be given, and be letters and digits, which
 * a dash, a slash or a space may separate ("B12", "A-104", "Villa 7/2"). onValidation gets
 * (true, errorMessage) for a wrong number and (false, "") for a good one, the pair the forms
 * show as their error.
 */
open class UnitValidationUseCase {

    fun validate(value: String, errorMessage: String, onValidation: (Boolean, String) -> Unit) {
        if (isUnitNumber(value.trim())) onValidation(false, "") else onValidation(true, errorMessage)
    }

    operator fun invoke(value: String, errorMessage: String, onValidation: (Boolean, String) -> Unit) =
        validate(value, errorMessage, onValidation)

    /**
     * Checked in order: not empty, a letter or digit at both ends, only allowed characters, no two
     * separators side by side. So "A--1" and "-A1" fail, while "A 1" passes.
     */
    private fun isUnitNumber(unit: String): Boolean =
        unit.isNotEmpty() &&
            unit.first().isLetterOrDigit() &&
            unit.last().isLetterOrDigit() &&
            unit.all { it.isLetterOrDigit() || it in SEPARATORS } &&
            unit.zipWithNext().none { (a, b) -> a in SEPARATORS && b in SEPARATORS }

    private companion object {
        const val SEPARATORS = "-/ "
    }
}
