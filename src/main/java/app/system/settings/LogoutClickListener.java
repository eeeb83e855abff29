/*
 * Asks the user to confirm logging out; the answer arrives as a Boolean in a local Kotlin
 * callback, and false does nothing. On true, it logs out through the fragment's user view model
 * and blanks the stored password and token in the "user" preferences. It then clears the whole
 * "info" preferences file, starts SplashActivity and finishes the current activity.
 */
package app.system.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennovo.fish.sharkapp.views.SplashActivity;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;

import app.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutClickListener implements View.OnClickListener {

    public final SystemFragment fragment;

    @Override
    public final void onClick(View v) {
        final class LogoutConfirmCallback extends Lambda implements Function1 {

            @Override
            public Object invoke(Object obj) {
                // Unboxing throws on null, so the confirm helper must always deliver a Boolean.
                boolean it = ((Boolean) obj).booleanValue();
                if (it) {
                    SystemFragment.getUserViewModelFrom(fragment).logout();
                    Context context = v.getContext();
                    // Password and token are overwritten with empty strings rather than removed,
                    // so later reads see "" instead of a missing key.
                    context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                            .putString("password", "").putString("token", "").apply();
                    // Clearing wipes every key in the "info" file, not just selected ones.
                    context.getSharedPreferences("info", Context.MODE_PRIVATE).edit()
                            .clear().apply();
                    // 打开启动页
                    Fragment host = fragment;
                    View view = v;
                    // The splash screen is launched before the current activity is finished.
                    host.startActivity(new Intent(view.getContext(), SplashActivity.class));
                    // 关闭当前页
                    Activity it2 = fragment.getActivity();
                    // getActivity is null if the fragment has detached, in which case nothing is
                    // finished.
                    if (it2 != null) {
                        it2.finish();
                    }
                }
                return Unit.INSTANCE;
            }

            LogoutConfirmCallback() {
                super(1);
            }
        }
        Extensions.confirm(this.fragment, "是否退出当前账号？", new LogoutConfirmCallback());        // 退出
    }

    public LogoutClickListener(SystemFragment fragment) {
        this.fragment = fragment;
    }
}
