/*
 * Shows the make-up punch record page: a simple list layout with a top bar whose back button
 * navigates up, a vertical RecyclerView with dividers backed by PunchPatchAdapter, and a
 * pull-to-refresh wrapper. Views are fetched through findCachedView, which memoises each lookup in
 * viewCache until onDestroyView empties it, so the cache never outlives one view hierarchy.
 */
package com.fennovo.fish.sharkapp.views.main.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.ViewIds;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;

import app.util.Extensions;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 补卡记录
 */
public final class RecordPunchPatchFragment extends Fragment {
    /**
     * Maps a view id to the view found under getView(); created on the first lookup and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.page_com_simple_list, container, false);
    }


    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The top bar's back button, obtained through UiHelpers.getTopBarButton, is bound to
            // BackClickListener by Extensions.clickWithTrigger with 600 ms as its time argument.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) this.findCachedView(ViewIds.topBar), "topBar", com.fennovo.fish.sharkapp.R.drawable.btn_back_black, com.fennovo.fish.sharkapp.R.id.topBarBack, "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), 600L, new BackClickListener(view));
            ((QMUITopBarLayout) this.findCachedView(ViewIds.topBar)).setTitle("补卡记录");
            // A missing recyclerView id fails at once in the null check, before the layout manager
            // is set.
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            Context context = view.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) this.findCachedView(ViewIds.recyclerView)).addItemDecoration(new DividerItemDecoration(view.getContext(), RecyclerView.VERTICAL));
            RecyclerView recyclerView2 = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
            // A new adapter is made each time the view is created, so rows are not carried across
            // view rebuilds.
            recyclerView2.setAdapter(new RecordPunchPatchFragment.PunchPatchAdapter());
            ((SwipeRefreshLayout) this.findCachedView(ViewIds.swipe)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // Refreshing is switched off straight away, so a pull only flashes the spinner
                    // and reloads nothing here.
                    SwipeRefreshLayout swipe = (SwipeRefreshLayout) RecordPunchPatchFragment.this.findCachedView(ViewIds.swipe);
                    Intrinsics.checkNotNullExpressionValue(swipe, "swipe");
                    swipe.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Finds a view in this fragment's layout by id, caching the result.
     */
    public View findCachedView(int id) {
        // Created lazily, so a fragment whose view is never built allocates no map.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View found = (View) viewCache.get(id);
        // A miss, including an id stored earlier as null, leads to a fresh findViewById.
        if (found == null) {
            View root = getView();
            if (root == null) {
                // With no view hierarchy nothing is stored, so a call made after the view exists
                // still finds the view.
                return null;
            }
            found = root.findViewById(id);
            viewCache.put(id, found);
        }
        return found;
    }

    /**
     * Does nothing while no lookup has happened and the map is still null.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super.onDestroyView so that references to the destroyed views are dropped
        // and the next hierarchy is looked up afresh rather than served stale entries.
        clearViewCache();
    }

    /**
     * List adapter for punch patch rows; every row inflates item_punch_patch_record, and bindItem
     * receives the row data as a String.
     */
    public static final class PunchPatchAdapter extends BaseListAdapter {
        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object data) {
            // The cast happens before the null checks, so a non-String item throws
            // ClassCastException.
            String item = (String) data;
            if (holder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            } else if (item == null) {
                Intrinsics.throwJavaNpe("item");
                throw null;
            }
        }

        @Override
        public int getLayoutRes(int position) {
            return com.fennovo.fish.sharkapp.R.layout.item_punch_patch_record;
        }
    }
}
