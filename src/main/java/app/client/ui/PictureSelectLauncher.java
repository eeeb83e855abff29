/*
 * Opens the picture selector screen when invoked and ignores its Integer argument. The intent
 * turns cropping off and sets the crop size and aspect ratio to zero. The result comes back under
 * request code 300, to the fragment when it is still reachable and to its activity otherwise.
 */
package app.client.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wildma.pictureselector.PictureSelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class PictureSelectLauncher extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final RepayPaymentFragment fragment;
    public PictureSelectLauncher(RepayPaymentFragment repayPaymentFragment) {
        super(1);
        this.fragment = repayPaymentFragment;
    }

    @Override
    public Unit invoke(Integer obj) {
        
        Fragment fragment2 = this.fragment;
        FragmentActivity activity = fragment2.getActivity();
        // Both references are read back at once, so they only hold what getActivity() and the
        // fragment were at this moment.
        WeakReference weakReference = new WeakReference(activity);
        WeakReference weakReference2 = new WeakReference(fragment2);
        Activity activity2 = (Activity) weakReference.get();
        Fragment fragment3 = (Fragment) weakReference2.get();
        Intent intent = new Intent(activity2, PictureSelectActivity.class);
        intent.putExtra("enable_crop", false);
        intent.putExtra("crop_width", 0);
        intent.putExtra("crop_Height", 0);
        intent.putExtra("ratio_Width", 0);
        intent.putExtra("ratio_Height", 0);
        // Starting from the fragment routes the result to the fragment's own onActivityResult
        // instead of the activity's.
        if (fragment3 != null) {
            fragment3.startActivityForResult(intent, 300);
        } else {
            activity2.startActivityForResult(intent, 300);
        }
        return Unit.INSTANCE;
    }
}
