/*
 * Lets the user replace the account's phone number after verifying it with an SMS code.
 * GetCodeClickListener checks the number and asks UserViewModel to send a code, starting the
 * tv_get_code countdown on success. submitClick checks the number and the code, then calls
 * updatePhone. SavePhoneCallback stores the new number under "phone" in the "info" preferences
 * when the update succeeds. The view model is created lazily, scoped to this fragment, and reached
 * by the nested listeners through access$getUserViewModel$p.
 */
package com.fennovo.fish.sharkapp.views.main.system;

import android.content.Context;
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

public final class ModifyPhoneFragment extends StatusBarFragment {
    /**
     * Holds the single userViewModel property reference built in the static block.
     */
    public static final KProperty[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    /**
     * The view model is built on the first getValue, not when the fragment is constructed.
     */
    public final Lazy userViewModel$delegate = LazyKt.lazy(new UserViewModelProvider());

    static {
        // Property reference backing the lazily delegated userViewModel
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModifyPhoneFragment.class), "userViewModel",
                "getUserViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/UserViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * Navigates up with the captured view; the click argument is only checked for null.
     */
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
     * Requests an SMS code for the number currently in et_phone.
     */
    public static final class GetCodeClickListener implements View.OnClickListener {
        public final ModifyPhoneFragment fragment;

        public GetCodeClickListener(ModifyPhoneFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            AppCompatEditText phoneText = (AppCompatEditText) fragment.findViewCached(ViewIds.et_phone);
            Intrinsics.checkNotNullExpressionValue((Object) phoneText, "et_phone");
            CharSequence phone = phoneText.getText();
            // The number must be 11 digits with an allowed three-digit prefix; "13812345678"
            // passes and "12012345678" fails. submitClick uses the same pattern, so the two must
            // stay in step.
            boolean valid = phone != null && phone.length() > 0
                    && Pattern.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$", phone);
            if (!valid) {
                Toast.makeText(fragment.getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            UserViewModel userViewModel = ModifyPhoneFragment.access$getUserViewModel$p(fragment);
            AppCompatEditText phoneText2 = (AppCompatEditText) fragment.findViewCached(ViewIds.et_phone);
            Intrinsics.checkNotNullExpressionValue((Object) phoneText2, "et_phone");
            userViewModel.sendSmsCode(String.valueOf(phoneText2.getText()));
            // The observer is registered after the request with the view's lifecycle owner. It
            // replaces the one from an earlier tap and skips the value already held when it is added.
            // tv_get_code starts its countdown only on a true result.
            Extensions.observeNext(ModifyPhoneFragment.access$getUserViewModel$p(fragment).getVerifyCodeSuccess(), fragment.getViewLifecycleOwner(), new Observer() {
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
     * Checks the phone format, then that a code was entered, showing a toast and stopping at the
     * first failure. Unlike the password screen, there are no password fields here.
     */
    public static final class submitClick implements View.OnClickListener {
        public final ModifyPhoneFragment fragment;

        public submitClick(ModifyPhoneFragment fragment) {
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
            // Only emptiness is checked; whether the code is right is decided by updatePhone.
            if (text == null || text.length() == 0) {
                Toast.makeText(fragment.getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The number is captured once and shared by the request and the callback, so the
            // stored value is exactly the one that was submitted.
            String textString = UiHelpers.getTextString((AppCompatEditText) fragment.findViewCached(ViewIds.et_phone), "et_phone");
            ModifyPhoneFragment.access$getUserViewModel$p(fragment).updatePhone(textString,
                    UiHelpers.getTextString((AppCompatEditText) fragment.findViewCached(ViewIds.et_code), "et_code"),
                    new SavePhoneCallback(view, textString));
        }
    }

    /**
     * Static and self-contained: it keeps the view only for its Context and the number to save,
     * with no reference to the fragment.
     */
    public static final class SavePhoneCallback extends Lambda implements Function1 {
        public final String phone;
        public final View view;

        public SavePhoneCallback(View view, String phone) {
            super(1);
            this.view = view;
            this.phone = phone;
        }

        @Override
        public Object invoke(Object obj) {
            invoke(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean success) {
            // On a false result nothing is stored, so the previously saved number stays in "info".
            if (success) {
                Context context = UiHelpers.contextOf(this.view, "it", "it.context");
                String str = this.phone;
                if (str != null) {
                    // apply writes in the background. A later successful password change clears
                    // this whole file.
                    context.getSharedPreferences("info", 0).edit().putString("phone", str).apply();
                } else {
                    Intrinsics.throwJavaNpe("phone");
                    throw null;
                }
            }
        }
    }

    /**
     * Creates UserViewModel through ViewModelProvider(fragment), so the instance is tied to this
     * fragment rather than its activity.
     */
    public final class UserViewModelProvider extends Lambda implements Function0 {
        public UserViewModelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            ModifyPhoneFragment fragment = ModifyPhoneFragment.this;
            ViewModel viewModel = new ViewModelProvider(fragment).get(UserViewModel.class);
            Intrinsics.checkNotNullExpressionValue((Object) viewModel, "ViewModelProvider(this)[T::class.java]");
            return (UserViewModel) viewModel;
        }
    }

    /**
     * Forces the lazy delegate, creating the view model on the first call from any listener.
     */
    public static final UserViewModel access$getUserViewModel$p(ModifyPhoneFragment modifyPhoneFragment) {
        Lazy delegate = modifyPhoneFragment.userViewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (UserViewModel) delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_modify_phone, viewGroup, false);
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops findViewCached from returning views of a destroyed
        // hierarchy.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            // Adds the back arrow to the top bar, then wires tv_get_code and btn_submit to this
            // fragment's listeners.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findViewCached(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack,
                    "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new NavigateUpAction(view));
            ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle("修改手机号");
            ((TextView) findViewCached(ViewIds.tv_get_code)).setOnClickListener(new GetCodeClickListener(this));
            ((Button) findViewCached(ViewIds.btn_submit)).setOnClickListener(new submitClick(this));
            return;
        }
        Intrinsics.throwJavaNpe("view");
        throw null;
    }

    /**
     * Returns the cached view for id i, or searches the root and caches the result. It returns
     * null when there is no root view.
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
