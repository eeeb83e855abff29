package app.billing.ui;

import android.content.Context;
import android.view.View;

import app.achieve.viewmodels.SalesViewModel;
import app.util.UiHelpers;
import com.fennovo.fish.sharkapp.views.main.billing.BillingDetailFragment;

import e0.x.w;

/**
 * Asks for confirmation before invalidating the shown billing order.
 */
public final class DeleteOrderClickListener implements View.OnClickListener {
            public final BillingDetailFragment fragment;

            public DeleteOrderClickListener(BillingDetailFragment fragment) {
                this.fragment = fragment;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Without an order id, no confirmation dialog is shown at all.
                if (BillingDetailFragment.getBillingOrderResp(this.fragment).getId() != null) {
                    final class ConfirmCallback extends g0.t.c.i implements g0.t.b.l {
                        ConfirmCallback() {
                            super(1);
                        }

                        @Override
                        public Object a(Object bool) {
                            if ((Boolean) bool) {
                                SalesViewModel salesViewModel = (SalesViewModel) fragment.salesViewModel.getValue();
                                Context contextOf = UiHelpers.contextOf(view, "it", "it.context");
                                // The id is read again at confirm time. It was non-null when the
                                // dialog opened, but if it has become null since then, longValue
                                // throws.
                                Long id = BillingDetailFragment.getBillingOrderResp(fragment).getId();
                                // Follow-up work happens only when invalidation reports true.
                                salesViewModel.invalidOrder(contextOf, id.longValue(), new RefreshOnConfirm(fragment));
                            }
                            return g0.n.a;
                        }
                    }

                    w.a(this.fragment, "确定要作废吗？", "提示", null, null, new ConfirmCallback(), 12);
                }
            }
        }
