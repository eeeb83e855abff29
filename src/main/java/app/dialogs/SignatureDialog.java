/*
 * A DialogFragment over the dialog_signature layout, which must contain doodleView, btn_clear and
 * btn_sure. Confirming writes the static PictureModel.lastBitmap before dismissing, so the value
 * is in place both for the callback and for any later reader.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.libs.widgets.DoodleView;
import com.fennovo.fish.sharkapp.models.PictureModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Signature pad for handing in an exam. 确定 keeps the signature in PictureModel.lastBitmap (null
 * when nothing was drawn), closes the dialog and calls onConfirm with the dialog and that bitmap;
 * 重签 clears the pad.
 */
public final class SignatureDialog extends DialogFragment {
    /**
     * Held only in memory, so a recreated dialog has none until setOnConfirm is called again; the
     * null check below then skips the call.
     */
    private Function2<? super SignatureDialog, ? super Bitmap, Unit> onConfirm;

    public final Function2<? super SignatureDialog, ? super Bitmap, Unit> getOnConfirm() {
        return onConfirm;
    }

    public final void setOnConfirm(Function2<? super SignatureDialog, ? super Bitmap, Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_signature, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final DoodleView doodleView = view.findViewById(R.id.doodleView);
        view.findViewById(R.id.btn_clear).setOnClickListener(v -> doodleView.clear());
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // A blank pad stores null, replacing any signature kept from an earlier confirm.
            PictureModel.lastBitmap = doodleView.isDirty() ? doodleView.captureBitmap() : null;
            dismiss();
            if (onConfirm != null) {
                // The dialog passed in is already dismissed.
                onConfirm.invoke(this, PictureModel.lastBitmap);
            }
        });
    }
}
