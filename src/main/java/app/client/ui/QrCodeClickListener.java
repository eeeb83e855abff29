/*
 * On a tap of the QR image, opens a PictureDialogFragment for the base64 code in the add-client
 * fragment's child fragment manager, under the tag image.
 */
package app.client.ui;

import android.view.View;

import app.dialogs.PictureDialogFragment;

public final class QrCodeClickListener implements View.OnClickListener {
    public final String code;
    public final QrCodeLoadCallback qrCodeLoader;
    public QrCodeClickListener(String code, QrCodeLoadCallback qrCodeLoader, String str2) {
        this.code = code;
        this.qrCodeLoader = qrCodeLoader;
    }

    @Override
    public final void onClick(View view) {
        PictureDialogFragment.Companion.newInstance(this.code, true).show(this.qrCodeLoader.fragment.getChildFragmentManager(), "image");
    }
}
