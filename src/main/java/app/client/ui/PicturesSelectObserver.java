/*
 * Receives the uploaded picture list from the parse that PicturePickCallback starts. It pays the
 * order with the first file's image URL and closes the loading dialog. An empty list skips payment
 * but still dismisses the dialog, and when several files arrive only the first is used.
 */
package app.client.ui;

import com.fennovo.fish.sharkapp.models.FileModel;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PicturesSelectObserver implements Observer<ArrayList<FileModel>> {
    public final PicturePickCallback picker;
    public PicturesSelectObserver(PicturePickCallback picturePickCallback) {
        this.picker = picturePickCallback;
    }

    @Override
    public final void onChanged(ArrayList<FileModel> arrayList) {
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        if (!arrayList.isEmpty()) {
            RepayPaymentFragment.payOrder(this.picker.owner, this.picker.requestCode, arrayList.get(0).getImgUrl());
        }
        this.picker.owner.getLoadingDialog().dismiss();
    }
}
