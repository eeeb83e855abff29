/*
 * Hosts the navigation graph under a translucent status bar and routes Up navigation to its
 * NavController. It hides the soft keyboard on touches outside a focused text field. It also
 * reacts to OfflineEvent posts from EventBus: a non-cancelable dialog appears, and its confirm
 * button wipes the stored password, token and all info preferences, then restarts at
 * SplashActivity. Registration spans onStart to onStop, so events arrive only while the activity
 * is started.
 */
package com.fennovo.fish.sharkapp.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.OfflineEvent;

import app.util.Extensions;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MainActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        // requireViewById throws if the container is absent; the result is whatever navigateUp
        // reports, false when there is nothing to navigate up to.
        View view = (View) ActivityCompat.requireViewById(this, R.id.nav_host_fragment_container);
        NavController controller = Navigation.findNavController(view);
        if (controller == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Activity ");
            sb.append(this);
            sb.append(" does not have a NavController set on ");
            sb.append(2131296711);
            throw new IllegalStateException(sb.toString());
        } else if (controller.navigateUp()) {
            return true;
        } else {
            return false;
        }
    }

    // Hides the keyboard when a touch lands outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN, value 0, is examined; every other action goes straight through.
        if (motionEvent.getAction() != 0) {
            return super.dispatchTouchEvent(motionEvent);
        } else {
            View currentFocus = getCurrentFocus();
            if (currentFocus == null || !(currentFocus instanceof EditText)) {
                return super.dispatchTouchEvent(motionEvent);
            }
            // Builds the field's bounds in window coordinates; a 300x80 field at (100, 200) spans
            // x 100 to 400 and y 200 to 280.
            int[] location = new int[2];
            currentFocus.getLocationInWindow(location);
            int top = location[1];
            int bottom = currentFocus.getHeight() + top;
            int left = location[0];
            int right = currentFocus.getWidth() + left;
            // The comparisons are strict, so a touch exactly on an edge, such as x = 400 in that
            // example, counts as outside and hides the keyboard; the event is dispatched normally
            // either way.
            if (motionEvent.getX() <= ((float) location[0]) || motionEvent.getX() >= ((float) right) || motionEvent.getY() <= ((float) location[1]) || motionEvent.getY() >= ((float) bottom)) {
                Extensions.hideKeyboard(this);
            }
            return super.dispatchTouchEvent(motionEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOffline(OfflineEvent offlineEvent) {
        // Delivered on the main thread per the subscription; setCancelable(false) leaves the
        // confirm button as the only way to close the dialog.
        new AlertDialog.Builder(this).setTitle("提示").setMessage(offlineEvent.getMsg()).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                Context context = MainActivity.this;
                // Mode 0 is MODE_PRIVATE. Password and token are overwritten with empty strings
                // rather than removed, while the info file is cleared completely; apply writes
                // asynchronously.
                context.getSharedPreferences("user", 0).edit().putString("password", "").putString("token", "").apply();
                context.getSharedPreferences("info", 0).edit().clear().apply();
                Activity activity = MainActivity.this;
                activity.startActivity(new Intent(activity, SplashActivity.class));
                MainActivity.this.finish();
            }
        }).create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before setContentView so the layout is inflated under the translucent status bar.
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; events posted while the activity is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
