/*
 * Runs the stock search screen. onViewCreated sets up the top bar, requests the three picker
 * option lists once, attaches the search buttons, the pickers and the result list, observes
 * getStockSearchList and runs an initial query. queryGoods reads each picker's Integer tag and the
 * product id text, then hands them with a page offset to StockViewModel.stockSearch.
 * findCachedView caches view lookups by id, and onDestroyView clears that cache so a recreated
 * view is looked up afresh. ProductAdapter renders each ProductGoodsResp row and parses its spec
 * JSON with a lazily created Gson.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.achieve.viewmodels.StockViewModel;
import app.ids.ViewIds;
import app.stock.handlers.GoodsSearchCategoryPicker;
import app.stock.handlers.GoodsSearchColorPicker;
import app.stock.handlers.GoodsSearchImageAction;
import app.stock.handlers.GoodsSearchListObserver;
import app.stock.handlers.GoodsSearchSizePicker;
import app.ui.fragment.StatusBarFragment;
import app.util.Extensions;
import app.util.UiHelpers;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp;
import com.fennovo.fish.sharkapp.models.resps.ProductSubSpec;
import com.fennovo.fish.sharkapp.models.resps.StandardResp;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import unnamed.GoodsSearchClickListener;
import unnamed.GoodsSearchListSetter;

/**
 * 库存查询
 */
public final class GoodsSearchFragment extends StatusBarFragment {

