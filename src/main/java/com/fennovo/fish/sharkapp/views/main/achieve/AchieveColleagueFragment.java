package com.fennovo.fish.sharkapp.views.main.achieve;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.adapter.BaseListAdapter;
import app.achieve.viewmodels.AchieveViewModel;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.ColleagueRankResp;

import e0.q.b0;
import e0.q.t;
import e0.q.z_2;
import e0.x.w;

import g0.c;
import kotlin.jvm.internal.Intrinsics;
import g0.t.c.i;
import g0.t.c.m;
import g0.t.c.p;
import g0.w.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class AchieveColleagueFragment extends StatusBarFragment {
    public RankAdapter adapter;
    public HashMap viewCache;
    public final c achieveViewModel$delegate;
    public static final f[] $$delegatedProperties;

    static {
        f[] properties = new f[1];
        m viewModelProperty = new m(p.a(AchieveColleagueFragment.class), "achieveViewModel",
                "getAchieveViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/AchieveViewModel;");
        p.a.a(viewModelProperty);
        properties[0] = viewModelProperty;
        $$delegatedProperties = properties;
    }

    public static final class RankAdapter extends BaseListAdapter {
        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.item_achieve_colleague;
        }

        @Override
        public void bindItem(BaseListAdapter.ViewHolder viewHolder, int position, Object item) {
            if (viewHolder != null) {
                ColleagueRankResp rankResp = (ColleagueRankResp) item;
                if (rankResp != null) {
                    ((TextView) viewHolder.findView(R.id.tv_name)).setText(rankResp.getName());
                    ProgressBar psb_complete_rate = (ProgressBar) viewHolder.findView(R.id.psb_complete_rate);
                    float completionPercent = rankResp.getCompletionPercent();
                    psb_complete_rate.setProgress((int) completionPercent);
                    psb_complete_rate.setProgressDrawable(e0.j.e.a.c(psb_complete_rate.getContext(), psb_complete_rate.getProgress() >= 80 ? R.drawable.layer_progress_red : psb_complete_rate.getProgress() >= 50 ? R.drawable.layer_progress_primary : R.drawable.layer_progress_yellow));
                    TextView textView = (TextView) viewHolder.findView(R.id.tv_rate);
                    StringBuilder sb = new StringBuilder();
                    Object[] args = {Float.valueOf(completionPercent)};
                    String format = String.format("%.2f", Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    sb.append(format);
                    sb.append('%');
                    textView.setText(sb.toString());
                } else {
                    Intrinsics.throwJavaNpe("item");
                    throw null;
                }
            } else {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            }
        }
    }

    public AchieveColleagueFragment() {
        // Lazily obtains the view model scoped to this fragment
        final class ViewModelInitializer extends i implements g0.t.b.a {
            @Override
            public Object invoke() {
                AchieveColleagueFragment fragment = AchieveColleagueFragment.this;
                z_2 viewModel = new b0(fragment).a(AchieveViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
                return (AchieveViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.achieveViewModel$delegate = w.a(new ViewModelInitializer());
    }

    public final AchieveViewModel getAchieveViewModel() {
        c delegate = this.achieveViewModel$delegate;
        f property = $$delegatedProperties[0];
        return (AchieveViewModel) delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            return inflater.inflate(R.layout.page_com_simple_list, container, false);
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            super.onViewCreated(view, savedInstanceState);
            w.a(UiHelpers.getTopBarButton((QMUITopBarLayout) findViewCached(ViewIds.topBar), "topBar",
                    R.drawable.btn_back_black, R.id.topBarBack,
                    "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), 0L, new NavigateUpHandler(view), 1);
            ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).a("同事业绩");
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            this.adapter = new RankAdapter();
            RecyclerView listView = (RecyclerView) findViewCached(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(listView, "recyclerView");
            RankAdapter rankAdapter = this.adapter;
            if (rankAdapter != null) {
                listView.setAdapter(rankAdapter);
                getAchieveViewModel().getRanks2().a(getViewLifecycleOwner(), new t() {
                    @Override
                    public void a(Object value) {
                        ArrayList list = (ArrayList) value;
                        BaseListAdapter listAdapter = AchieveColleagueFragment.this.adapter;
                        if (listAdapter != null) {
                            Intrinsics.checkNotNullExpressionValue(list, "it");
                            listAdapter.setItems(list);
                            LinearLayout linearLayout = (LinearLayout) AchieveColleagueFragment.this.findViewCached(ViewIds.empty_view);
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "empty_view");
                            linearLayout.setVisibility(list.isEmpty() ? 0 : 8);
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) AchieveColleagueFragment.this.findViewCached(ViewIds.swipe);
                            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe");
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                });
                AchieveViewModel achieveViewModel = getAchieveViewModel();
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                achieveViewModel.loadRanks(context);
                ((SwipeRefreshLayout) findViewCached(ViewIds.swipe)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) AchieveColleagueFragment.this.findViewCached(ViewIds.swipe);
                        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe");
                        swipeRefreshLayout.setRefreshing(true);
                        AchieveViewModel achieveViewModel = AchieveColleagueFragment.this.getAchieveViewModel();
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        achieveViewModel.loadRanks(context);
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwJavaNpe("view");
        throw null;
    }

    public View findViewCached(int id) {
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
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
