/*
 * On a true result, pays the order through RepayPaymentFragment. With no chosen pictures it pays
 * at once with a null image URL. Otherwise it starts the picture parse, and PicturesSelectObserver
 * pays with the first uploaded URL. A false result does nothing.
 */
package app.client.ui;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.libs.widgets.PicChooserLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PicturePickCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RepayPaymentFragment owner;
    public final int requestCode;
    public PicturePickCallback(RepayPaymentFragment repayPaymentFragment, int i) {
        super(1);
        this.owner = repayPaymentFragment;
        this.requestCode = i;
    }

    @Override
    public Unit invoke(Boolean obj) {
        if (obj.booleanValue()) {
            if (((PicChooserLayout) this.owner._$_findCachedViewById(ViewIds.pictureChooser)).getPictures().isEmpty()) {
                RepayPaymentFragment.payOrder(this.owner, this.requestCode, null);
            } else {
                RepayPaymentFragment.parse(this.owner, new PicturesSelectObserver(this));
            }
        }
        return Unit.INSTANCE;
    }
}
