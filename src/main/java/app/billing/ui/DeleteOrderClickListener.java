/*
 * Voids the order shown on a billing detail screen after the user confirms. The click shows a
 * confirm dialog. A positive answer sends the order id to the sales view model's invalid call, and
 * RefreshOnConfirm navigates back once that call reports success.
 */
package app.billing.ui;

import android.content.Context;
import android.view.View;

import app.achieve.viewmodels.SalesViewModel;
import app.util.UiHelpers;
import com.fennovo.fish.sharkapp.views.main.billing.BillingDetailFragment;

import app.util.Extensions;

public final class DeleteOrderClickListener implements View.OnClickListener {
            public final BillingDetailFragment fragment;

            public DeleteOrderClickListener(BillingDetailFragment fragment) {
                this.fragment = fragment;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Orders without an id get no dialog at all.
                if ((this.fragment).getBillingOrderResp().getId() != null) {
                    final class ConfirmCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                        ConfirmCallback() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object bool) {
                            // A negative answer returns without touching the view model.
                            if ((Boolean) bool) {
                                SalesViewModel salesViewModel = fragment.getSalesViewModel();
                                // The context comes from the clicked view captured by this
                                // callback. The id is read again here rather than carried over
                                // from the click.
                                Context contextOf = UiHelpers.contextOf(view, "it", "it.context");
                                Long id = (fragment).getBillingOrderResp().getId();
                                salesViewModel.invalid(contextOf, id.longValue(), new RefreshOnConfirm(fragment));
                            }
                            return kotlin.Unit.INSTANCE;
                        }
                    }

                    app.util.Extensions.confirm(this.fragment, "确定要作废吗？", "提示", new ConfirmCallback());
                }
            }
        }
