/*
 * Runs the goods-return screen, where staff pick a client, look up a product code, choose colour,
 * size and quantity, and submit a return. onViewCreated wires the top bar, search layouts, client
 * list and buttons to handler objects that each get this fragment, then subscribes observers to
 * the stock and sales view models. The client and productSpec fields hold the current choices, and
 * buildOrderReq reads them together with the form views to build the single-item order request.
 * View lookups go through a per-id cache that is filled lazily and emptied in onDestroyView.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.data.session.UserInfoStore;
import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.libs.widgets.UserSearchLayout;
import com.fennovo.fish.sharkapp.models.reqs.OrderItem;
import com.fennovo.fish.sharkapp.models.reqs.OrderReq;
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp;
import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import com.fennovo.fish.sharkapp.models.resps.IdName;
import com.fennovo.fish.sharkapp.models.resps.ProductSpec;
import app.adapter.BaseListAdapter;
import app.achieve.viewmodels.SalesViewModel;
import app.achieve.viewmodels.StockViewModel;
import app.stock.handlers.ColorPickListener;
import app.stock.handlers.GoodsReturnClientObserver;
import app.stock.handlers.GoodsReturnSearchListener;
import app.stock.handlers.GoodsReturnSectionObserver;
import app.stock.handlers.GoodsReturnSizePicker;
import app.stock.handlers.ProductSpecObserver;
import app.stock.handlers.QrScanAction2;
import app.stock.handlers.SectionSearchListener;
import app.stock.handlers.SubmitClickListener;

import app.util.Extensions;
import app.util.UiHelpers;
import com.fennovo.fish.sharkapp.models.resps.ProductResp;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

public final class GoodsReturnFragment extends StatusBarFragment {
    public ArrayList<IdName> sections;
    public ArrayList<IdName> sizes;
    public ClientResp client;
    /**
     * client and productSpec are read by buildOrderReq; a client counts as chosen only when its
     * employee id is non-null.
     */
    public ProductSpec productSpec;
    /**
     * Maps a view id to its looked-up view; created on first lookup and cleared, not dropped, when
     * the view is destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * Each lazy runs its initializer once, on its first getValue, so no provider or context is
     * touched while the constructor runs.
     */
    public final Lazy stockViewModelLazy;
    public final Lazy salesViewModelLazy;
    public final Lazy clientAdapterLazy;

    public GoodsReturnFragment() {
        final class StockViewModelInitializer extends Lambda implements Function0 {
            public StockViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The provider is scoped to this fragment, so the view model is shared with
                // anything else that asks the same fragment, and it survives configuration
                // changes.
                return new ViewModelProvider(GoodsReturnFragment.this).get(StockViewModel.class);
            }
        }
        stockViewModelLazy = LazyKt.lazy(new StockViewModelInitializer());

        final class SalesViewModelInitializer extends Lambda implements Function0 {
            public SalesViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ViewModelProvider(GoodsReturnFragment.this).get(SalesViewModel.class);
            }
        }
        salesViewModelLazy = LazyKt.lazy(new SalesViewModelInitializer());

        final class ClientAdapterInitializer extends Lambda implements Function0 {
            public ClientAdapterInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // requireContext throws if the fragment is not attached, so the adapter must first
                // be requested after attachment; the first request here is in onViewCreated.
                Context context = GoodsReturnFragment.this.requireContext();
                return new ClientAdapter(context);
            }
        }
        clientAdapterLazy = LazyKt.lazy(new ClientAdapterInitializer());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.fragment_goods_return, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // The back button in the top bar runs NavigateBackAction, which navigates up from this
        // root view.
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar), "topBar",
                R.drawable.btn_back_black, R.id.topBarBack,
                "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new NavigateBackAction(view));
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("退货管理");
        ((UserSearchLayout) _$_findCachedViewById(ViewIds.userSearchLayout)).setAutoAutocomplete(true);
        ((UserSearchLayout) _$_findCachedViewById(ViewIds.userSearchLayout)).setOnSearchListener(new GoodsReturnSearchListener(this));
        ((SectionSearchLayout) _$_findCachedViewById(ViewIds.sectionSearchLayout)).setOnSearchListener(new SectionSearchListener(this));
        ((SectionSearchLayout) _$_findCachedViewById(ViewIds.sectionSearchLayout)).setOnScanListener(new QrScanAction2(this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerView list = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        // The layout manager is set on the same RecyclerView before its adapter.
        list.setAdapter((ClientAdapter) clientAdapterLazy.getValue());
        ((Button) _$_findCachedViewById(ViewIds.btn_submit)).setOnClickListener(new SubmitClickListener(this));
        ((TextView) _$_findCachedViewById(ViewIds.tv_color)).setOnClickListener(new ColorPickListener(this));
        ((TextView) _$_findCachedViewById(ViewIds.tv_size)).setOnClickListener(new GoodsReturnSizePicker(this));
        // Observers are attached last, after every view they might write into has been wired.
        observeViewModels();
    }

    public final void observeViewModels() {
        // Using the view lifecycle owner removes these observers when the view is destroyed, so a
        // recreated view does not collect duplicates.
        getStockViewModel().getClientList().observe(getViewLifecycleOwner(), new GoodsReturnClientObserver(this));
        getStockViewModel().getSectionList().observe(getViewLifecycleOwner(), new GoodsReturnSectionObserver(this));
        ((SalesViewModel) salesViewModelLazy.getValue()).getProduct().observe(getViewLifecycleOwner(), new ProductSpecObserver(this));
    }

    // Validates the form; shows a hint and returns null when something is missing
    public static final OrderReq buildOrderReq(GoodsReturnFragment fragment) {
        // Checks run in a fixed order and stop at the first empty field, so only one toast shows
        // per submit.
        AppCompatEditText etSection = (AppCompatEditText) fragment._$_findCachedViewById(ViewIds.et_section);
        CharSequence section = etSection.getText();
        if (section == null || section.length() == 0) {
            Toast.makeText(fragment.getContext(), "请输入款号", Toast.LENGTH_SHORT).show();
            return null;
        }
        TextView tvColor = (TextView) fragment._$_findCachedViewById(ViewIds.tv_color);
        CharSequence color = tvColor.getText();
        if (color == null || color.length() == 0) {
            Toast.makeText(fragment.getContext(), "请选择颜色", Toast.LENGTH_SHORT).show();
            return null;
        }
        TextView tvSize = (TextView) fragment._$_findCachedViewById(ViewIds.tv_size);
        CharSequence size = tvSize.getText();
        if (size == null || size.length() == 0) {
            Toast.makeText(fragment.getContext(), "请选择尺码", Toast.LENGTH_SHORT).show();
            return null;
        }
        AppCompatEditText etNumber = (AppCompatEditText) fragment._$_findCachedViewById(ViewIds.et_number);
        CharSequence number = etNumber.getText();
        if (number == null || number.length() == 0) {
            Toast.makeText(fragment.getContext(), "请输入数量", Toast.LENGTH_SHORT).show();
            return null;
        }
        ClientResp selected = fragment.client;
        // A client without an employee id counts as unselected.
        if ((selected != null ? selected.getEmployeeId() : null) == null) {
            Toast.makeText(fragment.getContext(), "请选择客户", Toast.LENGTH_SHORT).show();
            return null;
        }
        UserInfoStore store = UserInfoStore.INSTANCE;
        BaseInfoResp user = store.loadBaseInfo(fragment.requireContext());
        OrderItem orderItem = new OrderItem();
        ProductSpec spec = fragment.productSpec;
        // The SKU of the picked colour and size, when the loaded product has it.
        ProductResp product = fragment.getSalesViewModel().getProduct().getValue();
        if (product != null && product.getProductSpecArray() != null) {
            // When several specs match the colour and size tags, the last one wins; with no match,
            // spec keeps the fragment's productSpec.
            for (ProductSpec candidate : product.getProductSpecArray()) {
                if (tvColor.getTag().equals(candidate.getS2()) && tvSize.getTag().equals(candidate.getS3())) {
                    spec = candidate;
                }
            }
        }
        // With no spec, the item is still added to the request but has none of these fields set.
        if (spec != null) {
            orderItem.setProductSkuId(spec.getId());
            // The quantity text is known to be non-empty here; Integer.parseInt still throws
            // NumberFormatException for text that is not a whole int, such as anything above
            // 2147483647.
            orderItem.setProductQuantity(Integer.parseInt(number.toString()));
            orderItem.setProductPrice(spec.getPrice());
            orderItem.setCustomizePriceFlag(false);
        }
        OrderReq req = new OrderReq();
        req.setCompanyId(Long.valueOf(user.getCompanyId()));
        req.setStoreId(user.getStoreId());
        // The employee id sent is the logged-in user's, taken from the stored base info, not the
        // client's employee id checked above.
        req.setEmployeeId(user.getId());
        ClientResp customer = fragment.client;
        // The client is non-null at this point because of the check above, so these null branches
        // are not reached.
        req.setCustomerId(customer != null ? Long.valueOf(customer.getId()) : null);
        req.setOrderType(Integer.valueOf(1));
        ClientResp priced = fragment.client;
        req.setPriceLevel(priced != null ? Integer.valueOf(priced.getLevelType()) : null);
        req.setOmsOrderItemList(CollectionsKt.arrayListOf(orderItem));
        return req;
    }

    public static final StockViewModel access$getStockViewModel$p(GoodsReturnFragment fragment) {
        return fragment.getStockViewModel();
    }

    public final ClientAdapter getClientAdapter() {
        return (ClientAdapter) clientAdapterLazy.getValue();
    }

    public final SalesViewModel getSalesViewModel() {
        return (SalesViewModel) salesViewModelLazy.getValue();
    }

    public final StockViewModel getStockViewModel() {
        return (StockViewModel) stockViewModelLazy.getValue();
    }

    /**
     * A miss calls findViewById on the root view and stores the result. Before the view exists, or
     * after it is gone, getView is null and null is returned without caching. An id not found in
     * the layout caches null, so it is looked up again on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        // Called from onDestroyView so that a later view does not get stale cached views from the
        // old one.
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fill the section search with the returned product code
        if (requestCode == 103 && data != null) {
            SectionSearchLayout layout = (SectionSearchLayout) _$_findCachedViewById(ViewIds.sectionSearchLayout);
            String productSn = data.getStringExtra("productSn");
            // A missing extra clears the search text to an empty string instead of passing null.
            layout.setText(productSn == null ? "" : productSn);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Binds each client row, with labels for the level type loaded once from a string array when
     * the adapter is built.
     */
    public static final class ClientAdapter extends BaseListAdapter {
        public final String[] clientTypes;

        public ClientAdapter(Context context) {
            super();
            clientTypes = context.getResources().getStringArray(R.array.clients_type);
        }

        public void bindClient(BaseListAdapter.ViewHolder holder, ClientResp item) {
            ((TextView) holder.findView(R.id.tv_name)).setText(item.getName());
            ((TextView) holder.findView(R.id.tv_phone)).setText(item.getPhone());
            ((TextView) holder.findView(R.id.tv_store_name)).setText(item.getStoreName());
            TextView overdraft = (TextView) holder.findView(R.id.tv_overdraft);
            StringBuilder builder = new StringBuilder();
            Long balance = item.getBalance();
            // The stored balance is divided by -100 with integer division, so -12345 shows as 123
            // and 250 shows as -2 before the unit character is appended; a null balance shows 0.
            overdraft.setText(builder.append(balance == null ? "0" : String.valueOf(balance.longValue() / -100)).append('元')
                    .toString());
            ((TextView) holder.findView(R.id.tv_type)).setText(clientTypes[item.getLevelType() - 1]);
            ((TextView) holder.findView(R.id.tv_time)).setText(item.getLatelyArriveTime());
        }

        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
            bindClient(holder, (ClientResp) item);
        }

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.item_sale_search;
        }

        @Override
        public Integer[] getChildIds() {
            // The repay button in each row is reported to the base adapter as a child view id.
            return new Integer[]{R.id.btn_repay};
        }
    }
}
