/*
 * Runs the stock management screen: a top bar with a back button, a three-column grid of entrance
 * tiles and a divided list of goods with swipe-to-refresh. onViewCreated builds the tiles by
 * pairing each label of stock_entrance with the icon at the same index of stock_entrance_icon. It
 * then observes getStockList and calls stockList() to load the goods. Views are found through the
 * same id cache as the search screen, and that cache is cleared in onDestroyView. GoodsAdapter
 * parses each item's spec JSON and shows ## for any missing field.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.achieve.viewmodels.StockViewModel;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import app.ids.ViewIds;
import app.stock.handlers.StockDataObserver;
import app.stock.handlers.StockNavigationAction;
import app.stock.handlers.StockRefreshListener;
import app.ui.fragment.StatusBarFragment;
import app.util.Extensions;
import app.util.UiHelpers;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.GoodsResp;
import com.fennovo.fish.sharkapp.models.resps.MainEntrance;
import com.fennovo.fish.sharkapp.models.resps.ProductSpecString;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;

public final class StockFragment extends StatusBarFragment {
    public HashMap viewCache;
    /**
     * This fragment is the owner, so the StockViewModel here is not the instance
     * GoodsSearchFragment uses. It survives view recreation within this fragment.
     */
    public final Lazy stockViewModel$delegate = LazyKt.lazy(new Function0<StockViewModel>() {
        @Override
        public StockViewModel invoke() {
            return new ViewModelProvider(StockFragment.this).get(StockViewModel.class);
        }
    });
    /**
     * Both adapters are created once per fragment and reused by every view it creates.
     */
    public final Lazy functionAdapter$delegate = LazyKt.lazy(StockFragment$FunctionsAdapterFactory.INSTANCE);
    public final Lazy goodsAdapter$delegate = LazyKt.lazy(StockFragment$GoodsAdapterFactory.INSTANCE);

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back button gets a StockFragment$BackClickHandler holding this root view, which
        // navigates up from it.
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findCachedView(ViewIds.topBar), "topBar",
                R.drawable.btn_back_black, R.id.topBarBack,
                "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new StockFragment$BackClickHandler(view));
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("库存管理");
        RecyclerView mainRecycler = (RecyclerView) findCachedView(ViewIds.recycler_main);
        // Three columns per row, so 7 entrances, for example, lay out as rows of 3, 3 and 1.
        mainRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        RecyclerView mainRecyclerForAdapter = (RecyclerView) findCachedView(ViewIds.recycler_main);
        mainRecyclerForAdapter.setAdapter(getFunctionAdapter());
        // Labels and icons are matched by index: label 2 takes the icon resource at index 2 of the
        // typed array. When the entry there is not a resource, the icon falls back to 0.
        String[] labelArray = getResources().getStringArray(R.array.stock_entrance);
        TypedArray iconArray = getResources().obtainTypedArray(R.array.stock_entrance_icon);
        ArrayList<MainEntrance> entrances = new ArrayList<>();
        for (IndexedValue indexed : ArraysKt.withIndex(labelArray)) {
            MainEntrance entrance = new MainEntrance();
            entrance.setName((String) indexed.getValue());
            entrance.setLocalIcon(Integer.valueOf(iconArray.getResourceId(indexed.getIndex(), 0)));
            entrances.add(entrance);
        }
        // The TypedArray is recycled only after the loop, since each icon id is read from it. The
        // ids are already copied into the entrances as Integers.
        iconArray.recycle();
        // The entrance list is rebuilt from resources on every view creation and handed to the
        // reused adapter.
        getFunctionAdapter().setItems(entrances);
        getFunctionAdapter().clickListener = new StockNavigationAction(this);
        RecyclerView goodsRecycler = (RecyclerView) findCachedView(ViewIds.recycler_goods);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerView goodsRecyclerForDivider = (RecyclerView) findCachedView(ViewIds.recycler_goods);
        // Each view creation adds this divider to a newly inflated RecyclerView, so every list
        // carries one decoration.
        goodsRecyclerForDivider.addItemDecoration(new DividerItemDecoration(view.getContext(), RecyclerView.VERTICAL));
        RecyclerView goodsRecyclerForAdapter = (RecyclerView) findCachedView(ViewIds.recycler_goods);
        goodsRecyclerForAdapter.setAdapter(getGoodsAdapter());
        ((SwipeRefreshLayout) findCachedView(ViewIds.swipe)).setOnRefreshListener(new StockRefreshListener(this));
        // The observer is bound to the view lifecycle, so it is removed with the view, and a
        // recreated view gets the latest stored list.
        getStockViewModel().getStockList().observe(getViewLifecycleOwner(), new StockDataObserver(this));
        // The goods are requested again on every view creation, not only on the first one.
        getStockViewModel().stockList();
    }

    /**
     * Returns null when the fragment has no view. The callers in onViewCreated cast and use the
     * result at once, so they rely on the view existing.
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
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final FunctionsAdapter getFunctionAdapter() {
        return (FunctionsAdapter) functionAdapter$delegate.getValue();
    }

    public final GoodsAdapter getGoodsAdapter() {
        return (GoodsAdapter) goodsAdapter$delegate.getValue();
    }

    public final StockViewModel getStockViewModel() {
        return (StockViewModel) stockViewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed tree, so the next view's lookups search its new root.
        clearViewCache();
    }

    /**
     * Adapter for the entrance grid. Each tile shows a MainEntrance name and its local icon
     * resource.
     */
    public static final class FunctionsAdapter extends BaseListAdapter {
        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
            MainEntrance entrance = (MainEntrance) item;
            ((TextView) holder.findView(R.id.tv_name)).setText(entrance.getName());
            ImageView iconView = (ImageView) holder.findView(R.id.iv_icon);
            Integer icon = entrance.getLocalIcon();
            // A null icon is passed on as resource id 0.
            iconView.setImageResource(icon != null ? icon.intValue() : 0);
        }

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.item_home_entrance;
        }
    }

    /**
     * Adapter for the goods list. It parses each GoodsResp spec string with one lazily created
     * Gson into a style number, category, colour and size.
     */
    public static final class GoodsAdapter extends BaseListAdapter {
        public final Lazy gson$delegate = LazyKt.lazy(StockFragment$GoodsAdapter$GsonFactory.INSTANCE);

        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
            GoodsResp resp = (GoodsResp) item;
            // Parsing and all four text updates share this try. If fromJson throws, those views
            // keep whatever the recycled holder showed before, since they are cleared only in the
            // else branch.
            try {
                ProductSpecString spec = ((Gson) gson$delegate.getValue()).fromJson(resp.getProductSpec(), ProductSpecString.class);
                // A null or empty productSpec gives a null spec and clears the four text views.
                if (spec != null) {
                    TextView sectionView = (TextView) holder.findView(R.id.tv_section);
                    String productSn = spec.getProductSn();
                    // Each field that is missing from the parsed spec is shown as ##.
                    sectionView.setText(productSn == null ? "##" : productSn);
                    TextView categoryView = (TextView) holder.findView(R.id.tv_category);
                    String categoryName = spec.getCategoryName();
                    categoryView.setText(categoryName == null ? "##" : categoryName);
                    TextView colorView = (TextView) holder.findView(R.id.tv_color);
                    String color = spec.getColor();
                    colorView.setText(color == null ? "##" : color);
                    TextView sizeView = (TextView) holder.findView(R.id.tv_size);
                    String size = spec.getSize();
                    sizeView.setText(size == null ? "##" : size);
                } else {
                    ((TextView) holder.findView(R.id.tv_section)).setText("");
                    ((TextView) holder.findView(R.id.tv_category)).setText("");
                    ((TextView) holder.findView(R.id.tv_color)).setText("");
                    ((TextView) holder.findView(R.id.tv_size)).setText("");
                }
            } catch (Exception e) {
                // The exception is only printed. tv_number is still set after the catch for every
                // item.
                e.printStackTrace();
            }
            ((TextView) holder.findView(R.id.tv_number)).setText(String.valueOf(resp.getProductNum()));
        }

        @Override
        public int getLayoutRes(int viewType) {
            // Every viewType uses item_stock_commodity.
            return R.layout.item_stock_commodity;
        }
    }
}
