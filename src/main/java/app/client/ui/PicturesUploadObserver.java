package app.client.ui;

import com.fennovo.fish.sharkapp.models.FileModel;

import e0.q.Observer;
import g0.t.c.Intrinsics;

import java.util.ArrayList;

/**
 * Same flow as PicturesSelectObserver, but the first uploaded image URL goes to submitRepayment.
 */
public final class PicturesUploadObserver<T> implements Observer {
    public final PicturesUploadCallback picker;
    public PicturesUploadObserver(PicturesUploadCallback picturesUploadCallback) {
        this.picker = picturesUploadCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.a(arrayList, "it");
        // An empty list skips submission; the loading dialog is closed either way.
        if (!arrayList.isEmpty()) {
            RepayPaymentFragment.submitRepayment(this.picker.owner, this.picker.requestCode, ((FileModel) arrayList.get(0)).getImgUrl());
        }
        RepayPaymentFragment.loadingDialogOf(this.picker.owner).dismiss();
    }
}
