package com.norvenex.payment.viewModel

/**
 * Ignores every throwable it receives; nothing is logged or rethrown.
 */
object VoucherDialogErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // voucher dialog error handled silently
    }
}
