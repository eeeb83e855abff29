/*
 * Opens a centered bottom sheet that lists the fragment's price type names. Picking one sets the
 * client level label, tags it with the one-based level and reprices every non-custom product row
 * with the store's ratio for that level. It then refreshes the list and closes the sheet.
 * Repricing reads the storePrice that StorePriceObserver sets on the fragment and is skipped while
 * it is null. Items are added after the click listener is set and before build and show.
 */
package app.sales.order;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.models.resps.StorePriceResp;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PriceLevelClickListener implements View.OnClickListener {
    public final SalesFragment fragment;

    @Override
    public final void onClick(View view) {
        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this.fragment.getContext())
                .setGravityCenter(true).setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {

            @Override
            public final void onClick(QMUIBottomSheet qMUIBottomSheet, View itemView, int position, String tag) {
                // levelView and tagView fetch the same view, so the text and the tag land on one
                // widget.
                TextView levelView = (TextView) fragment.findCachedViewById(ViewIds.tv_client_level);
                Intrinsics.checkExpressionValueIsNotNull(levelView, "tv_client_level");
                // position indexes priceTypes directly, which lines up because the items were
                // added in array order.
                levelView.setText("\u4ef7\u683c\u7b49\u7ea7\uff1a" + SalesFragment.priceTypesOf(fragment)[position]);
                TextView tagView = (TextView) fragment.findCachedViewById(ViewIds.tv_client_level);
                Intrinsics.checkExpressionValueIsNotNull(tagView, "tv_client_level");
                // Sheet positions start at 0 and levels at 1, so the first entry is level 1.
                int level = position + 1;
                tagView.setTag(Integer.valueOf(level));
                SalesFragment salesFragment = fragment;
                StorePriceResp storePrice = salesFragment.storePrice;
                if (storePrice != null) {
                    Number ratio;
                    // Levels 1 to 4 map to pack, big customer, old customer and wholesale ratios, as in
                    // the goods dialog and the billing edit. Any other level uses the retail ratio.
                    switch (level) {
                        case 1: {
                            ratio = storePrice.getPackPriceRatio();
                            break;
                        }
                        case 2: {
                            ratio = storePrice.getBigCustomerPriceRatio();
                            break;
                        }
                        case 3: {
                            ratio = storePrice.getOldCustomerPriceRatio();
                            break;
                        }
                        case 4: {
                            ratio = storePrice.getWholesalePriceRatio();
                            break;
                        }
                        default: {
                            ratio = storePrice.getRetailPriceRatio();
                        }
                    }
                    // Each row's show price is its unit price times the ratio, truncated by the
                    // long cast. For example, 1000 with ratio 0.85 gives 850.
                    Iterator<OrderInfo> iterator = salesFragment.getProductAdapter().items.iterator();
                    while (iterator.hasNext()) {
                        OrderInfo orderInfo = iterator.next();
                        // A null ratio leaves every row untouched, and rows on a custom price keep
                        // their own price.
                        if (ratio == null || orderInfo.getCustomFlag()) continue;
                        orderInfo.setShowPrice((long) (orderInfo.getUnitPrice() * ratio.floatValue()));
                    }
                    // Rebinds all rows so the new show prices appear.
                    salesFragment.getProductAdapter().notifyDataSetChanged();
                }
                qMUIBottomSheet.dismiss();
            }
        });
        String[] priceTypes = SalesFragment.priceTypesOf(this.fragment);
        Intrinsics.checkExpressionValueIsNotNull(priceTypes, "priceTypes");
        for (IndexedValue entry : ArraysKt.withIndex(priceTypes)) {
            // Each tag is the item's index as a string; the click handler uses position, not the
            // tag.
            bottomListSheetBuilder.addItem((String) entry.getValue(), String.valueOf(entry.getIndex()));
        }
        bottomListSheetBuilder.build().show();
    }

    public PriceLevelClickListener(SalesFragment salesFragment) {
        this.fragment = salesFragment;
    }
}
