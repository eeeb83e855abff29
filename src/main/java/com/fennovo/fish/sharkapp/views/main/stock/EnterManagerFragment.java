/*
 * Stock-entry management screen that inflates its layout, wires the top bar, date, search, filter,
 * sort and refresh controls to handlers, and shows records from the stock view model in a list.
 * The filter state lives in four public fields, which search() passes to the view model, and
 * handlers given this fragment can reach both. The view model and adapter are built lazily on
 * first use and live as long as the fragment. View lookups go through a cache that is emptied when
 * the view is destroyed. StockAdapter binds each row and decodes the row's JSON spec with its own
 * lazily built Gson.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.stock.handlers.EnterManagerDataObserver;
import app.stock.handlers.EnterManagerEndTimeClickListener;
import app.stock.handlers.EnterManagerImageClickHandler;
import app.stock.handlers.EnterManagerRefreshListener;
import app.stock.handlers.EnterManagerStartTimeClickListener;
import app.stock.handlers.ManagerClickListener;
import app.stock.handlers.ManagerRadioListener;
import app.stock.handlers.ManagerSwitchListener;

import app.ids.ViewIds;
import app.achieve.viewmodels.StockViewModel;
import app.adapter.BaseListAdapter;
import app.ui.fragment.StatusBarFragment;
import app.util.UiHelpers;

import com.google.gson.Gson;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.GoodsResp;
import com.fennovo.fish.sharkapp.models.resps.ProductSpecString;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import app.util.Extensions;
import com.bumptech.glide.Glide;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class EnterManagerFragment extends StatusBarFragment {
    // Property references for the lazily created view model and adapter.
    public static final KProperty[] delegatedProperties;
    /**
     * Neither time is assigned in this class, so both are null unless other code sets them before
     * a search.
     */
    public String startTime;
    public String  endTime;

    /**
     * Type filter and time-sort flag for searchStock; both start at 0 and are not changed in this
     * class.
     */
    public int checkedType;
    public int sortByTime = 0;

    /**
     * Maps a view id to its found view; created on the first lookup and emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Each delegate builds its value once, on the first getValue, and keeps it for the fragment's
     * whole life, so the adapter outlives a destroyed view.
     */
    public final Lazy stockViewModel;
    public final Lazy stockAdapter;

    static {
        // Kotlin property references for the two lazy delegates: index 0 is the view model and
        // index 1 is the adapter.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl stockViewModelRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EnterManagerFragment.class), "stockViewModel",
                "getStockViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/StockViewModel;");
        Reflection.property1(stockViewModelRef);
        properties[0] = stockViewModelRef;
        PropertyReference1Impl stockAdapterRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EnterManagerFragment.class), "stockAdapter",
                "getStockAdapter()Lcom/fennovo/fish/sharkapp/views/main/stock/EnterManagerFragment$StockAdapter;");
        Reflection.property1(stockAdapterRef);
        properties[1] = stockAdapterRef;
        delegatedProperties = properties;
    }

    public EnterManagerFragment() {
        // Creates the stock view model through this fragment's ViewModelProvider.
        final class StockViewModelFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                EnterManagerFragment fragment = EnterManagerFragment.this;
                // Passing the fragment as owner scopes the view model to this fragment's store, so
                // a recreated view gets the same instance and its data.
                ViewModel viewModel = new ViewModelProvider(fragment).get(StockViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
                return (StockViewModel) viewModel;
            }

            public StockViewModelFactory() {
                super(0);
            }
        }
        stockViewModel = LazyKt.lazy(new StockViewModelFactory());
        // The factory is shared, but lazy calls it only once per fragment, so each fragment gets
        // its own adapter.
        stockAdapter = LazyKt.lazy(StockAdapterFactory.INSTANCE);
    }

    /**
     * Sends the current values of all four filter fields. The first getValue here may create the
     * view model.
     */
    public final void search() {
        Lazy stockViewModel = this.stockViewModel;
        KProperty property = delegatedProperties[0];
        ((StockViewModel) stockViewModel.getValue()).searchStock(startTime, endTime, checkedType, sortByTime);
    }

    // Static entry point that runs a search on the given fragment.
    public static final void triggerSearch(EnterManagerFragment fragment) {
        fragment.search();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater throws a NullPointerException that names the parameter.
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_enter_manager, container, false);
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    /**
     * Binds GoodsResp items into one row layout used for every view type, with the invalid button
     * and the image reported as child views.
     */
    public static final class StockAdapter extends BaseListAdapter {
        public static final KProperty[] delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl gsonRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EnterManagerFragment.StockAdapter.class), "gson", "getGson()Lcom/google/gson/Gson;");
            Reflection.property1(gsonRef);
            properties[0] = gsonRef;
            delegatedProperties = properties;
        }

        @Override
        public Integer[] getChildIds() {
            return new Integer[]{R.id.btn_invalid, R.id.iv_image};
        }

        @Override
        public int getLayoutRes(int type) {
            return R.layout.item_warehouse_detail;
        }

        /**
         * One Gson per adapter, created the first time a bind reaches the spec decode.
         */
        public final Lazy gson = LazyKt.lazy(GsonProvider.INSTANCE);

        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
            if (holder == null) {
                Intrinsics.throwJavaNpe("holder");
            throw null;
            }

            if (item == null) {
                Intrinsics.throwJavaNpe("item");
            throw null;
            }

            // An item that is not a GoodsResp throws ClassCastException here.
            GoodsResp it = (GoodsResp) item;

            ((TextView) holder.findView(R.id.tv_number))
                    .setText(UiHelpers.newBuilder("入库编号：").append(it.getId()).toString());
            ((TextView) holder.findView(R.id.tv_supplier))
                    .setText(UiHelpers.newBuilder("添加时间：").append(it.getCreateTime()).toString());
            TextView amountView = (TextView) holder.findView(R.id.tv_amount);
            // A null price shows "0". Otherwise integer division drops the remainder, so a price
            // of 1999 shows as 19 and 99 shows as 0.
            Long price = it.getPrice();
            amountView.setText(price == null ? "0" : String.valueOf(price.longValue() / 100));
            ((TextView) holder.findView(R.id.tv_quantity))
                    .setText(UiHelpers.newBuilder("数量：").append(it.getProductNum()).toString());
            TextView statusView = (TextView) holder.findView(R.id.tv_status);
            StringBuilder builder = UiHelpers.newBuilder("状态：");
            // Only state 1 gets the first label; null or any other value gets the other one.
            Integer state = it.getState();
            UiHelpers.appendToView(builder, state == null || state.intValue() != 1 ? "已删除" : "正常", statusView);
            // The spec text fields are blanked and any earlier image request is cleared first,
            // because a recycled holder would otherwise keep the previous row's content when the
            // spec is missing or fails to parse.
            ImageView specImage = (ImageView) holder.findView(R.id.iv_image);
            ((TextView) holder.findView(R.id.tv_section)).setText("");
            ((TextView) holder.findView(R.id.tv_color)).setText("");
            ((TextView) holder.findView(R.id.tv_size)).setText("");
            Glide.with(specImage).clear(specImage);
            try {
                Lazy gson = this.gson;
                KProperty property = delegatedProperties[0];
                // Gson returns null for null or empty JSON. Malformed JSON throws into the catch
                // below, which leaves the row's spec fields blank.
                ProductSpecString spec = ((Gson) gson.getValue()).fromJson(it.getProductSpec(), ProductSpecString.class);
                // A null spec leaves the section, colour, size and image fields cleared.
                if (spec != null) {
                    ImageView ivImage = (ImageView) holder.findView(R.id.iv_image);
                    ((TextView) holder.findView(R.id.tv_section)).setText("款号：" + spec.getProductSn());
                    ((TextView) holder.findView(R.id.tv_color)).setText("颜色：" + spec.getColor());
                    ((TextView) holder.findView(R.id.tv_size)).setText("尺码：" + spec.getSize());

                    // centerCrop scales the image to fill the view and crops whatever overflows.
                    Glide.with(ivImage).load(spec.getSkuImg()).centerCrop().into(ivImage);
                }
            } catch (Exception e) {
                // The error is only logged, so one bad spec does not stop the list from binding.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws before any setup or search runs.
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Adds the back image to the top bar and passes it, with a BackClickListener holding
            // the root view, to clickWithTrigger.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton(((QMUITopBarLayout) findCachedView(ViewIds.topBar)), "topBar", R.drawable.btn_back_black, R.id.topBarBack, "topBar.topBar.addLeftIma…k_black, R.id.topBarBack)"), new BackClickListener(view));
            ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("入库管理");

            ((TextView) this.findCachedView(ViewIds.tv_start_time)).setOnClickListener(new EnterManagerStartTimeClickListener(this));
            ((TextView) this.findCachedView(ViewIds.tv_end_time)).setOnClickListener(new EnterManagerEndTimeClickListener(this));
            ((Button) this.findCachedView(ViewIds.btn_search)).setOnClickListener(new ManagerClickListener(this));
            ((RadioGroup) this.findCachedView(ViewIds.radio_group)).setOnCheckedChangeListener(new ManagerRadioListener(this));
            ((CheckBox) this.findCachedView(ViewIds.cb_sort_time)).setOnCheckedChangeListener(new ManagerSwitchListener(this));
            ((SwipeRefreshLayout) this.findCachedView(ViewIds.swipe)).setOnRefreshListener(new EnterManagerRefreshListener(this));

            RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            // Without a layout manager the RecyclerView lays out no rows.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            RecyclerView adapterView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(adapterView, "recyclerView");
            // getStockAdapter returns the fragment's single adapter, so a recreated view
            // reattaches the same adapter and its items.
            adapterView.setAdapter(this.getStockAdapter());
            getStockAdapter().childClickListener = new EnterManagerImageClickHandler(this);
            // The list is observed with the view lifecycle owner rather than the fragment, so
            // observation follows the view's lifetime.
            Lazy stockViewModel = this.stockViewModel;
            KProperty property = delegatedProperties[0];
            ((StockViewModel) stockViewModel.getValue()).getStockManagerList().observe(this.getViewLifecycleOwner(), new EnterManagerDataObserver(this));
        }

        // Runs the first search after all controls and the observer are in place, using whatever
        // the filter fields hold at that moment.
        search();
    }

    /**
     * Returns the cached view for an id, or else looks it up under the root view and caches it.
     * With no root view yet, it returns null and caches nothing. A null lookup result is stored,
     * but since get also returns null for it, the lookup runs again next time.
     */
    public View findCachedView(int id) {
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
        // Does nothing if no lookup has happened yet, because the map is only created on the first
        // lookup.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final StockAdapter getStockAdapter() {
        Lazy stockAdapter = this.stockAdapter;
        KProperty property = delegatedProperties[1];
        return (StockAdapter) stockAdapter.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing them stops the next view
        // from getting stale references.
        clearViewCache();
    }

}
