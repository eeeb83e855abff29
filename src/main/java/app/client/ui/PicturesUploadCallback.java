/*
 * On a true result, submits the repayment with the given request code. With no chosen picture it
 * submits at once with a null image URL. Otherwise it submits after the parse finishes, through
 * PicturesUploadObserver, which supplies the first uploaded URL. A false result does nothing, and
 * the flow ends in submitRepayment rather than payOrder.
 */
package app.client.ui;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.libs.widgets.PicChooserLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PicturesUploadCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RepayPaymentFragment owner;
    public final int requestCode;
    public PicturesUploadCallback(RepayPaymentFragment repayPaymentFragment, int i) {
        super(1);
        this.owner = repayPaymentFragment;
        this.requestCode = i;
    }

    @Override
    public Unit invoke(Boolean obj) {
        if (obj.booleanValue()) {
            if (((PicChooserLayout) this.owner._$_findCachedViewById(ViewIds.pictureChooser)).getPictures().isEmpty()) {
                RepayPaymentFragment.submitRepayment(this.owner, this.requestCode, null);
            } else {
                RepayPaymentFragment.parse(this.owner, new PicturesUploadObserver(this));
            }
        }
        return Unit.INSTANCE;
    }
}
