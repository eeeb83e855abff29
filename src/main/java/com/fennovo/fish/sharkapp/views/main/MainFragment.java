/*
 * Home screen that shows the stored user's name and position, a three-column grid of entrances,
 * and message and day-info data fed by one MainViewModel. The view model and the adapter are each
 * created lazily on first access and then reused for the life of the fragment instance. Views are
 * found through a per-fragment cache keyed by id, which is emptied in onDestroyView. The first
 * view creation shows the progress bar and requests the main data once; every view creation then
 * rewires observers and click handlers and schedules a delayed fetch of messages and day info.
 */
package com.fennovo.fish.sharkapp.views.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.data.session.UserInfoStore;
import app.achieve.viewmodels.MainViewModel;
import app.main.view.DayInfoObserver;
import app.main.view.EntranceAdapter;
import app.main.view.EntranceClickHandler;
import app.main.view.EntranceObserver;
import app.main.view.MessageListObserver;
import app.main.view.MessageNavClickListener;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class MainFragment extends StatusBarFragment {
    public static final KProperty[] delegatedProperties;
    /**
     * Built on the first getMainViewModel call through ViewModelInit; later calls return the same
     * instance.
     */
    public final Lazy mainViewModelDelegate = LazyKt.lazy(new ViewModelInit());
    public final Lazy mainAdapterDelegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * Maps view ids to found views, or to null when nothing was found; created on first lookup and
     * emptied in onDestroyView so a new view tree is not served views from the old one.
     */
    public HashMap viewCache;

    /**
     * Static bridges that let code holding only a fragment reference, such as the anonymous
     * runnables below, reach these members.
     */
    public static final NavOptions access$createNavOptions(MainFragment fragment) {
        return fragment.createNavOptions();
    }

    public static final void access$loadDelayed(MainFragment fragment, View view) {
        fragment.loadDelayed(view);
    }

    public static final MainViewModel access$getViewModel(MainFragment fragment) {
        return fragment.getMainViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        // When getContentView returns a view, that view is returned again instead of inflating
        // fragment_main, so the existing view tree is reused.
        return getContentView() == null ? layoutInflater.inflate(R.layout.fragment_main, viewGroup, false) : getContentView();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Guarded by the initialized flag: while it stays true, later view creations skip the
        // progress bar and the main() request.
        if (!getInitialized()) {
            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) _$_findCachedViewById(ViewIds.progress);
            Intrinsics.checkNotNullExpressionValue(contentLoadingProgressBar, "progress");
            contentLoadingProgressBar.setVisibility(View.VISIBLE);
            getMainViewModel().main();
            setInitialized(true);
        }
        UserInfoStore userInfoStore = UserInfoStore.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // Name and position are read from locally stored user info on every view creation, not
        // only the first.
        BaseInfoResp loadBaseInfo = userInfoStore.loadBaseInfo(context);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_name);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_name");
        textView.setText(loadBaseInfo.getName());
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_job);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_job");
        textView2.setText((CharSequence) loadBaseInfo.getPositionName());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Three entrances per row.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(getMainAdapter());
        // The adapter outlives the view, so its click listener is replaced on each view creation
        // with one bound to this fragment.
        getMainAdapter().clickListener = new EntranceClickHandler(this);
        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // and fresh ones are added on recreation without stacking up.
        getMainViewModel().getMessage().observe(getViewLifecycleOwner(), new MessageListObserver(this));
        getMainViewModel().getDayInfo().observe(getViewLifecycleOwner(), new DayInfoObserver(this));
        getMainViewModel().getMainEntrance().observe(getViewLifecycleOwner(), new EntranceObserver(this));
        ((AppCompatImageButton) _$_findCachedViewById(ViewIds.btn_home_message)).setOnClickListener(new MessageNavClickListener(this));
        // Load messages and day info shortly after the view is shown
        view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Both fetches use the posting view's context; userMessage is requested before
                // dayInfo, 500 ms after posting.
                MainViewModel viewModel = MainFragment.access$getViewModel(MainFragment.this);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                viewModel.userMessage(context);
                MainViewModel viewModel2 = MainFragment.this.getMainViewModel();
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                viewModel2.dayInfo(context2);
            }
        }, 500L);
    }

    /**
     * Empties the map but keeps it, so the next lookup fills it again from the current view.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Schedules only the user-message fetch, 500 ms later on the given view's queue; unlike
     * onViewCreated it does not request day info.
     */
    public final void loadDelayed(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                MainViewModel viewModel = MainFragment.access$getViewModel(MainFragment.this);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                viewModel.userMessage(context);
            }
        }, 500L);
    }

    /**
     * Returns the cached view for an id, otherwise searches the current root view and stores the
     * result. With no root view it returns null and stores nothing. An id that findViewById cannot
     * find is stored as null, so it is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Builds new navigation options that set all four transition animations: enter, exit,
     * pop-enter and pop-exit. Each call returns a new instance.
     */
    public final NavOptions createNavOptions() {
        NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.fragment_enter_anim)
                .setExitAnim(R.anim.fragment_exit_anim)
                .setPopEnterAnim(R.anim.fragment_pop_enter_anim)
                .setPopExitAnim(R.anim.fragment_pop_exit_anim).build();
        Intrinsics.checkNotNullExpressionValue(navOptions, "NavOptions.Builder()\n   \u2026nim)\n            .build()");
        return navOptions;
    }

    /**
     * Returns the view model from the lazy delegate, creating it through ViewModelInit on the
     * first call.
     */
    public final MainViewModel getMainViewModel() {
        Lazy delegate = this.mainViewModelDelegate;
        KProperty property = delegatedProperties[0];
        return (MainViewModel) delegate.getValue();
    }

    /**
     * Returns the shared EntranceAdapter, created by AdapterFactory on the first call.
     */
    public final EntranceAdapter getMainAdapter() {
        Lazy delegate = this.mainAdapterDelegate;
        KProperty property = delegatedProperties[1];
        return (EntranceAdapter) delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ViewFlipper) _$_findCachedViewById(ViewIds.flipper)).stopFlipping();
        _$_clearFindViewByIdCache();
    }

    // Property references backing the lazy delegates
    static {
        // Slot 0 holds the view-model property and slot 1 the adapter property, matching the
        // indexes read by the two getters.
        PropertyReference1Impl property1 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainFragment.class), "mainViewModel", "getMainViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/MainViewModel;");
        Reflection.property1(property1);
        PropertyReference1Impl property2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainFragment.class), "mainAdapter", "getMainAdapter()Lcom/fennovo/fish/sharkapp/views/main/MainItemAdapter;");
        Reflection.property1(property2);
        delegatedProperties = new KProperty[]{property1, property2};
    }

    /**
     * Creates the view model through a ViewModelProvider owned by this fragment. The same instance
     * is therefore returned for this fragment across configuration changes.
     */
    final class ViewModelInit extends Lambda implements Function0 {
        public ViewModelInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            MainFragment fragment = MainFragment.this;
            ViewModel viewModel = new ViewModelProvider(fragment).get(MainViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
            return (MainViewModel) viewModel;
        }
    }
}
