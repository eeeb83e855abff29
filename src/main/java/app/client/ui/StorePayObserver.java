/*
 * Fills the repay screen's store payment panel from a StorePayResp, according to the payment type
 * fixed at construction. For Alipay and WeChat Pay it loads the QR image with Glide, writes the
 * account text and attaches a StorePayImageClickListener tagged with the same type. For a bank
 * card it hides the image and writes the card details, and type 3 hides the whole panel. Any other
 * type leaves the views untouched.
 */
package app.client.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ids.ViewIds;
import com.bumptech.glide.Glide;
import app.util.UiHelpers;
import com.fennovo.fish.sharkapp.models.resps.StorePayResp;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import unnamed.StorePayImageClickListener;

public final class StorePayObserver implements Observer<StorePayResp> {
    public final RepayPaymentFragment fragment;
    public final int type;
    public StorePayObserver(RepayPaymentFragment repayPaymentFragment, int i) {
        this.fragment = repayPaymentFragment;
        this.type = i;
    }

    @Override
    public final void onChanged(StorePayResp storePayResp) {
        int i = this.type;
        StorePayImageClickListener onClickListener;
        // 0: Alipay, 1: WeChat Pay, 2: bank card, 3: nothing shown
        if (i == 0) {
            Glide.with((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_image)).load(storePayResp.getAliPayImg()).into((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_image));
            TextView textView = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_info);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_info");
            // Alipay shows the account holder's name on the first line and the account on the
            // second.
            textView.setText(storePayResp.getAliPayName() + "\n" + storePayResp.getAliPay());
            // The listener receives the type and the whole response, so it can act on the tapped
            // Alipay image.
            onClickListener = new StorePayImageClickListener(0, this, storePayResp);
        } else if (i == 1) {
            Glide.with((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_image)).load(storePayResp.getWechatPayImg()).into((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_image));
            TextView textView2 = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_info);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_info");
            // WeChat Pay shows only the account, with no name line.
            textView2.setText(storePayResp.getWechatPay());
            onClickListener = new StorePayImageClickListener(1, this, storePayResp);
        } else if (i == 2) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_image);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iv_image");
            // Bank card details have no image, so the method returns before any
            // click listener is attached.
            appCompatImageView.setVisibility(View.GONE);
            TextView textView3 = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_info);
            // The text runs over three lines, card number, deposit bank and account name, each
            // after its label.
            textView3.setText(UiHelpers.startBuilderFromText(textView3, "tv_info", "卡号：").append(storePayResp.getBankCard()).append("\n开户行：").append(storePayResp.getBankOfDeposit()).append("\n姓名：").append(storePayResp.getBankOfName()).toString());
            return;
        } else if (i == 3) {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_image);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "iv_image");
            // Type 3 hides both views, so the panel shows nothing and no listener is attached.
            appCompatImageView2.setVisibility(View.GONE);
            TextView textView4 = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_info);
            Intrinsics.checkNotNullExpressionValue(textView4, "tv_info");
            textView4.setVisibility(View.GONE);
            return;
        } else {
            // Only types 0 and 1 fall through to the listener assignment below.
            return;
        }
        ((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_image)).setOnClickListener(onClickListener);
    }
}
