package com.garnolio.icommunity.presentation.components.dropdown

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import colors.AppColors

/** The colours of a dropdown's field, the same as the kit's text fields. */
@Composable
internal fun dropdownFieldColors(): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
    textColor = AppColors.textPrimary,
    disabledTextColor = AppColors.textPrimary,
    backgroundColor = AppColors.background,
    cursorColor = AppColors.buttonBackground,
    errorCursorColor = AppColors.errorColor,
    focusedBorderColor = AppColors.buttonBackground,
    unfocusedBorderColor = AppColors.hintText,
    disabledBorderColor = AppColors.hintText,
    errorBorderColor = AppColors.errorColor,
    trailingIconColor = AppColors.hintText,
    errorTrailingIconColor = AppColors.errorColor,
    focusedLabelColor = AppColors.buttonBackground,
    unfocusedLabelColor = AppColors.hintText,
    disabledLabelColor = AppColors.hintText,
    errorLabelColor = AppColors.errorColor,
    placeholderColor = AppColors.hintText,
)
