package app.billing.ui;

import android.view.View;
import android.widget.TextView;

import app.util.UiHelpers;
import app.ids.ViewIds;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

import e0.x.w;

/**
 * Shows a bottom sheet of price levels. Picking one relabels the customer level and reprices the
 * listed products.
 */
public final class PriceTypeClickListener implements View.OnClickListener {
            public final BillingEditFragment fragment;

            public PriceTypeClickListener(BillingEditFragment fragment) {
                this.fragment = fragment;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this.fragment.getContext())
                        .a(true).a(new QMUIBottomSheet.BottomListSheetBuilder.c() {

                    @Override
                    public final void a(QMUIBottomSheet sheet, View view, int position, String tag) {
                        TextView tvLabel = (TextView) PriceTypeClickListener.this.fragment.findCachedViewById(ViewIds.tv_client_level);
                        UiHelpers.appendAndSet(UiHelpers.labelBuilder(tvLabel, "tv_client_level", "价格等级："),
                                BillingEditFragment.priceTypesOf(PriceTypeClickListener.this.fragment)[position], tvLabel);
                        TextView tvLabel2 = (TextView) PriceTypeClickListener.this.fragment.findCachedViewById(ViewIds.tv_client_level);
                        // levels are 1-based while list positions start at 0
                        int level = position + 1;
                        tvLabel2.setTag(Integer.valueOf(level));
                        BillingEditFragment billingEditFragment = PriceTypeClickListener.this.fragment;
                        // Without store prices, only the label and tag change and no product is
                        // repriced.
                        if (billingEditFragment.storePrice != null) {
                            Float priceByLevel = billingEditFragment.getPriceByLevel(level);
                            for (OrderInfo orderInfo : billingEditFragment.getProductAdapter2().items) {
                                // A null factor for the level leaves every price as it was,
                                // although the loop still runs.
                                if (priceByLevel != null) {
                                    float floatValue = priceByLevel.floatValue();
                                    // Custom-priced items keep their price. Others get unit price
                                    // times the level factor, truncated, e.g. 1000 at 0.5 gives
                                    // 500.
                                    if (!orderInfo.getCustomFlag()) {
                                        orderInfo.setShowPrice((long) (((float) orderInfo.getUnitPrice()) * floatValue));
                                    }
                                }
                            }
                            // The view model refresh happens only after all rows are repriced.
                            billingEditFragment.getProductAdapter2().viewModel.refresh();
                        }
                        sheet.dismiss();
                    }
                });
                String[] priceTypes = BillingEditFragment.priceTypesOf(this.fragment);
                for (g0.p.i indexedType : w.b(priceTypes)) {
                    bottomListSheetBuilder.a((String) indexedType.b_4, String.valueOf(indexedType.a_4));
                }
                bottomListSheetBuilder.a().show();
            }
        }
