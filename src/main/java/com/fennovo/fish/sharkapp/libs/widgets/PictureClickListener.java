/*
 * Turns a click on a picture row into a call of the adapter's actionListener with a view id, the
 * row position and the path stored at that position. PictureAdapter creates a new one on each
 * click after reading the holder's current position, so position is fixed for the life of the
 * object. Both modes read from items and differ only in the id they pass.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.view.View;

import com.fennovo.fish.sharkapp.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 reports a click on the delete button, mode 1 a click on the picture.
public final class PictureClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Function3 deleteListener = ((PicChooserLayout.PictureAdapter) target).actionListener;
                if (deleteListener != null) {
                    // The id is boxed so it can travel through Function3's Object parameters;
                    // PicChooserLayout compares it with R.id.btn_delete to decide whether to
                    // delete.
                    Integer deleteId = R.id.btn_delete;
                    Integer deleteIndex = position;
                    // The position is the holder's adapter position at click time.
                    Object deleteItem = ((PicChooserLayout.PictureAdapter) target).items.get(position);
                    // Throws if the stored item is null instead of passing null on.
                    Intrinsics.checkExpressionValueIsNotNull(deleteItem, "items[position]");
                    deleteListener.invoke(deleteId, deleteIndex, deleteItem);
                }
                break;
            case 1:
                Function3 imageListener = ((PicChooserLayout.PictureAdapter) target).actionListener;
                if (imageListener != null) {
                    // PicChooserLayout's callback acts only on btn_delete, so this id changes
                    // nothing there.
                    Integer imageId = R.id.iv_image;
                    Integer imageIndex = position;
                    Object imageItem = ((PicChooserLayout.PictureAdapter) target).items.get(position);
                    Intrinsics.checkExpressionValueIsNotNull(imageItem, "items[position]");
                    imageListener.invoke(imageId, imageIndex, imageItem);
                }
                break;
            default:
                // Any mode other than 0 or 1 ends in a NullPointerException, because throwing null
                // raises one.
                throw null;
        }
    }

    public PictureClickListener(int mode, int position, Object target) {
        this.mode = mode;
        this.position = position;
        this.target = target;
    }
}
