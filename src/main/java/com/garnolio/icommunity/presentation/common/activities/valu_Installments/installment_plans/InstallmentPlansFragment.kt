/*
 * Hosts InstallmentPlansView in a ComposeView and wires it to InstallmentPlansViewModel. The view
 * is given the view model's states themselves, not their values, so edits to flip, cashback and
 * purchase fees land directly in the view model and recompose from there. Slot clicks go to
 * selectSlot, while Update and field blurs go to update. Next navigates to the receipt screen with
 * the view model's receiptData.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.mabanyEdris.R

/**
 * The plans a ValU payment can be paid in: the customer may take a flip and a cashback off the
 * total, chooses a plan, and goes on to the receipt.
 */
class InstallmentPlansFragment : BaseFragment() {

    /**
     * Built through BaseFragment's DI factory. It is scoped to the fragment, so its states outlive
     * recreated views of this fragment.
     */
    val viewModel by viewModels<InstallmentPlansViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView {
            ComposeView(requireContext()).apply {
                setContent {
                    AppTheme(viewModel.language.value) {
                        // purchaseFees is passed in, so the view's own remembered default is not
                        // used. receiptData is read when Next is pressed, not when the content is
                        // composed, so it carries whatever the view model holds at that moment.
                        InstallmentPlansView(
                            totalAmount = viewModel.totalAmount,
                            financedAmount = viewModel.financedAmount,
                            purchaseFees = viewModel.purchaseFees,
                            flipAmount = viewModel.flipAmount,
                            cashback = viewModel.cashback,
                            valuInstallmentSlots = viewModel.valuInstallmentSlots,
                            isInstallmentSlotsSelected = viewModel.isInstallmentSlotsSelected,
                            isUpdateAvailable = viewModel.isUpdateAvailable,
                            onSelectInstallmentSlots = { viewModel.selectSlot(it) },
                            onNext = {
                                findNavController().navigate(R.id.navigate_receipt, bundleOf("receipt_data" to viewModel.receiptData))
                            },
                            onUpdate = { flip, cashback -> viewModel.update(flip, cashback) },
                        )
                    }
                }
            }
        }
    }
}
