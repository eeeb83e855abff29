package app.client.ui;

import com.fennovo.fish.sharkapp.models.FileModel;

import e0.q.Observer;
import g0.t.c.Intrinsics;

import java.util.ArrayList;

/**
 * Handles the uploaded payment-proof list for submitPayment. Only the first file's image URL is
 * sent.
 */
public final class PicturesSelectObserver<T> implements Observer {
    public final PicturePickCallback picker;
    public PicturesSelectObserver(PicturePickCallback picturePickCallback) {
        this.picker = picturePickCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.a(arrayList, "it");
        // An empty list submits nothing, but the loading dialog is still dismissed.
        if (!arrayList.isEmpty()) {
            RepayPaymentFragment.submitPayment(this.picker.owner, this.picker.requestCode, ((FileModel) arrayList.get(0)).getImgUrl());
        }
        RepayPaymentFragment.loadingDialogOf(this.picker.owner).dismiss();
    }
}
