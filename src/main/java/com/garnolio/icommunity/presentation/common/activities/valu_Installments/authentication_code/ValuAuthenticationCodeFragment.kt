/*
 * A Compose screen for entering a one-time code and submitting it through the view model, whose
 * states drive both the UI and what happens next. Typing writes otpCode, which enables the button
 * once it is non-empty; submit sends the mobile argument with the trimmed code. Two observers set
 * up in onViewCreated react to the outcome. messageEvent shows a snackbar, and a non-null
 * receiptData moves on to the plans screen, passing the receipt with the payload_data and
 * installment_data arguments this screen received. scaffoldState is assigned during composition,
 * which has to happen before the first message is shown.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.authentication_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import colors.AppColors
import com.garnolio.icommunity.network.request.valu_installments.AuthenticationRequestBody
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.components.snackbar.SnackBarController
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.mabanyEdris.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The one-time code ValU sent to the customer's mobile ("mobile"). A right code confirms the
 * purchase and goes on to the plans with its receipt; a wrong one shows why.
 */
class ValuAuthenticationCodeFragment : BaseFragment() {

    /**
     * Created through BaseFragment's default factory, so the instance comes from the DI.
     */
    val viewModel by viewModels<ValuAuthenticationCodeViewModel>()
    val snackBarController = SnackBarController(lifecycleScope)
    /**
     * A lateinit property set during the first composition. The messageEvent observer reads it, so
     * a message delivered before the content has composed throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaffoldState: ScaffoldState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // createView runs the lambda at once, so every onCreateView makes a new ComposeView.
        return createView {
            ComposeView(requireContext()).apply {
                setContent {
                    // Assigned again on each composition, but rememberScaffoldState returns the
                    // same state across recompositions, so the field keeps pointing at the live
                    // scaffold.
                    scaffoldState = rememberScaffoldState()
                    AppTheme(viewModel.selectedLanguage.value, viewModel.status.value, scaffoldState) {
                        LazyColumn(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            item(content = itemLambda)
                            item {
                                // The field stores the raw text. KeyboardType.NumberPassword only
                                // chooses the keyboard and does not filter what is typed or
                                // pasted.
                                OutlinedTextField(
                                    value = viewModel.otpCode.value,
                                    onValueChange = { viewModel.otpCode.value = it },
                                    modifier = Modifier.fillMaxWidth(),
                                    placeholder = hintLambda,
                                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                                    singleLine = true,
                                    shape = RoundedCornerShape(16.dp)
                                )
                                // Enabled by any character, spaces included. submit trims, so a
                                // code of only spaces is sent as an empty string.
                                Button(
                                    onClick = { submit() },
                                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                                    enabled = viewModel.otpCode.value.isNotEmpty(),
                                    shape = RoundedCornerShape(16.dp),
                                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
                                    content = submitLambda
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle owner, so each recreated view gets one new observer
        // and none outlive their view.
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            snackBarController.showSnackBar(scaffoldState, it)
        }
        // The receipt is used once, so coming back here does not move on again.
        viewLifecycleOwner.lifecycleScope.launch {
            // snapshotFlow emits the current value first and then each change. filterNotNull drops
            // the null state, so only an arriving receipt leads to navigation.
            snapshotFlow { viewModel.receiptData.value }.filterNotNull().collect { receipt ->
                viewModel.receiptData.value = null
                // bundleOf throws IllegalArgumentException unless the receipt is a type a Bundle
                // can hold. The two pass-through strings are null if this screen did not get them.
                findNavController().navigate(
                    R.id.navigate_installment_plans,
                    bundleOf(
                        "receipt_data" to receipt,
                        "payload_data" to arguments?.getString("payload_data"),
                        "installment_data" to arguments?.getString("installment_data")
                    )
                )
            }
        }
    }

    private fun submit() {
        // A missing mobile argument is sent as null.
        viewModel.validateAuthenticationCodeRequest(
            AuthenticationRequestBody(arguments?.getString("mobile"), viewModel.otpCode.value.trim())
        )
    }
}
