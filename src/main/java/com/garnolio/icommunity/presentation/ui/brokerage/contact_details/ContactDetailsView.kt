/*
 * Renders the renter's contact form as one scrolling column. Every edit goes straight into the
 * MutableState holders the caller passes in, so the caller reads the values from those same
 * holders when onClick fires. The two choice rows keep user and otherFieldValue in step: picking a
 * row sets user to one of the two constants and resets otherFieldValue. The free-text field
 * appears only while user holds CONTACT_OTHER. UserTypeChoice draws each row and reports taps back
 * through a lambda.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.contact_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import colors.AppColors
import com.garnolio.icommunity.presentation.components.LinkifyText
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.mabanyEdris.R
import dimens.appDimens

/** The choices of who the renter is: the unit's owner, or someone else who says who they are. */
const val CONTACT_OWNER = "owner"
const val CONTACT_OTHER = "other"

/**
 * The renter's contact details: name, mobile and email, who they are ([user] holds the choice,
 * [otherFieldValue] what is sent as their kind: "Owner", or what they type), a note whose links
 * open through [openUrlInBrowser], and the button that sends the request ([onClick]).
 */
@Composable
fun ContactDetailsView(
    userName: MutableState<String?>,
    userMobileNumber: MutableState<String?>,
    userEmail: MutableState<String?>,
    user: MutableState<String>,
    otherFieldValue: MutableState<String>,
    openUrlInBrowser: (String) -> Unit,
    onClick: () -> Unit,
) {
    // Read once per composition; the spacings below and the column's padding, twice the medium
    // spacing, all come from it.
    val dimens = appDimens()
    // Resolved once, so the owner row shows exactly the string that is stored in otherFieldValue
    // when that row is picked.
    val ownerText = stringResource(R.string.brokerage_contact_details_owner)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(dimens.spacing.medium * 2)
    ) {
        Body2(
            text = stringResource(R.string.brokerage_contact_details_title),
            color = AppColors.textPrimary,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(dimens.spacing.medium))
        // A null state shows as an empty field; the first keystroke replaces it with a non-null
        // string.
        SolidOutlinedTextField(
            value = userName.value.orEmpty(),
            onValueChange = { userName.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.brokerage_contact_details_name),
            singleLine = true
        )
        SolidOutlinedTextField(
            value = userMobileNumber.value.orEmpty(),
            onValueChange = { userMobileNumber.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.brokerage_contact_details_mobile),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true
        )
        SolidOutlinedTextField(
            value = userEmail.value.orEmpty(),
            onValueChange = { userEmail.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.brokerage_contact_details_email),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true
        )
        Spacer(Modifier.height(dimens.spacing.medium))
        Body3(text = stringResource(R.string.brokerage_contact_details_you_are), color = AppColors.textSecondary)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both rows read as unselected while user holds a value other than the two constants.
            // Picking owner fills otherFieldValue with the localized owner label, so the kind sent
            // follows the app's language.
            UserTypeChoice(ownerText, user.value == CONTACT_OWNER) {
                user.value = CONTACT_OWNER
                otherFieldValue.value = ownerText
            }
            // Picking other empties otherFieldValue, so the owner label it held is gone and the
            // field below starts blank.
            UserTypeChoice(stringResource(R.string.brokerage_contact_details_other), user.value == CONTACT_OTHER) {
                user.value = CONTACT_OTHER
                otherFieldValue.value = ""
            }
        }
        // Only here can otherFieldValue be typed into; switching back to owner hides the field and
        // overwrites what was typed.
        if (user.value == CONTACT_OTHER) {
            SolidOutlinedTextField(
                value = otherFieldValue.value,
                onValueChange = { otherFieldValue.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.brokerage_contact_details_other_placeholder),
                singleLine = true
            )
        }
        Spacer(Modifier.height(dimens.spacing.medium))
        // Taps on links in the note are passed to openUrlInBrowser through onUrlClick.
        LinkifyText(
            text = stringResource(R.string.brokerage_contact_details_note),
            color = AppColors.textSecondary,
            onUrlClick = openUrlInBrowser
        )
        Spacer(Modifier.height(dimens.spacing.medium))
        // The button only calls onClick; nothing here checks the fields first, so any validation
        // is the caller's.
        SolidActionOutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.submit_send),
            onClick = onClick
        )
    }
}

/** One choice of who the renter is: a radio button and its label, chosen by a tap on either. */
@Composable
private fun UserTypeChoice(text: String, selected: Boolean, onSelect: () -> Unit) {
    // The whole row is the touch target and carries the radio-button role for accessibility
    // services.
    Row(
        modifier = Modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onSelect),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick leaves the button purely visual, so a tap anywhere in the row goes once
        // through selectable rather than through two handlers.
        RadioButton(selected = selected, onClick = null)
        Body3(text = text, color = AppColors.textPrimary)
    }
}
