/*
 * Renders a phone number field and a proceed button, and drives the ValU check through the view
 * model. proceed clears the previous errors and validates the number. Only when the number is
 * valid does it fire the CheckForBnPl event. The field then shows either the validation message or
 * an error that the view model sets. Two LiveData observers close the loop: a non-null installment
 * answer moves on to the code screen, and each message is shown as a snackbar in the scaffold that
 * the composition creates.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.user_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import colors.AppColors
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.components.snackbar.SnackBarController
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.mabanyEdris.R
import com.google.gson.Gson
import events.UserNumberVerificationEvent

/**
 * The first step of a ValU payment: the customer's mobile number, which ValU checks. A registered
 * customer is sent a one-time code and goes on to enter it.
 */
class UserNumberVerificationFragment : BaseFragment() {

    val viewModel by viewModels<UserNumberVerificationViewModel>()
    /**
     * Launches on the fragment's lifecycleScope, not on the view's.
     */
    val snackBarController = SnackBarController(lifecycleScope)
    /**
     * Assigned on the first composition and read by the messages observer, which needs the
     * scaffold the theme was given.
     */
    lateinit var scaffoldState: ScaffoldState
    /**
     * Kept in the fragment rather than in the composition, so the typed number survives
     * recomposition and a recreated view of the same fragment.
     */
    val phoneNumber = mutableStateOf("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView {
            ComposeView(requireContext()).apply {
                setContent {
                    scaffoldState = rememberScaffoldState()
                    AppTheme(viewModel.language.value, viewModel.status.value, scaffoldState) {
                        val validation = viewModel.phoneValidation.value
                        // The first value of phoneValidation is true when the typed number fails
                        // the check, and the second value is its message. Otherwise the view
                        // model's phoneNumberError shows. An empty string means there is no error.
                        val error = if (validation.first) validation.second else viewModel.phoneNumberError.value
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            OutlinedTextField(
                                value = phoneNumber.value,
                                onValueChange = { phoneNumber.value = it },
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = phoneNumberHintLambda,
                                isError = error.isNotEmpty(),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                singleLine = true,
                                shape = RoundedCornerShape(16.dp)
                            )
                            // The message only takes up space when there is one.
                            if (error.isNotEmpty()) {
                                Text(text = error, color = AppColors.errorColor, modifier = Modifier.padding(top = 4.dp))
                            }
                            Button(
                                onClick = { proceed() },
                                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                                shape = RoundedCornerShape(16.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
                                content = proceedButtonLambda
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A customer ValU knows goes on to the code it was sent. The answer is used once, so
        // coming back here does not move on again.
        viewModel.installmentData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                // Writing null triggers this observer once more, and the null check above makes
                // that call do nothing.
                viewModel.installmentData.value = null
                // These keys match the ones the installment plans view model reads. payload_data
                // is passed on unchanged from this fragment's arguments, and the answer is
                // serialized back to JSON.
                findNavController().navigate(
                    R.id.navigate_authentication_code,
                    bundleOf(
                        "mobile" to viewModel.mobile.value,
                        "payload_data" to arguments?.getString("payload_data"),
                        "installment_data" to Gson().toJson(data)
                    )
                )
            }
        }
        viewModel.messages.observe(viewLifecycleOwner) {
            snackBarController.showSnackBar(scaffoldState, it)
        }
    }

    /** Checks the number as typed, and asks ValU about a valid one. */
    private fun proceed() {
        // Clearing both first keeps an error from an earlier attempt from showing alongside, or
        // instead of, the new result.
        viewModel.notRegistered.value = false
        viewModel.phoneNumberError.value = ""
        viewModel.validatePhoneNumber(phoneNumber.value)
        // The request is sent only when the validation just made did not flag the number.
        // phoneValidation is read right after validatePhoneNumber.
        if (!viewModel.phoneValidation.value.first) {
            viewModel.onTriggerEvent(UserNumberVerificationEvent.CheckForBnPl, viewModel.createCheckForBnPlRequestBody())
        }
    }
}
