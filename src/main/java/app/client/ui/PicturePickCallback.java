package app.client.ui;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.libs.widgets.PicChooserLayout;
import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Lambda;

/**
 * Runs after the payment confirmation; false does nothing.
 */
public final class PicturePickCallback extends Lambda implements Function1 {
    public final RepayPaymentFragment owner;
    public final int requestCode;
    public PicturePickCallback(RepayPaymentFragment repayPaymentFragment, int i) {
        super(1);
        this.owner = repayPaymentFragment;
        this.requestCode = i;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // With no pictures chosen, payment is submitted at once with a null proof URL.
            // Otherwise the pictures are uploaded first and PicturesSelectObserver submits
            // afterwards.
            if (((PicChooserLayout) this.owner.findCachedView(ViewIds.pictureChooser)).getPictures().isEmpty()) {
                RepayPaymentFragment.submitPayment(this.owner, this.requestCode, null);
            } else {
                RepayPaymentFragment.uploadPaymentProof(this.owner, new PicturesSelectObserver(this));
            }
        }
        return Unit.INSTANCE;
    }
}
