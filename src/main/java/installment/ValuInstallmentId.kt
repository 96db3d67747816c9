package installment

/**
 * The id of a ValU installment plan, as the installments screens pass it to each other.
 */
object ValuInstallmentId {
    /** No plan chosen yet. */
    const val DEFAULT = ""
}