    public ArrayList<StandardResp> standardItems;
    public ArrayList<StandardResp> filteredItems;
    public ArrayList<StandardResp> searchResults;
    /**
     * Maps a view id to the view found under the current root. It is created on the first lookup
     * and emptied in onDestroyView. A missing id stores null, so that id is searched again on
     * every call.
     */
    public HashMap viewCache;
    /**
     * With this fragment as owner, ViewModelProvider returns the same StockViewModel for the
     * fragment's ViewModelStore, so its data outlives a view recreation. It is a separate instance
     * from the one StockFragment gets.
     */
    public final Lazy stockViewModel$delegate = LazyKt.lazy(new Function0<StockViewModel>() {
        @Override
        public StockViewModel invoke() {
            return new ViewModelProvider(GoodsSearchFragment.this).get(StockViewModel.class);
        }
    });
    /**
     * Built once per fragment and reused by every view it creates, so the adapter keeps its items
     * across view recreation.
     */
    public final Lazy productAdapter$delegate = LazyKt.lazy(GoodsSearchFragment$ProductAdapterFactory.INSTANCE);

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_goods_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back button built on the top bar gets a BackClickHandler holding this root view,
        // which navigates up from it. After that, the title is set and the top bar is padded down
        // by the status bar height.
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findCachedView(ViewIds.topBar), "topBar",
                R.drawable.btn_back_black, R.id.topBarBack,
                "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new GoodsSearchFragment$BackClickHandler(view));
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("库存查询");
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(view.getContext()), 0, 0);
        // The three option lists load only while getInitialized() is false. setInitialized(true)
        // comes after all three requests, so a later view creation on this instance skips them.
        if (!getInitialized()) {
            // The request number and the setter index go in step (1 with 0, 2 with 1, 3 with 2),
            // so any new option list needs both values added together.
            getStockViewModel().norm(view.getContext(), 1, new GoodsSearchListSetter(0, this));
            getStockViewModel().norm(view.getContext(), 2, new GoodsSearchListSetter(1, this));
            getStockViewModel().norm(view.getContext(), 3, new GoodsSearchListSetter(2, this));
            setInitialized(true);
        }

        ((Button) findCachedView(ViewIds.btn_search)).setOnClickListener(new GoodsSearchClickListener(0, this));
        ((Button) findCachedView(ViewIds.btn_search_all)).setOnClickListener(new GoodsSearchClickListener(1, this));
        ((TextView) findCachedView(ViewIds.tv_category)).setOnClickListener(new GoodsSearchCategoryPicker(this));
        ((TextView) findCachedView(ViewIds.tv_color)).setOnClickListener(new GoodsSearchColorPicker(this));
        ((TextView) findCachedView(ViewIds.tv_size)).setOnClickListener(new GoodsSearchSizePicker(this));
        // Both lookups return the same cached RecyclerView. The vertical LinearLayoutManager is
        // attached before the adapter.
        RecyclerView recycler = (RecyclerView) findCachedView(ViewIds.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerView recyclerForAdapter = (RecyclerView) findCachedView(ViewIds.recyclerView);
        recyclerForAdapter.setAdapter(getProductAdapter());
        // ProductAdapter's getChildIds names only iv_image, which is the child id paired with this
        // listener. Each view creation replaces the listener with one bound to this fragment.
        getProductAdapter().childClickListener = new GoodsSearchImageAction(this);
        // Observing with getViewLifecycleOwner removes the observer when this view is destroyed,
        // so a recreated view does not add a second one. LiveData delivers its latest stored value
        // to the new observer once it is active.
        getStockViewModel().getStockSearchList().observe(getViewLifecycleOwner(), new GoodsSearchListObserver(this));
        // On a freshly inflated view no picker has a tag yet, so this first query sends offset 0
        // and empty category, colour and size strings.
        queryGoods(0);
    }

    /**
     * Static bridge that forwards to queryGoods with the offset unchanged. It lets code outside
     * this class trigger a search.
     */
    public static final void access$queryGoods(GoodsSearchFragment fragment, int offset) {
        fragment.queryGoods(offset);
    }

    /**
     * Returns null while the fragment has no view, that is, before onCreateView returns or after
     * the view is destroyed. The callers here cast and use the result straight away, so they must
     * only run while a view exists.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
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
        // The field is read into a local once and then null-checked, because the cache is created
        // lazily and may not exist yet.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Builds one search request from the current filters. For example, a category tag of 5, no
     * colour tag and a size tag of 12 send "5", "" and "12", together with the given offset and
     * the product id text. A tag must be an Integer, or the cast throws ClassCastException.
     */
    public final void queryGoods(int offset) {
        // Each picker keeps the selected option id in its tag; no tag means no filter
        TextView categoryView = (TextView) findCachedView(ViewIds.tv_category);
        Object categoryTag = categoryView.getTag();
        String category = categoryTag != null ? String.valueOf(((Integer) categoryTag).intValue()) : "";

        TextView colorView = (TextView) findCachedView(ViewIds.tv_color);
        Object colorTag = colorView.getTag();
        String color = colorTag != null ? String.valueOf(((Integer) colorTag).intValue()) : "";

        TextView sizeView = (TextView) findCachedView(ViewIds.tv_size);
        Object sizeTag = sizeView.getTag();
        String size = sizeTag != null ? String.valueOf(((Integer) sizeTag).intValue()) : "";

        // requireContext throws IllegalStateException if the fragment is not attached when a query
        // runs.
        getStockViewModel().stockSearch(requireContext(), offset, category, color, size,
                UiHelpers.getTextString((AppCompatEditText) findCachedView(ViewIds.et_product_id), "et_product_id"));
    }

    public final ProductAdapter getProductAdapter() {
        return (ProductAdapter) productAdapter$delegate.getValue();
    }

    public final StockViewModel getStockViewModel() {
        return (StockViewModel) stockViewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops later lookups from returning views
        // of the old tree. The next findCachedView call then searches the new root.
        clearViewCache();
    }

    /**
     * List adapter for the search results. Each row shows the style number, category, colour,
     * size, supplier, store, quantity and last stock-in time, and loads the SKU image with Glide.
     */
    public static final class ProductAdapter extends BaseListAdapter {

        /**
         * One Gson per adapter, created on the first bind and reused for every row after that.
         */
        public final Lazy gson$delegate = LazyKt.lazy(GoodsSearchFragment$ProductAdapter$GsonFactory.INSTANCE);

        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
            // Every item in this adapter must be a ProductGoodsResp, or this cast throws
            // ClassCastException.
            ProductGoodsResp resp = (ProductGoodsResp) item;
            ((TextView) holder.findView(R.id.tv_section))
                    .setText(UiHelpers.newBuilder("款号：").append(resp.getProductSn()).toString());
            ((TextView) holder.findView(R.id.tv_category))
                    .setText(UiHelpers.newBuilder("品类：").append(resp.getCategoryName()).toString());
            // The spec JSON is parsed again on every bind.
            ProductSubSpec spec = ((Gson) gson$delegate.getValue()).fromJson(resp.getProductSpec(), ProductSubSpec.class);
            // With no spec, the colour, size and supplier views are cleared.
            if (spec != null) {
                ((TextView) holder.findView(R.id.tv_color))
                        .setText(UiHelpers.newBuilder("颜色：").append(spec.getColor()).toString());
                ((TextView) holder.findView(R.id.tv_size))
                        .setText(UiHelpers.newBuilder("尺码：").append(spec.getSize()).toString());
                TextView supplierView = (TextView) holder.findView(R.id.tv_supplier);
                StringBuilder builder = UiHelpers.newBuilder("供应商：");
                String brandName = spec.getBrandName();
                // A null brand name is replaced by 无 before appendToView receives it along with
                // the supplier view.
                UiHelpers.appendToView(builder, brandName == null ? "无" : brandName, supplierView);
            } else {
                ((TextView) holder.findView(R.id.tv_color)).setText("");
                ((TextView) holder.findView(R.id.tv_size)).setText("");
                ((TextView) holder.findView(R.id.tv_supplier)).setText("");
            }

            ((TextView) holder.findView(R.id.tv_stock))
                    .setText(UiHelpers.newBuilder("所属店铺：").append(resp.getStoreName()).toString());
            ((TextView) holder.findView(R.id.tv_amount))
                    .setText(UiHelpers.newBuilder("库存数量：").append(resp.getQuantity()).toString());
            ((TextView) holder.findView(R.id.tv_recent))
                    .setText(UiHelpers.newBuilder("最近入库：").append(resp.getLastEnterTime()).toString());
            ImageView imageView = (ImageView) holder.findView(R.id.iv_image);
            // Glide.with(imageView) ties the request to that view's lifecycle. Loading into a view
            // that is being rebound cancels its earlier request, so a recycled row does not show
            // the previous item's image.
            Glide.with(imageView).load(resp.getSkuImg()).centerCrop().into(imageView);
        }

        @Override
        public int getLayoutRes(int viewType) {
            // Every viewType uses the same row layout.
            return R.layout.item_goods_search;
        }

        @Override
        public Integer[] getChildIds() {
            // Lists iv_image as the child id, matching the childClickListener that
            // GoodsSearchFragment installs.
            return new Integer[]{R.id.iv_image};
        }
    }
}
