/*
 * Runs an approval center screen whose tabs switch child fragments inside fragment_container.
 * onViewCreated sets up the back button and title and forwards each selected tab's position to
 * switchTo. It then shows the position 0 child at start. createFragment builds the child for a
 * given position through the ApprovalChildFragment factory. Views come through an id cache that
 * onDestroyView clears.
 */
package com.fennovo.fish.sharkapp.views.main.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import app.ui.fragment.SwitchableFragment;
import app.approval.click.ApprovalChildFragment;
import app.ui.util.NullSafeTabListener;
import app.util.Extensions;
import app.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ApprovalFragment extends SwitchableFragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        return inflater.inflate(R.layout.fragment_approval, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Clicks on the back icon go through clickWithTrigger to this package's BackClickHandler,
        // which navigates up.
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findChildView(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack,
                "topBar.topBar.addLeftIma…k_black, R.id.topBarBack)"), new BackClickHandler(view));
        ((QMUITopBarLayout) findChildView(ViewIds.topBar)).setTitle("审批中心");
        ((TabLayout) findChildView(ViewIds.tab_layout)).addOnTabSelectedListener(new NullSafeTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    Intrinsics.throwJavaNpe("tab");
                    throw null;
                }
                // The tab's index is passed on as the position, so the first tab maps to position
                // 0.
                ApprovalFragment.this.switchTo(tab.getPosition());
            }
        });
        // The first child is placed directly with position 0, before any tab selection event
        // arrives.
        showFragment(R.id.fragment_container, ApprovalChildFragment.Companion.newInstance(0), 0);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        return ApprovalChildFragment.Companion.newInstance(position);
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    // Looks up child views by id and caches them
    public View findChildView(int id) {
        // A null root returns null without caching, and a cached null counts as a miss, so that id
        // is searched again later.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the base teardown keeps stale views out of the next view's lookups.
        clearViewCache();
    }
}
