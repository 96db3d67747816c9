package com.garnolio.icommunity.presentation.components.textfield

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import colors.AppColors

/**
 * The default colours of the kit's text fields: dark text on the background in every state (a
 * disabled field that opens a picker stays readable), the outline in the hint colour when idle,
 * in the button colour when focused and in the error colour on error.
 */
@Composable
internal fun solidTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = AppColors.textPrimary,
    unfocusedTextColor = AppColors.textPrimary,
    disabledTextColor = AppColors.textPrimary,
    errorTextColor = AppColors.textPrimary,
    focusedContainerColor = AppColors.background,
    unfocusedContainerColor = AppColors.background,
    disabledContainerColor = AppColors.background,
    errorContainerColor = AppColors.background,
    cursorColor = AppColors.buttonBackground,
    errorCursorColor = AppColors.errorColor,
    focusedBorderColor = AppColors.buttonBackground,
    unfocusedBorderColor = AppColors.hintText,
    disabledBorderColor = AppColors.hintText,
    errorBorderColor = AppColors.errorColor,
    focusedLabelColor = AppColors.buttonBackground,
    unfocusedLabelColor = AppColors.hintText,
    disabledLabelColor = AppColors.hintText,
    errorLabelColor = AppColors.errorColor,
    focusedPlaceholderColor = AppColors.hintText,
    unfocusedPlaceholderColor = AppColors.hintText,
    disabledPlaceholderColor = AppColors.hintText,
    errorPlaceholderColor = AppColors.hintText,
    focusedLeadingIconColor = AppColors.textPrimary,
    unfocusedLeadingIconColor = AppColors.textPrimary,
    disabledLeadingIconColor = AppColors.hintText,
    errorLeadingIconColor = AppColors.errorColor,
    focusedTrailingIconColor = AppColors.textPrimary,
    unfocusedTrailingIconColor = AppColors.hintText,
    disabledTrailingIconColor = AppColors.hintText,
    errorTrailingIconColor = AppColors.errorColor,
)
