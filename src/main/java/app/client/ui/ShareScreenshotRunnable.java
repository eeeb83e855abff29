/*
 * Shares a screenshot bitmap of the reconciliation screen. It saves the bitmap to the device's
 * image store and builds a send intent carrying the stored image and a caption. Then it closes the
 * loading dialog and opens the system chooser titled with the app name. The bitmap is recycled at
 * the end, so it must not be used after run.
 */
package app.client.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.views.main.client.ReconciliationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShareScreenshotRunnable implements Runnable {
    public final Bitmap bitmap;
    public final ReconciliationFragment fragment;
    public ShareScreenshotRunnable(ReconciliationFragment reconciliationFragment, Bitmap bitmap) {
        this.fragment = reconciliationFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The title bar only supplies a context from which the content resolver is obtained.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment.getCachedView(ViewIds.cl_title);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "cl_title");
        Context context = constraintLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "cl_title.context");
        ContentResolver contentResolver = context.getContentResolver();
        Bitmap bitmap = this.bitmap;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", "流水明细分享");
        // insertImage writes the bitmap into MediaStore and returns its content URI as text, so
        // receivers read the stored copy, not the bitmap that is recycled below.
        intent.putExtra("android.intent.extra.STREAM", Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, bitmap, (String) null, (String) null)));
        this.fragment.getLoadingDialog().dismiss();
        this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.app_name)));
        this.bitmap.recycle();
    }
}
