/*
 * Goods stock-check screen that lists goods in a RecyclerView and narrows them by color, size and
 * category pickers, a search box, scanning, checkboxes and pull to refresh. onViewCreated attaches
 * handler objects that receive this fragment, installs one lazily built adapter and subscribes to
 * two StockViewModel lists. On the first view creation only, it schedules showFilterOptions, which
 * requests the option lists and then the goods. loadGoods builds each goods query from the filter
 * views' tags and the keyword, pageNo, sortField and searchText fields. View lookups go through an
 * id-keyed cache, which is emptied when the view is destroyed.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp;
import com.fennovo.fish.sharkapp.models.resps.ProductSubSpec;
import com.fennovo.fish.sharkapp.models.resps.StandardResp;
import app.stock.handlers.GoodsCheckCategoryPickerListener;
import app.stock.handlers.GoodsCheckCheckedChangeListener;
import app.stock.handlers.GoodsCheckColorPickerListener;
import app.stock.handlers.GoodsCheckFilterHandler;
import app.stock.handlers.GoodsCheckItemAction;
import app.stock.handlers.GoodsCheckQuantityConfirmListener;
import app.stock.handlers.GoodsCheckRefreshListener;
import app.stock.handlers.GoodsCheckRefreshObserver;
import app.stock.handlers.GoodsCheckScanHandler;
import app.stock.handlers.GoodsCheckSearchListener;
import app.stock.handlers.GoodsCheckSectionObserver;
import app.stock.handlers.GoodsCheckSizePickerListener;
import app.achieve.viewmodels.StockViewModel;

import app.util.Extensions;
import com.bumptech.glide.Glide;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.GoodsCheckFilterClickListener;
import unnamed.GoodsCheckListBinder;

public final class GoodsCheckFragment extends StatusBarFragment {
    /**
     * Passed to checkList as the keyword argument. Null is sent as an empty string.
     */
    public String keyword;
    public ArrayList<StandardResp> colors;
    public ArrayList<StandardResp> sizes;
    public ArrayList<StandardResp> categories;
    /**
     * Read by outside handlers only through accessCheckedOnly. It starts false.
     */
    public boolean checkedOnly;
    /**
     * Maps Integer view ids to views. It is created on the first lookup and emptied in
     * onDestroyView, so views from a destroyed layout are never returned.
     */
    public HashMap viewCache;
    /**
     * Sort argument for checkList. It starts empty.
     */
    public String sortField = "";
    /**
     * Holds the adapter for the fragment's whole life, so each recreated RecyclerView is given the
     * same adapter instance.
     */
    public final Lazy checkAdapter = LazyKt.lazy(CheckAdapterFactory.INSTANCE);
    /**
     * Page number sent to checkList as a string, starting at "1".
     */
    public String pageNo = "1";
    public String searchText = "";
    /**
     * Filled in the constructor. The ViewModel is resolved on the first getStockViewModel call and
     * is scoped to this fragment.
     */
    public final Lazy stockViewModel;

    /**
     * Requests the three option lists (category, color, size), each with its own binder, then
     * starts the goods query. The 1/2/3 arguments and the 0/1/2 binder indexes must stay paired.
     */
    public static final void showFilterOptions(GoodsCheckFragment fragment, View view) {
        StockViewModel colorModel = fragment.getStockViewModel();
        Context colorContext = view.getContext();
        colorModel.norm(colorContext, 1, new GoodsCheckListBinder(0, fragment));
        StockViewModel sizeModel = fragment.getStockViewModel();
        Context sizeContext = view.getContext();
        sizeModel.norm(sizeContext, 2, new GoodsCheckListBinder(1, fragment));
        StockViewModel categoryModel = fragment.getStockViewModel();
        Context categoryContext = view.getContext();
        categoryModel.norm(categoryContext, 3, new GoodsCheckListBinder(2, fragment));
        // storagePermission is handed a filter handler for this fragment. The goods query then
        // runs at once.
        fragment.getStockViewModel().storagePermission(new GoodsCheckFilterHandler(fragment));
        // The goods query is issued right after the option requests are sent, not after they
        // complete. It uses whatever tags the filter views hold at that moment, and a view with no
        // tag contributes an empty string.
        fragment.loadGoods(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_check, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() already returns the inflated layout at this point, so the cached lookups
        // resolve to real views.
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedViewById(ViewIds.topBar);
        // The back button added to the top bar navigates up from this fragment's view through
        // BackClickHandler.
        Extensions.clickWithTrigger(topBar.getTopBar().addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack),
                new BackClickHandler(view));
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).setTitle("商品盘点");
        ((SectionSearchLayout) findCachedViewById(ViewIds.sectionSearchLayout)).setOnSearchListener(new GoodsCheckSearchListener(this));
        ((SectionSearchLayout) findCachedViewById(ViewIds.sectionSearchLayout)).setOnScanListener(new GoodsCheckScanHandler(this));
        ((TextView) findCachedViewById(ViewIds.tv_color)).setOnClickListener(new GoodsCheckColorPickerListener(this));
        ((TextView) findCachedViewById(ViewIds.tv_size)).setOnClickListener(new GoodsCheckSizePickerListener(this));
        ((TextView) findCachedViewById(ViewIds.tv_category)).setOnClickListener(new GoodsCheckCategoryPickerListener(this));
        ((Button) findCachedViewById(ViewIds.btn_search)).setOnClickListener(new GoodsCheckFilterClickListener(0, this));
        // cb_check is set checked every time the view is created, whatever checkedOnly holds. The
        // search button and the first two checkboxes share GoodsCheckFilterClickListener, whose
        // first argument (0, 1, 2) differs per source.
        CheckBox checkBox = (CheckBox) findCachedViewById(ViewIds.cb_check);
        checkBox.setChecked(true);
        ((CheckBox) findCachedViewById(ViewIds.cb_check)).setOnClickListener(new GoodsCheckFilterClickListener(1, this));
        ((CheckBox) findCachedViewById(ViewIds.cb_quantity)).setOnClickListener(new GoodsCheckFilterClickListener(2, this));
        ((CheckBox) findCachedViewById(ViewIds.cb_time)).setOnClickListener(new GoodsCheckCheckedChangeListener(this));
        ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipe)).setOnRefreshListener(new GoodsCheckRefreshListener(this, view));
        // Layout manager, divider decoration and adapter all go onto the same RecyclerView, each
        // fetched through the cache. The list is vertical.
        RecyclerView layoutTarget = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        Context context = view.getContext();
        layoutTarget.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView decorationTarget = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        Context decorationContext = view.getContext();
        decorationTarget.addItemDecoration(new DividerItemDecoration(decorationContext, RecyclerView.VERTICAL));
        RecyclerView adapterTarget = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        // The existing lazily built adapter is reused, so the new RecyclerView receives the same
        // instance as any earlier one.
        adapterTarget.setAdapter(getCheckAdapter());
        // The listener captures the current view, so it is replaced on every view creation rather
        // than kept from an earlier view.
        getCheckAdapter().childClickListener = new GoodsCheckItemAction(this, view);
        // Registers both observers again for this new view.
        subscribe();
        // Filter options are loaded only the first time the view is created
        if (!getInitialized()) {
            // Runs 200 ms later on the view's UI thread. setInitialized(true) then makes a
            // recreated view skip this block.
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The current view is read instead of the captured one, because the view may
                    // have been destroyed or replaced during the 200 ms delay.
                    View current = getView();
                    if (current == null) {
                        // With no view present, the flag is reset so that the next onViewCreated
                        // schedules the loading again.
                        setInitialized(false);
                        return;
                    }
                    GoodsCheckFragment.showFilterOptions(GoodsCheckFragment.this, current);
                }
            }, 200L);
            // Set right after posting and before the task runs. The task clears it again only if
            // it finds no view.
            setInitialized(true);
        }
    }

    /**
     * Builds a dialog from dialog_check_goods for one item. The confirm listener receives the
     * dialog layout, the fragment view and the item, and the cancel button has no listener, so it
     * only dismisses.
     */
    public static final void showDialog(GoodsCheckFragment fragment, View view, ProductGoodsResp data) {
        View dialogView = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.dialog_check_goods, null);
        Dialog alertDialog = new AlertDialog.Builder(fragment.requireContext())
                .setView(dialogView)
                .setPositiveButton("确定", new GoodsCheckQuantityConfirmListener(fragment, dialogView, view, data))
                .setNegativeButton("取消", null)
                .create();
        alertDialog.show();
        // Looked up in the dialog's own layout, not the fragment's, so the view cache does not
        // apply. The text is set after show() with the item's quantity.
        View quantityView = dialogView.findViewById(R.id.tv_quantity);
        ((TextView) quantityView).setText("实际库存：" + data.getQuantity());
    }

    /**
     * Only creates the lazy holder here. The ViewModelProvider lookup runs on first use, which
     * needs the fragment to be attached by then.
     */
    public GoodsCheckFragment() {
        final class StockViewModelLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                GoodsCheckFragment fragment = GoodsCheckFragment.this;
                ViewModel viewModel = new ViewModelProvider(fragment).get(StockViewModel.class);
                return (StockViewModel) viewModel;
            }

            public StockViewModelLoader() {
                super(0);
            }
        }
        stockViewModel = LazyKt.lazy(new StockViewModelLoader());
    }

    /**
     * These static helpers only forward to the matching instance member and add no logic of their
     * own.
     */
    public static final CheckAdapter accessCheckAdapter(GoodsCheckFragment fragment) {
        return fragment.getCheckAdapter();
    }

    public static final void accessLoadGoods(GoodsCheckFragment fragment, View view) {
        fragment.loadGoods(view);
    }

    public static final boolean accessCheckedOnly(GoodsCheckFragment fragment) {
        return fragment.checkedOnly;
    }

    public static final StockViewModel accessStockViewModel(GoodsCheckFragment fragment) {
        return fragment.getStockViewModel();
    }

    // Looks a view up once and keeps it by id until the view is destroyed
    public View findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Ids are used as boxed Integer keys. A null result is also stored, but because it reads
        // back as null, the lookup is simply tried again next time.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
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
        // Keeps the map itself but drops every entry. If no lookup has happened yet, this does
        // nothing.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Shows the refresh spinner before the request is made. A category, color or size tag must be an
     * Integer, and a missing tag is sent as an empty string. A null keyword is also sent as an
     * empty string.
     */
    public final void loadGoods(View view) {
        // The spinner is turned on here. Nothing in this method turns it off.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) findCachedViewById(ViewIds.swipe);
        swipe.setRefreshing(true);
        TextView colorView = (TextView) findCachedViewById(ViewIds.tv_color);
        Object colorTag = colorView.getTag();
        // A color tag of Integer 5, for example, is sent as "5". The same conversion is used for
        // size and category.
        String color = colorTag != null ? String.valueOf(((Integer) colorTag).intValue()) : "";
        TextView sizeView = (TextView) findCachedViewById(ViewIds.tv_size);
        Object sizeTag = sizeView.getTag();
        String size = sizeTag != null ? String.valueOf(((Integer) sizeTag).intValue()) : "";
        StockViewModel viewModel = getStockViewModel();
        Context context = view.getContext();
        String currentKeyword = keyword;
        TextView categoryView = (TextView) findCachedViewById(ViewIds.tv_category);
        Object categoryTag = categoryView.getTag();
        String category = categoryTag != null ? String.valueOf(((Integer) categoryTag).intValue()) : "";
        // Arguments go in this order: keyword, page, sort field, search text, color, size,
        // category.
        viewModel.checkList(context, currentKeyword != null ? currentKeyword : "",
                pageNo, sortField, searchText, color, size, category);
    }

    public boolean endAnimator() {
        return true;
    }

    /**
     * The first call creates the adapter through CheckAdapterFactory, and every later call returns
     * that same instance.
     */
    public final CheckAdapter getCheckAdapter() {
        return (CheckAdapter) checkAdapter.getValue();
    }

    public final StockViewModel getStockViewModel() {
        return (StockViewModel) stockViewModel.getValue();
    }

    public final void subscribe() {
        // Both observers are bound to the view's lifecycle owner rather than the fragment. Since
        // this runs on each onViewCreated, every new view gets its own pair.
        getStockViewModel().getSectionList().observe(getViewLifecycleOwner(), new GoodsCheckSectionObserver(this));
        getStockViewModel().getStockCheckList().observe(getViewLifecycleOwner(), new GoodsCheckRefreshObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Put the returned product number into the search box
        if (requestCode == 103 && intent != null) {
            SectionSearchLayout layout = (SectionSearchLayout) findCachedViewById(ViewIds.sectionSearchLayout);
            // A result without the extra sets empty search text instead of null.
            String productSn = intent.getStringExtra("productSn");
            layout.setText(productSn == null ? "" : productSn);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to the destroyed layout, so lookups for the next
        // view start fresh.
        clearViewCache();
    }

    /**
     * Renders each item into an item_goods_check row. Every item must be a ProductGoodsResp, or
     * the cast in bindItem fails.
     */
    public static final class CheckAdapter extends BaseListAdapter {
        public final Lazy gson = LazyKt.lazy(GsonProvider.INSTANCE);

        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
            ProductGoodsResp data = (ProductGoodsResp) item;
            ((TextView) holder.findView(R.id.tv_section)).setText("款号：" + data.getProductSn());
            TextView priceView = (TextView) holder.findView(R.id.tv_price);
            Long price = data.getPurchasePrice();
            // The price is divided by 100 using integer division, so 1999 shows as 19 and 50 shows
            // as 0. A null price also shows 0.
            priceView.setText("价格：" + (price == null ? "0" : String.valueOf(price.longValue() / 100)));
            ((TextView) holder.findView(R.id.tv_quantity)).setText("库存数量：" + data.getQuantity());
            ((TextView) holder.findView(R.id.tv_time_stock)).setText("最近入库：" + data.getLastEnterTime());
            TextView checkTimeView = (TextView) holder.findView(R.id.tv_time_check);
            String lastCheckTime = data.getLastCheckTime();
            // A null last-check time shows fixed placeholder text instead of a time.
            checkTimeView.setText("最近盘点：" + (lastCheckTime == null ? "未盘点" : lastCheckTime));
            // One Gson per adapter, created on first bind. For a null spec it returns null, and
            // color and size are then cleared.
            ProductSubSpec subSpec = ((Gson) gson.getValue()).fromJson(data.getProductSpec(), ProductSubSpec.class);
            // If the parsed spec has no color or size, string concatenation prints "null" after
            // the label.
            if (subSpec != null) {
                ((TextView) holder.findView(R.id.tv_color)).setText("颜色：" + subSpec.getColor());
                ((TextView) holder.findView(R.id.tv_size)).setText("尺码：" + subSpec.getSize());
            } else {
                ((TextView) holder.findView(R.id.tv_color)).setText("");
                ((TextView) holder.findView(R.id.tv_size)).setText("");
            }
            ImageView imageView = (ImageView) holder.findView(R.id.iv_image);
            // Glide ties the load to this ImageView, so a recycled row's earlier request is
            // replaced by this one.
            Glide.with(imageView).load(data.getSkuImg()).centerCrop().into(imageView);
            // The check button is set to either GONE (taking no space) or VISIBLE on every bind,
            // so a recycled row never keeps the previous item's state.
            holder.findView(R.id.btn_check).setVisibility(!data.getCanCheck() ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getLayoutRes(int viewType) {
            // Every view type uses the same row layout.
            return R.layout.item_goods_check;
        }

        @Override
        public Integer[] getChildIds() {
            // Returns the check button and the image as the adapter's child ids, in that order.
            return new Integer[]{R.id.btn_check, R.id.iv_image};
        }
    }
}
