/*
 * Starts the picture selector for result with request code 102 and cropping disabled. The fragment
 * is used as the requester when available, so the result returns to the fragment; otherwise the
 * activity is used.
 */
package app.system.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;
import com.wildma.pictureselector.PictureSelectActivity;

import java.lang.ref.WeakReference;

public final class PictureSelectClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Fragment owner = this.fragment;
        FragmentActivity activity = owner.getActivity();
        // Both weak references are read back straight away in this call, so they point to the
        // objects just passed in and hold nothing beyond it.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        WeakReference<Fragment> fragmentRef = new WeakReference<>(owner);
        Activity host = activityRef.get();
        Fragment target = fragmentRef.get();
        Intent intent = new Intent(host, PictureSelectActivity.class);
        // Extra keys are matched as exact strings, so their spelling, including the capitals in
        // crop_Height and ratio_Width, must stay as written.
        intent.putExtra("enable_crop", false);
        intent.putExtra("crop_width", 0);
        intent.putExtra("crop_Height", 0);
        intent.putExtra("ratio_Width", 0);
        intent.putExtra("ratio_Height", 0);
        if (target != null) {
            // Code 102 must match the request code checked where the picked image is received.
            target.startActivityForResult(intent, 102);
        } else {
            host.startActivityForResult(intent, 102);
        }
    }

    public PictureSelectClickListener(SystemFragment fragment) {
        this.fragment = fragment;
    }

    public final SystemFragment fragment;
}
