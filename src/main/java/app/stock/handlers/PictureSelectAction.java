/*
 * One-argument callback that opens the picture selector activity from the enter-stock fragment and
 * asks for a result under request code 102. Cropping is turned off and all crop and ratio sizes
 * are 0. The argument is ignored.
 */
package app.stock.handlers;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;
import com.wildma.pictureselector.PictureSelectActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PictureSelectAction extends Lambda implements Function1 {
    public final EnterStockFragment fragment;

    public PictureSelectAction(EnterStockFragment enterStockFragment) {
        super(1);
        this.fragment = enterStockFragment;
    }

    @Override
    public Object invoke(Object position) {
        EnterStockFragment enterStockFragment = this.fragment;
        FragmentActivity activity = enterStockFragment.getActivity();
        // The weak references are read back immediately while strong locals still hold both
        // objects, so get() returns the same activity and fragment.
        WeakReference weakReference = new WeakReference(activity);
        WeakReference weakReference2 = new WeakReference(enterStockFragment);
        Activity activity2 = (Activity) weakReference.get();
        Fragment fragment2 = (Fragment) weakReference2.get();
        Intent intent = new Intent(activity2, PictureSelectActivity.class);
        intent.putExtra("enable_crop", false);
        intent.putExtra("crop_width", 0);
        intent.putExtra("crop_Height", 0);
        intent.putExtra("ratio_Width", 0);
        intent.putExtra("ratio_Height", 0);
        // The fragment is non-null at this point, so the fragment path runs, and the result is
        // delivered to the fragment's onActivityResult. This code is 102, while StockOptionAction
        // uses 103 on the same fragment, so the two kinds of pick return under different codes.
        if (fragment2 != null) {
            fragment2.startActivityForResult(intent, 102);
        } else {
            activity2.startActivityForResult(intent, 102);
        }
        return Unit.INSTANCE;
    }
}
