/*
 * Takes the uploaded picture list from the parse that PicturesUploadCallback starts, submits the
 * repayment with the first file's image URL and dismisses the loading dialog. With an empty list
 * no repayment is submitted, but the dialog is still dismissed so the screen does not stay
 * blocked.
 */
package app.client.ui;

import com.fennovo.fish.sharkapp.models.FileModel;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PicturesUploadObserver implements Observer<ArrayList<FileModel>> {
    public final PicturesUploadCallback picker;
    public PicturesUploadObserver(PicturesUploadCallback picturesUploadCallback) {
        this.picker = picturesUploadCallback;
    }

    @Override
    public final void onChanged(ArrayList<FileModel> arrayList) {
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        if (!arrayList.isEmpty()) {
            RepayPaymentFragment.submitRepayment(this.picker.owner, this.picker.requestCode, arrayList.get(0).getImgUrl());
        }
        this.picker.owner.getLoadingDialog().dismiss();
    }
}
