/*
 * Lets a signed-in user change their password after confirming their phone with an SMS code.
 * GetCodeClickListener validates the phone field and asks UserViewModel to send a code, then
 * starts the tv_get_code countdown when the send succeeds. submitClick validates every field in
 * order and passes the old password, new password and code to changePassword with
 * PasswordChangedCallback. On success the callback logs out, wipes stored credentials and the
 * "info" preferences, and restarts at SplashActivity. The view model is created lazily and reached
 * through access$getUserViewModel$p.
 */
package com.fennovo.fish.sharkapp.views.main.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.Navigation;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.achieve.viewmodels.UserViewModel;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.views.SplashActivity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import app.util.Extensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class ModifyPasswordFragment extends StatusBarFragment {
    /**
     * Holds one entry: the userViewModel property reference built in the static block.
     */
    public static final KProperty[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    /**
     * UserViewModelProvider runs on the first getValue, so the view model is not created until a
     * listener or callback first needs it.
     */
    public final Lazy userViewModel$delegate = LazyKt.lazy(new UserViewModelProvider());

    static {
        // Property reference backing the lazily delegated userViewModel
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModifyPasswordFragment.class), "userViewModel",
                "getUserViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/UserViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public static final class NavigateUpAction extends Lambda implements Function1 {
        public final View $view;

        public NavigateUpAction(View view) {
            super(1);
            this.$view = view;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (view != null) {
                Navigation.findNavController($view).navigateUp();
            } else {
                Intrinsics.throwJavaNpe("it");
                throw null;
            }
        }
    }

    /**
     * Inner rather than static, so it can reach the enclosing fragment for the view model,
     * startActivity and getActivity. $view only supplies the Context.
     */
    public final class PasswordChangedCallback extends Lambda implements Function1 {
        public final View $view;

        public PasswordChangedCallback(View view) {
            super(1);
            this.$view = view;
        }

        @Override
        public Object invoke(Object obj) {
            invoke(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean success) {
            // A false result leaves stored data and the screen unchanged.
            if (success) {
                ModifyPasswordFragment.access$getUserViewModel$p(ModifyPasswordFragment.this).logout();
                Context context = UiHelpers.contextOf(this.$view, "it", "it.context");
                // password and token are overwritten with empty strings rather than removed, so
                // the keys remain. apply writes in the background.
                SharedPreferences.Editor edit = context.getSharedPreferences("user", 0).edit();
                edit.putString("password", "");
                edit.putString("token", "");
                edit.apply();
                // The whole "info" file is cleared, including any phone number that
                // ModifyPhoneFragment stored there.
                SharedPreferences.Editor edit2 = context.getSharedPreferences("info", 0).edit();
                edit2.clear();
                edit2.apply();
                ModifyPasswordFragment fragment = ModifyPasswordFragment.this;
                // SplashActivity starts before the host activity finishes. If the fragment is
                // detached, getActivity() is null and finish is skipped.
                fragment.startActivity(new Intent(fragment.getActivity(), SplashActivity.class));
                Activity activity = ModifyPasswordFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    public static final class GetCodeClickListener implements View.OnClickListener {
        public final ModifyPasswordFragment fragment;

        public GetCodeClickListener(ModifyPasswordFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            AppCompatEditText phoneText = (AppCompatEditText) fragment.findViewCached(ViewIds.et_phone);
            Intrinsics.checkNotNullExpressionValue((Object) phoneText, "et_phone");
            CharSequence phone = phoneText.getText();
            // Valid means 11 digits: an allowed three-digit prefix, then eight more digits. For
            // example, "13812345678" passes, while "12012345678" and the 10-digit "1381234567"
            // fail. submitClick repeats this pattern, so both must change together.
            boolean valid = phone != null && phone.length() > 0
                    && Pattern.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$", phone);
            if (!valid) {
                Toast.makeText(fragment.getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            UserViewModel userViewModel = ModifyPasswordFragment.access$getUserViewModel$p(fragment);
            AppCompatEditText phoneText2 = (AppCompatEditText) fragment.findViewCached(ViewIds.et_phone);
            Intrinsics.checkNotNullExpressionValue((Object) phoneText2, "et_phone");
            // The number is read from the field again rather than reused from phone.
            userViewModel.sendSmsCode(String.valueOf(phoneText2.getText()));
            // The observer is added after the request and bound to the view's lifecycle owner, not
            // the fragment. tv_get_code starts its countdown only when the result is true.
            // It replaces the one from an earlier tap and skips the value already held when it is
            // added.
            Extensions.observeNext(ModifyPasswordFragment.access$getUserViewModel$p(fragment).getVerifyCodeSuccess(), fragment.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    Boolean success = (Boolean) o;
                    Intrinsics.checkNotNullExpressionValue((Object) success, "success");
                    if (success) {
                        Extensions.countdown((TextView) fragment.findViewCached(ViewIds.tv_get_code));
                    }
                }
            });
        }
    }

    /**
     * Validates the form top to bottom and stops at the first problem with a toast. The order is
     * phone format, verification code, old password, new password, confirmation, and finally that
     * the new password and confirmation match.
     */
    public static final class submitClick implements View.OnClickListener {
        public final ModifyPasswordFragment fragment;

        public submitClick(ModifyPasswordFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            AppCompatEditText phoneText = (AppCompatEditText) fragment.findViewCached(ViewIds.et_phone);
            Intrinsics.checkNotNullExpressionValue((Object) phoneText, "et_phone");
            CharSequence phone = phoneText.getText();
            boolean valid = phone != null && phone.length() > 0
                    && Pattern.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$", phone);
            if (!valid) {
                Toast.makeText(fragment.getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            AppCompatEditText appCompatEditText = (AppCompatEditText) fragment.findViewCached(ViewIds.et_code);
            Intrinsics.checkNotNullExpressionValue((Object) appCompatEditText, "et_code");
            Editable text = appCompatEditText.getText();
            // Only emptiness is checked here; the code's length and content are left to
            // changePassword.
            if (text == null || text.length() == 0) {
                Toast.makeText(fragment.getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) fragment.findViewCached(ViewIds.et_password_old);
            Intrinsics.checkNotNullExpressionValue((Object) appCompatEditText2, "et_password_old");
            Editable text2 = appCompatEditText2.getText();
            if (text2 == null || text2.length() == 0) {
                Toast.makeText(fragment.getContext(), "请输入原始密码", Toast.LENGTH_SHORT).show();
                return;
            }
            AppCompatEditText appCompatEditText3 = (AppCompatEditText) fragment.findViewCached(ViewIds.et_password);
            Intrinsics.checkNotNullExpressionValue((Object) appCompatEditText3, "et_password");
            Editable text3 = appCompatEditText3.getText();
            if (text3 == null || text3.length() == 0) {
                Toast.makeText(fragment.getContext(), "请输入新密码", Toast.LENGTH_SHORT).show();
                return;
            }
            AppCompatEditText appCompatEditText4 = (AppCompatEditText) fragment.findViewCached(ViewIds.et_password2);
            Intrinsics.checkNotNullExpressionValue((Object) appCompatEditText4, "et_password2");
            Editable text4 = appCompatEditText4.getText();
            if (text4 == null || text4.length() == 0) {
                Toast.makeText(fragment.getContext(), "请再次输入新密码", Toast.LENGTH_SHORT).show();
                return;
            }
            String textString = UiHelpers.getTextString((AppCompatEditText) fragment.findViewCached(ViewIds.et_password), "et_password");
            AppCompatEditText appCompatEditText5 = (AppCompatEditText) fragment.findViewCached(ViewIds.et_password2);
            Intrinsics.checkNotNullExpressionValue((Object) appCompatEditText5, "et_password2");
            // The texts are compared exactly. For example, "abc123" against "abc123 " differs and
            // shows the mismatch toast.
            if (!Intrinsics.areEqual((Object) textString, (Object) String.valueOf(appCompatEditText5.getText()))) {
                Toast.makeText(fragment.getContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            UserViewModel userViewModel = ModifyPasswordFragment.access$getUserViewModel$p(fragment);
            Context context = UiHelpers.contextOf(view, "it", "it.context");
            String oldPassword = UiHelpers.getTextString((AppCompatEditText) fragment.findViewCached(ViewIds.et_password_old), "et_password_old");
            String newPassword = UiHelpers.getTextString((AppCompatEditText) fragment.findViewCached(ViewIds.et_password), "et_password");
            // The argument order is context, old password, new password, code, callback.
            userViewModel.changePassword(context, oldPassword, newPassword,
                    UiHelpers.getTextString((AppCompatEditText) fragment.findViewCached(ViewIds.et_code), "et_code"),
                    fragment.new PasswordChangedCallback(view));
        }
    }

    /**
     * Scopes the view model to this fragment through ViewModelProvider(fragment). The same
     * instance is therefore returned across view recreation while the fragment lives.
     */
    public final class UserViewModelProvider extends Lambda implements Function0 {
        public UserViewModelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            ModifyPasswordFragment fragment = ModifyPasswordFragment.this;
            ViewModel viewModel = new ViewModelProvider(fragment).get(UserViewModel.class);
            Intrinsics.checkNotNullExpressionValue((Object) viewModel, "ViewModelProvider(this)[T::class.java]");
            return (UserViewModel) viewModel;
        }
    }

    /**
     * Resolves the lazy delegate, creating the view model on the first call. It is static so the
     * nested listeners can call it with their stored fragment.
     */
    public static final UserViewModel access$getUserViewModel$p(ModifyPasswordFragment modifyPasswordFragment) {
        Lazy delegate = modifyPasswordFragment.userViewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (UserViewModel) delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_modify_password, viewGroup, false);
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so that a recreated view is looked up fresh.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            // The back arrow is added to the top bar's left side and navigates up through
            // NavigateUpAction. The get-code and submit listeners are attached after it.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findViewCached(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack,
                    "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new NavigateUpAction(view));
            ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle("修改密码");
            ((TextView) findViewCached(ViewIds.tv_get_code)).setOnClickListener(new GetCodeClickListener(this));
            ((Button) findViewCached(ViewIds.btn_submit)).setOnClickListener(new submitClick(this));
            return;
        }
        Intrinsics.throwJavaNpe("view");
        throw null;
    }

    /**
     * Same lookup as the other fragments: returns the cached view or a fresh search result, and
     * returns null with no root view.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }
}
