/*
 * Lets the user pick a customer price level from a bottom sheet on the billing edit screen.
 * Picking a level rewrites the level label and stores the 1-based level as the label's tag. Once
 * store prices are loaded, it also reprices every row that has no custom price, and then the sheet
 * closes.
 */
package app.billing.ui;

import android.view.View;
import android.widget.TextView;

import app.util.UiHelpers;
import app.ids.ViewIds;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;


public final class PriceTypeClickListener implements View.OnClickListener {
            public final BillingEditFragment fragment;

            public PriceTypeClickListener(BillingEditFragment fragment) {
                this.fragment = fragment;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this.fragment.getContext())
                        .setGravityCenter(true).setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {

                    @Override
                    public final void onClick(QMUIBottomSheet sheet, View view, int position, String tag) {
                        // The sheet position equals the index into getPriceTypes, since items are
                        // added in that array's order.
                        TextView tvLabel = (TextView) PriceTypeClickListener.this.fragment._$_findCachedViewById(ViewIds.tv_client_level);
                        UiHelpers.appendToView(UiHelpers.startBuilderFromText(tvLabel, "tv_client_level", "价格等级："),
                                PriceTypeClickListener.this.fragment.getPriceTypes()[position], tvLabel);
                        TextView tvLabel2 = (TextView) PriceTypeClickListener.this.fragment._$_findCachedViewById(ViewIds.tv_client_level);
                        // levels are 1-based while list positions start at 0
                        int level = position + 1;
                        tvLabel2.setTag(Integer.valueOf(level));
                        BillingEditFragment billingEditFragment = PriceTypeClickListener.this.fragment;
                        // Without store prices, only the label and tag change; rows keep their
                        // current show price.
                        if (billingEditFragment.storePrice != null) {
                            Float priceByLevel = billingEditFragment.getPriceByLevel(level);
                            for (OrderInfo orderInfo : (Iterable<OrderInfo>) billingEditFragment.getProductAdapter().items) {
                                // When the chosen level has no factor, no row is repriced, though
                                // the adapter is still told to redraw.
                                if (priceByLevel != null) {
                                    float floatValue = priceByLevel.floatValue();
                                    if (!orderInfo.getCustomFlag()) {
                                        // Rows with a custom price keep it; the rest get unit
                                        // price times factor, cut to a whole number: 1000 at 0.9
                                        // gives 900.
                                        orderInfo.setShowPrice((long) (((float) orderInfo.getUnitPrice()) * floatValue));
                                    }
                                }
                            }
                            // One full refresh covers all rows changed in the loop.
                            billingEditFragment.getProductAdapter().notifyDataSetChanged();
                        }
                        sheet.dismiss();
                    }
                });
                String[] priceTypes = this.fragment.getPriceTypes();
                for (kotlin.collections.IndexedValue indexedType : kotlin.collections.ArraysKt.withIndex(priceTypes)) {
                    // Each item's tag is its index as a string, "0" for the first level; the click
                    // handler uses the position argument instead.
                    bottomListSheetBuilder.addItem((String) indexedType.getValue(), String.valueOf(indexedType.getIndex()));
                }
                bottomListSheetBuilder.build().show();
            }
        }
