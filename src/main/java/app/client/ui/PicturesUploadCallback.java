package app.client.ui;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.libs.widgets.PicChooserLayout;
import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Lambda;

/**
 * Runs after the repayment confirmation; false does nothing.
 */
public final class PicturesUploadCallback extends Lambda implements Function1 {
    public final RepayPaymentFragment owner;
    public final int requestCode;
    public PicturesUploadCallback(RepayPaymentFragment repayPaymentFragment, int i) {
        super(1);
        this.owner = repayPaymentFragment;
        this.requestCode = i;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // With no pictures chosen, repayment is submitted with a null proof URL. Otherwise the
            // upload runs first and PicturesUploadObserver submits.
            if (((PicChooserLayout) this.owner.findCachedView(ViewIds.pictureChooser)).getPictures().isEmpty()) {
                RepayPaymentFragment.submitRepayment(this.owner, this.requestCode, null);
            } else {
                RepayPaymentFragment.uploadPaymentProof(this.owner, new PicturesUploadObserver(this));
            }
        }
        return Unit.INSTANCE;
    }
}
