/*
 * Lists colleagues' completion rates in a pull-to-refresh list. onViewCreated sets up the top bar,
 * a RecyclerView with RankAdapter, and an observer on the view model's ranks. It then requests
 * ranks once, and again on each swipe refresh. Each delivered list replaces the adapter items,
 * shows the empty view when the list is empty, and stops the refresh spinner. The view model is
 * created lazily on first access, and the view cache is cleared when the view is destroyed.
 */
package com.fennovo.fish.sharkapp.views.main.achieve;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.adapter.BaseListAdapter;
import app.achieve.viewmodels.AchieveViewModel;
import app.util.Extensions;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.ColleagueRankResp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class AchieveColleagueFragment extends StatusBarFragment {
    /**
     * Created in onViewCreated before the ranks observer is registered; the observer throws if it
     * is still null when data arrives.
     */
    public RankAdapter adapter;
    public HashMap viewCache;
    /**
     * Resolved on the first getAchieveViewModel call and reused for every later call.
     */
    public final Lazy achieveViewModel$delegate;
    public static final KProperty[] $$delegatedProperties;

    static {
        // Slot 0 holds the property reference for achieveViewModel; getAchieveViewModel reads it.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AchieveColleagueFragment.class), "achieveViewModel",
                "getAchieveViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/AchieveViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Binds ColleagueRankResp items into item_achieve_colleague rows, filling in a name, a
     * progress bar and a percentage label; a null holder or item throws.
     */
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
                    // The bar gets the percent truncated to an int, so 79.9 becomes 79. The colour
                    // then follows that stored progress: 80 or more is red, 50 to 79 primary,
                    // below 50 yellow, so 79.9 shows primary.
                    float completionPercent = rankResp.getCompletionPercent();
                    psb_complete_rate.setProgress((int) completionPercent);
                    psb_complete_rate.setProgressDrawable(ContextCompat.getDrawable(psb_complete_rate.getContext(), psb_complete_rate.getProgress() >= 80 ? R.drawable.layer_progress_red : psb_complete_rate.getProgress() >= 50 ? R.drawable.layer_progress_primary : R.drawable.layer_progress_yellow));
                    TextView textView = (TextView) viewHolder.findView(R.id.tv_rate);
                    StringBuilder sb = new StringBuilder();
                    Object[] args = {Float.valueOf(completionPercent)};
                    // Keeps two decimals and adds a percent sign, so 79.9 shows as 79.90%;
                    // String.format uses the default locale, so the decimal separator follows it.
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
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                AchieveColleagueFragment fragment = AchieveColleagueFragment.this;
                // ViewModelProvider(this) scopes the view model to the fragment itself, not its
                // view, so the same instance outlives view recreation.
                ViewModel viewModel = new ViewModelProvider(fragment).get(AchieveViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
                return (AchieveViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.achieveViewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * All view model access goes through here, so creation waits until onViewCreated first needs
     * it.
     */
    public final AchieveViewModel getAchieveViewModel() {
        Lazy delegate = this.achieveViewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (AchieveViewModel) delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // Inflates the simple list page whose topBar, recyclerView, empty_view and swipe ids
            // are looked up below.
            return inflater.inflate(R.layout.page_com_simple_list, container, false);
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            super.onViewCreated(view, savedInstanceState);
            // The top bar back button navigates up through NavigateUpHandler, using this root view
            // to find the nav controller.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findViewCached(ViewIds.topBar), "topBar",
                    R.drawable.btn_back_black, R.id.topBarBack,
                    "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new NavigateUpHandler(view));
            ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle("同事业绩");
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            this.adapter = new RankAdapter();
            RecyclerView listView = (RecyclerView) findViewCached(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(listView, "recyclerView");
            RankAdapter rankAdapter = this.adapter;
            if (rankAdapter != null) {
                listView.setAdapter(rankAdapter);
                // Observes with the view lifecycle owner, so delivery stops when the view is
                // destroyed and a recreated view registers a fresh observer that receives the
                // latest list.
                getAchieveViewModel().getRanks().observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        // Each list replaces all items. An empty list makes empty_view visible,
                        // and every delivery, including the first load, ends the refresh spinner.
                        ArrayList list = (ArrayList) value;
                        BaseListAdapter listAdapter = AchieveColleagueFragment.this.adapter;
                        if (listAdapter != null) {
                            Intrinsics.checkNotNullExpressionValue(list, "it");
                            listAdapter.setItems(list);
                            LinearLayout linearLayout = (LinearLayout) AchieveColleagueFragment.this.findViewCached(ViewIds.empty_view);
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "empty_view");
                            linearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) AchieveColleagueFragment.this.findViewCached(ViewIds.swipe);
                            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe");
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                });
                // Requests the first load with the view's context; the result arrives through the
                // ranks observer above.
                AchieveViewModel achieveViewModel = getAchieveViewModel();
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                achieveViewModel.rank(context);
                ((SwipeRefreshLayout) findViewCached(ViewIds.swipe)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) AchieveColleagueFragment.this.findViewCached(ViewIds.swipe);
                        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe");
                        swipeRefreshLayout.setRefreshing(true);
                        AchieveViewModel achieveViewModel = AchieveColleagueFragment.this.getAchieveViewModel();
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        achieveViewModel.rank(context);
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

    /**
     * Looks up an id under the current root once and caches it; returns null when the fragment has
     * no view, and retries ids whose lookup found nothing.
     */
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
        // Clears cached views after the base teardown, so no reference to the destroyed view is
        // kept.
        super.onDestroyView();
        clearViewCache();
    }
}
