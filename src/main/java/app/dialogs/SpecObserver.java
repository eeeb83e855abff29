/*
 * Refreshes the cart dialog's price, stock, picture and submit button whenever the selected
 * product spec changes. For a null spec it shows placeholders and reloads the picture from the
 * dialog's current selectedSpec value. For a real spec it sets the stock text and the submit
 * state, then works out a price from the dialog's storePrice ratios and its priceLevel. A final
 * check runs in both cases and turns submit off whenever no store price is known or the price
 * still reads "-".
 */
package app.dialogs;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import app.util.UiHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.fennovo.fish.sharkapp.models.resps.ProductSpec;
import com.fennovo.fish.sharkapp.models.resps.StorePriceResp;

public final class SpecObserver<T> implements Observer<ProductSpec> {
    public final ShopCartDialog target;

    public SpecObserver(ShopCartDialog shopCartDialog) {
        this.target = shopCartDialog;
    }

    @Override
    public final void onChanged(ProductSpec productSpec) {
        String price;
        Object quantity;
        // A null spec means nothing is selected. Price and stock get placeholders, and submit is
        // left to the final check, which always turns it off in this case because the price is
        // "-".
        if (productSpec == null) {
            TextView emptyPriceView = (TextView) this.target._$_findCachedViewById(ViewIds.tv_price);
            emptyPriceView.setText("-");
            TextView emptyStockView = (TextView) this.target._$_findCachedViewById(ViewIds.tv_stock);
            emptyStockView.setText("库存：0");
            RequestManager requestManager = Glide.with((AppCompatImageView) this.target._$_findCachedViewById(ViewIds.iv_picture));
            String skuImg = null;
            // The picture comes from the dialog's live selectedSpec value, not from the null
            // argument. If that value is also null, Glide is given a null model.
            ProductSpec selected = this.target.selectedSpec.getValue();
            if (selected != null) {
                skuImg = selected.getSkuImg();
            }
            requestManager.load(skuImg).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().into((AppCompatImageView) this.target._$_findCachedViewById(ViewIds.iv_picture));
        } else {
            Button button = (Button) this.target._$_findCachedViewById(ViewIds.btn_submit);
            // Submit is enabled only when stock is positive. The check after the if/else can still
            // turn it off again.
            button.setEnabled(productSpec.getQuantity() > 0);
            TextView stockView = (TextView) this.target._$_findCachedViewById(ViewIds.tv_stock);
            StringBuilder stockText = UiHelpers.startBuilderFromText(stockView, "tv_stock", "库存：");
            // Zero and negative stock are both shown as "0"; for example, -3 appears as "0".
            if (productSpec.getQuantity() <= 0) {
                quantity = "0";
            } else {
                quantity = Long.valueOf(productSpec.getQuantity());
            }
            stockText.append(quantity);
            stockView.setText(stockText.toString());
            TextView priceView = (TextView) this.target._$_findCachedViewById(ViewIds.tv_price);
            ShopCartDialog shopCartDialog = this.target;
            // Without store price data the price is "-". The final check then disables submit even
            // when stock is positive.
            StorePriceResp storePriceResp = shopCartDialog.storePrice;
            if (storePriceResp == null) {
                price = "-";
            } else {
                // Level 1 uses the pack ratio, 2 big customer, 3 old customer and 4 wholesale.
                // Every other level, including 0, uses the retail ratio.
                int level = shopCartDialog.priceLevel;
                Float ratio = null;
                if (level != 1) {
                    if (level != 2) {
                        if (level != 3) {
                            if (level != 4) {
                                ratio = storePriceResp.getRetailPriceRatio();
                            } else {
                                ratio = storePriceResp.getWholesalePriceRatio();
                            }
                        } else {
                            ratio = storePriceResp.getOldCustomerPriceRatio();
                        }
                    } else {
                        ratio = storePriceResp.getBigCustomerPriceRatio();
                    }
                } else {
                    ratio = storePriceResp.getPackPriceRatio();
                }
                StringBuilder tagBuilder = UiHelpers.newBuilder("devLog -- ");
                tagBuilder.append(ShopCartDialog.class.getSimpleName());
                String tag = tagBuilder.toString();
                StringBuilder messageBuilder = UiHelpers.newBuilder("calcPrice: price=");
                messageBuilder.append(productSpec.getPrice());
                messageBuilder.append(",level=");
                messageBuilder.append(shopCartDialog.priceLevel);
                messageBuilder.append(",rate=");
                messageBuilder.append(ratio);
                Log.d(tag, messageBuilder.toString());
                // A null ratio shows the raw price divided by 100, with the remainder dropped. For
                // example, 2599 shows as "25", and a null price shows as "0".
                if (ratio == null) {
                    Long rawPrice = productSpec.getPrice();
                    if (rawPrice != null) {
                        price = String.valueOf(rawPrice.longValue() / ((long) 100));
                    } else {
                        price = "0";
                    }
                } else {
                    Long basePrice = productSpec.getPrice();
                    // The ratio is applied in float and cut to a long before dividing by 100. For
                    // example, a price of 2599 with ratio 0.8 gives 2079.2, which becomes 2079 and
                    // is shown as "20".
                    Long scaledPrice = basePrice == null ? null : Long.valueOf((long) (ratio.floatValue() * (float) basePrice.longValue()));
                    if (scaledPrice != null) {
                        price = String.valueOf(scaledPrice.longValue() / ((long) 100));
                    } else {
                        price = "0";
                    }
                }
            }
            priceView.setText(price);
            Glide.with((AppCompatImageView) this.target._$_findCachedViewById(ViewIds.iv_picture)).load(productSpec.getSkuImg()).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().into((AppCompatImageView) this.target._$_findCachedViewById(ViewIds.iv_picture));
        }
        // This runs after both branches. If a store price exists and the text is not "-", the
        // submit state set above is kept.
        ShopCartDialog shopCartDialog = this.target;
        if (shopCartDialog.storePrice != null) {
            TextView textView = (TextView) shopCartDialog._$_findCachedViewById(ViewIds.tv_price);
            if (!"-".equals(textView.getText().toString())) {
                return;
            }
        }
        Button submitButton = (Button) this.target._$_findCachedViewById(ViewIds.btn_submit);
        submitButton.setEnabled(false);
    }
}
