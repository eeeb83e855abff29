/*
 * Printer-dialog confirm callback for one order: it forwards the chosen code and index to the
 * sales view model's printOrder, using the dialog's context.
 */
package app.client.ui

import app.dialogs.PrinterDialog

class PrinterSelectionHandler(
    private val dialog: PrinterDialog,
    val fragment: RepayPaymentFragment,
    private val orderId: Long,
) : (Int, Int) -> Unit {
    override fun invoke(code: Int, index: Int) {
        fragment.salesViewModel.printOrder(
            dialog.requireContext(),
            orderId, code, index,
            DismissCallback(this)
        )
    }


}
