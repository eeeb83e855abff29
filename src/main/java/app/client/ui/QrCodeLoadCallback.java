package app.client.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.views.main.client.AddClientFragment;
import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Intrinsics;
import g0.t.c.Lambda;

/**
 * Receives the QR code as a base64 PNG string and shows it on the add-client screen.
 */
public final class QrCodeLoadCallback extends Lambda implements Function1 {
    public final AddClientFragment fragment;
    public QrCodeLoadCallback(AddClientFragment addClientFragment) {
        super(1);
        this.fragment = addClientFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // A null code leaves iv_code and tv_code exactly as they were.
        if (str != null) {
            ImageView imageView = (AppCompatImageView) this.fragment.findCachedView(ViewIds.iv_code);
            Intrinsics.a(imageView, "iv_code");
            // Both views are made visible (0 is View.VISIBLE) only once a code exists.
            imageView.setVisibility(0);
            TextView textView = (TextView) this.fragment.findCachedView(ViewIds.tv_code);
            Intrinsics.a(textView, "tv_code");
            // The raw base64 is wrapped as a PNG data URI before loading, and the same string is
            // kept for the click-to-enlarge dialog.
            textView.setVisibility(0);
            ((b.d.a.k) b.d.a.c.a((AppCompatImageView) this.fragment.findCachedView(ViewIds.iv_code)).a("data:image/png;base64," + str).b(300)).a((AppCompatImageView) this.fragment.findCachedView(ViewIds.iv_code));
            ((AppCompatImageView) this.fragment.findCachedView(ViewIds.iv_code)).setOnClickListener(new QrCodeClickListener(str, this, str));
        }
        return Unit.INSTANCE;
    }
}
