package app.billing.ui;

import android.view.View;

import app.achieve.viewmodels.SalesViewModel;
import app.dialogs.PrinterDialog;
import app.util.UiHelpers;
import com.fennovo.fish.sharkapp.views.main.billing.BillingDetailFragment;

/**
 * Opens the printer dialog and prints the shown order only after the user confirms.
 */
public final class PrinterDialogClickListener implements View.OnClickListener {
            public final BillingDetailFragment fragment;

            public PrinterDialogClickListener(BillingDetailFragment fragment) {
                this.fragment = fragment;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PrinterDialog printerDialog = PrinterDialog.COMPANION.newInstance(0);
                final class PrintCallback extends g0.t.c.i implements g0.t.b.p {
                    PrintCallback() {
                        super(2);
                    }

                    @Override
                    public Object a(Object num, Object num2) {
                        int intValue = ((Number) num).intValue();
                        int intValue2 = ((Number) num2).intValue();
                        // The order id is read when the dialog confirms, not when it opens. A null
                        // id at that point skips printing without notice.
                        Long id = BillingDetailFragment.getBillingOrderResp(fragment).getId();
                        if (id != null) {
                            long orderId = id.longValue();
                            SalesViewModel salesViewModel = (SalesViewModel) fragment.salesViewModel.getValue();
                            // Both confirmed dialog values are passed through unchanged. The print
                            // outcome goes to NoOpBooleanCallback, so success or failure is not
                            // acted on here.
                            salesViewModel.printOrder(UiHelpers.contextOf(view, "it", "it.context"), orderId, intValue, intValue2, NoOpBooleanCallback.INSTANCE);
                        }
                        return g0.n.a;
                    }
                }

                printerDialog.setOnConfirm(new PrintCallback());
                printerDialog.show(this.fragment.getChildFragmentManager(), "PrinterDialog");
            }
        }
