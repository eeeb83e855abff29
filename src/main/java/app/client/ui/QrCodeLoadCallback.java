/*
 * Shows a QR code that the add-client screen receives as a base64 PNG string. It reveals the image
 * and its caption, loads the image through Glide, and makes a tap open it in a dialog through
 * QrCodeClickListener. A null code changes nothing, so both views keep their previous visibility.
 */
package app.client.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ids.ViewIds;
import com.bumptech.glide.Glide;
import com.fennovo.fish.sharkapp.views.main.client.AddClientFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrCodeLoadCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final AddClientFragment fragment;
    public QrCodeLoadCallback(AddClientFragment addClientFragment) {
        super(1);
        this.fragment = addClientFragment;
    }

    @Override
    public Unit invoke(String code) {
        if (code != null) {
            ImageView imageView = (AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_code);
            Intrinsics.checkNotNullExpressionValue(imageView, "iv_code");
            // Both views are made visible only once a code exists.
            imageView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_code);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_code");
            textView.setVisibility(View.VISIBLE);
            // The data URI prefix lets Glide decode the base64 text as a PNG, and override(300)
            // sizes the decoded image to 300 by 300 pixels. The click listener set next keeps the
            // same code for the enlarged view.
            Glide.with((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_code)).load("data:image/png;base64," + code).override(300).into((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_code));
            ((AppCompatImageView) this.fragment._$_findCachedViewById(ViewIds.iv_code)).setOnClickListener(new QrCodeClickListener(code, this, code));
        }
        return Unit.INSTANCE;
    }
}
