/*
 * Renders a Compose receipt inside the view that the base fragment's createView builds: three text
 * lines filled from the view model's receipt, and a close button. The theme follows the view
 * model's language and status. Each line formats its string resource with one receipt field.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.receipt.ReceiptFragmentBase
import colors.AppColors
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.mabanyEdris.R

/**
 * The receipt of a ValU purchase: the customer's mobile, the payment and its amount. Close leaves
 * the ValU flow the way up does. The DI injects it once, through its base.
 */
class ReceiptFragment : ReceiptFragmentBase() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment rather than as long as the
     * activity.
     */
    val viewModel by viewModels<ReceiptViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView {
            ComposeView(requireContext()).apply {
                setContent {
                    // Reading the states' values here makes the theme recompose when the language
                    // or the status changes.
                    AppTheme(viewModel.language.value, viewModel.status.value) {
                        // When there is no receipt, or it has no additional data, every field
                        // below shows as an empty string through orEmpty.
                        val receipt = viewModel.receiptData.value?.valuAuthReceiptAdditionalDataModel
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            Text(text = stringResource(R.string.valu_receipt_mobile, receipt?.mobile.orEmpty()))
                            Text(text = stringResource(R.string.valu_receipt_payment, receipt?.paymentId.orEmpty()))
                            Text(text = stringResource(R.string.valu_receipt_amount, receipt?.amount.orEmpty()))
                            // Full width with 16dp above it, so it sits under the text lines. Its
                            // label and the label's colors come from closeButtonLambda.
                            Button(
                                onClick = { (requireActivity() as AppCompatActivity).onSupportNavigateUp() },
                                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                                shape = RoundedCornerShape(16.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
                                content = closeButtonLambda
                            )
                        }
                    }
                }
            }
        }
    }
}
