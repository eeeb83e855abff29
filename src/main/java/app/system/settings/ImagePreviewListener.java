/*
 * On click, asks the fragment's stock view model for the store QR code. The nested callback shows
 * the returned string in a picture dialog tagged "image", and a null result shows nothing.
 */
package app.system.settings;

import android.view.View;

import app.dialogs.PictureDialogFragment;

import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImagePreviewListener implements View.OnClickListener {

    public final SystemFragment fragment;

    @Override
    public final void onClick(View v) {
        // A fresh callback is created for each click, and the clicked view's context is passed
        // along.
        fragment.getStockViewModel().getStoreQrCode(v.getContext(), new ImageSelectedCallback());
    }

    final class ImageSelectedCallback extends Lambda implements Function1 {

        @Override
        public Object invoke(Object obj) {
            String it = (String) obj;
            if (it != null) {
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than the activity.
                PictureDialogFragment.Companion.newInstance(it, true).show(fragment.getChildFragmentManager(), "image");
            }
            return Unit.INSTANCE;
        }

        ImageSelectedCallback() {
            super(1);
        }
    }

    public ImagePreviewListener(SystemFragment fragment) {
        this.fragment = fragment;
    }
}
