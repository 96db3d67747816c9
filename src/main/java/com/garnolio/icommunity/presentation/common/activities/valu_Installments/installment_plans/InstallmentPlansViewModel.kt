/*
 * Parses the payment and the ValU plans out of the navigation arguments once, at construction, and
 * exposes them as Compose state for the plans screen. The untouched plans stay in a private list,
 * which is the reference for every recalculation. The state list holds the copies the screen shows
 * and marks. update rescales each shown plan's installment from its reference and the new financed
 * amount, and selectSlot marks one plan by its length. Both replace list entries with copies
 * rather than editing them, so the screen sees each change.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.domain.common.ValuTransactionData
import com.garnolio.icommunity.domain.valu_installments.authentication_receipt.ValuAuthReceiptDataModel
import com.garnolio.icommunity.domain.valu_installments.check_bnpl.ValuInstallmentDataModel
import com.garnolio.icommunity.domain.valu_installments.check_bnpl.ValuInstallmentTenureModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.google.gson.Gson
import installments.InstallmentsRepository
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The installment plans of a ValU payment. The payment ("payload_data") gives the total, the ValU
 * check ("installment_data") the plans, each for the whole amount; the flip (down payment) and the
 * cashback come off the total, and the monthly installments follow the amount left to finance.
 */
class InstallmentPlansViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    communitySettings: CommunitySettings,
    financialBlockSettings: FinancialBlockSettings,
    installmentsRepository: InstallmentsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val language = mutableStateOf(helper.selectedLanguage)

    /** The receipt of the confirmed purchase, passed on to the receipt screen. */
    val receiptData: ValuAuthReceiptDataModel? = savedStateHandle["receipt_data"]

    /**
     * A missing or empty argument gives a default ValuTransactionData rather than null.
     */
    private val payment: ValuTransactionData = savedStateHandle.get<String>("payload_data")
        ?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, ValuTransactionData::class.java) }
        ?: ValuTransactionData()

    /** The plans for the whole amount, as the ValU check offered them. */
    private val plans: List<ValuInstallmentTenureModel> = savedStateHandle.get<String>("installment_data")
        ?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, ValuInstallmentDataModel::class.java) }
        ?.valuInstallmentResultModel?.valuInstallmentPaymentOptionModels?.firstOrNull()?.tenures.orEmpty()

    private val total = amount(payment.amount)

    /**
     * toPlainString keeps amounts out of exponent notation, so 1E+3 shows as 1000. The financed
     * amount equals the total until update runs.
     */
    val totalAmount = mutableStateOf(total.toPlainString())
    val financedAmount = mutableStateOf(total.toPlainString())
    val purchaseFees = mutableStateOf("0")
    val flipAmount = mutableStateOf("0")
    val cashback = mutableStateOf("0")
    val valuInstallmentSlots = mutableStateListOf(*plans.toTypedArray())
    val isInstallmentSlotsSelected = mutableStateOf(false)
    val isUpdateAvailable = mutableStateOf(false)

    /** The plan chosen, null until one is. */
    var selectedSlot: ValuInstallmentTenureModel? = null
        private set

    /** Marks the plan of [slot]'s length as the chosen one. */
    fun selectSlot(slot: ValuInstallmentTenureModel) {
        for (i in valuInstallmentSlots.indices) {
            val each = valuInstallmentSlots[i]
            // Every plan with the same tenorMonth as slot is marked and all others are cleared, so
            // at most one length is selected. Assigning a copy at the index is what makes the
            // state list report the change.
            valuInstallmentSlots[i] = each.copy(selected = each.tenorMonth == slot.tenorMonth)
        }
        selectedSlot = valuInstallmentSlots.firstOrNull { it.selected }
    }

    /** Takes the flip and the cashback off the total, and spreads what is left over each plan. */
    fun update(flip: String, cashbackValue: String) {
        // Worked example: a total of 1000, a flip of 200 and a cashback of 100 give 700. A flip
        // larger than the total is floored at zero, never negative.
        val financed = (total - amount(flip) - amount(cashbackValue)).max(BigDecimal.ZERO)
        financedAmount.value = financed.toPlainString()
        for (i in valuInstallmentSlots.indices) {
            // The installment is scaled from the reference plan, not from the shown one, so
            // repeated updates do not compound. A shown plan with no matching length is left as it
            // is.
            val plan = plans.firstOrNull { it.tenorMonth == valuInstallmentSlots[i].tenorMonth } ?: continue
            // A zero total skips the division, which would throw. Otherwise a plan of 100 a month
            // with 700 financed out of 1000 becomes 100 × 700 / 1000 = 70.00, rounded half up to
            // two places.
            val emi = if (total.signum() == 0) BigDecimal.ZERO
            else BigDecimal.valueOf(plan.emi).multiply(financed).divide(total, 2, RoundingMode.HALF_UP)
            valuInstallmentSlots[i] = valuInstallmentSlots[i].copy(emi = emi.toDouble())
        }
        // The entries were just replaced, so selectedSlot is looked up again to point at the copy
        // that carries the new installment.
        selectedSlot = valuInstallmentSlots.firstOrNull { it.selected }
    }

    /**
     * Trims before parsing, so " 12.50 " gives 12.50. Null, blank or non-numeric text gives zero
     * instead of an error.
     */
    private fun amount(text: String?): BigDecimal = text?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
