/*
 * Prints the order shown on a billing detail screen. The click opens a printer dialog. When the
 * user confirms, the two numbers the dialog returns are sent with the order id to the sales view
 * model's printOrder. Its result is discarded through NoOpBooleanCallback.
 */
package app.billing.ui;

import android.view.View;

import app.achieve.viewmodels.SalesViewModel;
import app.dialogs.PrinterDialog;
import app.util.UiHelpers;
import com.fennovo.fish.sharkapp.views.main.billing.BillingDetailFragment;

public final class PrinterDialogClickListener implements View.OnClickListener {
            public final BillingDetailFragment fragment;

            public PrinterDialogClickListener(BillingDetailFragment fragment) {
                this.fragment = fragment;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PrinterDialog printerDialog = PrinterDialog.Companion.newInstance(0);
                final class PrintCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                    PrintCallback() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object num, Object num2) {
                        int intValue = ((Number) num).intValue();
                        int intValue2 = ((Number) num2).intValue();
                        // The id is read when the user confirms, not when the button is tapped; an
                        // order without an id prints nothing.
                        Long id = (fragment).getBillingOrderResp().getId();
                        if (id != null) {
                            long orderId = id.longValue();
                            SalesViewModel salesViewModel = fragment.getSalesViewModel();
                            // The context comes from the clicked view captured by this callback,
                            // and the two dialog values are passed on in the order received.
                            salesViewModel.printOrder(UiHelpers.contextOf(view, "it", "it.context"), orderId, intValue, intValue2, NoOpBooleanCallback.INSTANCE);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                }

                printerDialog.setOnConfirm(new PrintCallback());
                printerDialog.show(this.fragment.getChildFragmentManager(), "PrinterDialog");
            }
        }
