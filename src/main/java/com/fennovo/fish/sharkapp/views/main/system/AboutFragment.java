/*
 * Shows the About screen: a top bar with a back button, a version line built from the app name and
 * the installed package's versionName, and two links that open the protocol screen. onCreateView
 * inflates the layout, and onViewCreated wires the widgets through findViewCached. onDestroyView
 * empties that cache so views from a destroyed hierarchy are not handed back. Both links use one
 * navigation action and tell the destination which document to show through the "type" argument.
 */
package com.fennovo.fish.sharkapp.views.main.system;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;

import app.util.Extensions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class AboutFragment extends StatusBarFragment {
    /**
     * Maps view ids to views found under getView(). It is created on the first lookup and cleared
     * when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    /**
     * Back-button handler. It navigates up with the view captured at construction, not the clicked
     * one; the argument is only checked for null.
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

        /**
         * A null argument throws instead of navigating.
         */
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
     * which selects the document: 0 sends type 0, 1 sends type 1, and any other value throws.
     * target must be the AboutFragment whose NavController is used.
     */
    public static final class ProtocolClickListener implements View.OnClickListener {
        public final int which;
        public final Object target;

        public ProtocolClickListener(int which, Object target) {
            this.which = which;
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            int i = this.which;
            if (i == 0) {
                NavController controller = NavHostFragment.findNavController((AboutFragment) this.target);
                // The bundle is {"type": 0}. tv_protocol is wired with 0 and tv_privacy with 1, so
                // both open the same destination with different arguments.
                Pair[] pairs = {new Pair("type", 0)};
                controller.navigate(R.id.action_aboutFragment_to_protocolFragment, BundleKt.bundleOf(pairs));
            } else if (i == 1) {
                NavController controller = NavHostFragment.findNavController((AboutFragment) this.target);
                Pair[] pairs = {new Pair("type", 1)};
                controller.navigate(R.id.action_aboutFragment_to_protocolFragment, BundleKt.bundleOf(pairs));
            } else {
                throw null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater throws rather than returning a view.
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps findViewCached from returning views of the
        // old hierarchy when the view is created again.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
        } else {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        // The back arrow is added to the left of the top bar, and tapping it runs NavigateUpAction
        // through clickWithTrigger.
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findViewCached(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack,
                "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new NavigateUpAction(view));
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle("关于");
        TextView textView = (TextView) findViewCached(ViewIds.tv_version);
        Intrinsics.checkNotNullExpressionValue((Object) textView, "tv_version");
        String string = getString(R.string.app_name);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue((Object) context, "view.context");
        String versionName;
        try {
            // Reads the versionName of this app's own package.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable thrown) {
            // getPackageInfo declares a checked exception for an unknown package. sneakyThrow
            // rethrows it as is, without a throws clause on onViewCreated.
            throw sneakyThrow(thrown);
        }
        Intrinsics.checkNotNullExpressionValue((Object) versionName, "context.packageManager.g\u2026ckageName, 0).versionName");
        // For example, versionName "1.2.0" shows the app name followed by " - V1.2.0".
        textView.setText(string + " - V" + versionName);
        ((TextView) findViewCached(ViewIds.tv_protocol)).setOnClickListener(new ProtocolClickListener(0, this));
        ((TextView) findViewCached(ViewIds.tv_privacy)).setOnClickListener(new ProtocolClickListener(1, this));
    }

    /**
     * Returns the cached view for id i when one is present; otherwise it searches the current root
     * and stores the result. Before onCreateView or after onDestroyView, getView() is null, so it
     * returns null without caching. A search that finds nothing stores null, which the next call
     * treats as a miss and searches again.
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

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates unchanged. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
