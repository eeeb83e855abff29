/*
 * Sales-order screen. The user picks a client through a search layout and picks goods sections,
 * which open a cart dialog. Each chosen item is prepended to both the goods list and the line
 * items of the OrderReq, and refreshSubmitBar then recomputes the submit bar's visibility and
 * total. Shared state lives in orderReq, the selectedClient LiveData, the storePrice field and
 * lazily created adapters and view models, all kept for the fragment's lifetime. onViewCreated
 * fills orderReq once per fragment, but rewires listeners and LiveData observers on every new
 * view. Views are fetched through an id cache that onDestroyView empties.
 */
package com.fennovo.fish.sharkapp.views.main.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.achieve.viewmodels.SalesViewModel;
import app.achieve.viewmodels.StockViewModel;
import app.data.session.UserInfoStore;
import app.dialogs.ShopCartDialog;
import app.ids.ViewIds;
import app.sales.order.AddClientNavLambda;
import app.sales.order.ClientListObserver;
import app.sales.order.ClientObserver;
import app.sales.order.DeleteOrderItemLambda;
import app.sales.order.DismissDialogRunnable;
import app.sales.order.PriceLevelClickListener;
import app.sales.order.QrScanNavLambda;
import app.sales.order.RepayNavLambda;
import app.sales.order.SaleItemAdapter;
import app.sales.order.SectionListObserver;
import app.sales.order.SectionSearchListener;
import app.sales.order.StorePriceObserver;
import app.sales.order.SubmitOrderListener;
import app.sales.order.UpdateOrderItemLambda;
import app.sales.order.UserSearchListener;
import app.ui.fragment.StatusBarFragment;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.libs.widgets.UserSearchLayout;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.models.reqs.OrderItem;
import com.fennovo.fish.sharkapp.models.reqs.OrderReq;
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp;
import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import com.fennovo.fish.sharkapp.models.resps.SectionResp;
import com.fennovo.fish.sharkapp.models.resps.StorePriceResp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.util.Extensions;
import androidx.navigation.NavOptions;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;

public final class SalesFragment extends StatusBarFragment {
    /**
     * Filled by the static block, in the same index order the getters use: 0 client adapter, 1
     * product adapter, 2 stock view model, 3 sales view model, 4 price types.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Passed as-is to the cart dialog in showChooseGoodsDialog. Nothing in this class assigns it,
     * so it stays null until other code sets it.
     */
    public StorePriceResp storePrice;
    /**
     * Maps a view id to the view found for it. It is created on the first lookup and emptied in
     * onDestroyView.
     */
    public HashMap findViewCache;
    public final Lazy clientAdapterDelegate;
    public final Lazy productAdapterDelegate;
    public final Lazy stockViewModelDelegate;
    public final Lazy salesViewModelDelegate;
    public final Lazy priceTypesDelegate;
    /**
     * Observed in onViewCreated with ClientObserver. Its level type is handed to the cart dialog,
     * or null when no client has been set.
     */
    public final MutableLiveData<ClientResp> selectedClient;
    /**
     * The order being built. Its ids, order type and empty item list are set once in
     * onViewCreated, and addOrderInfo prepends line items to it.
     */
    public final OrderReq orderReq;

    static {
        KProperty[] kPropertyArr = new KProperty[5];
        PropertyReference1Impl propertyReference1 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SalesFragment.class), "clientAdapter", "getClientAdapter()Lcom/fennovo/fish/sharkapp/views/main/sales/SalesFragment$ClientAdapter;");
        Reflection.property1(propertyReference1);
        kPropertyArr[0] = propertyReference1;
        PropertyReference1Impl propertyReference12 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SalesFragment.class), "productAdapter", "getProductAdapter()Lcom/fennovo/fish/sharkapp/views/main/sales/ProductAdapter;");
        Reflection.property1(propertyReference12);
        kPropertyArr[1] = propertyReference12;
        PropertyReference1Impl propertyReference13 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SalesFragment.class), "stockViewModel", "getStockViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/StockViewModel;");
        Reflection.property1(propertyReference13);
        kPropertyArr[2] = propertyReference13;
        PropertyReference1Impl propertyReference14 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SalesFragment.class), "salesViewModel", "getSalesViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/SalesViewModel;");
        Reflection.property1(propertyReference14);
        kPropertyArr[3] = propertyReference14;
        PropertyReference1Impl propertyReference15 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SalesFragment.class), "priceTypes", "getPriceTypes()[Ljava/lang/String;");
        Reflection.property1(propertyReference15);
        kPropertyArr[4] = propertyReference15;
        delegatedProperties = kPropertyArr;
    }

    /**
     * Only creates lazy holders, so no factory runs until its getter is first called. This matters
     * because the client adapter and the price types call requireContext or getResources, which
     * throw if the fragment is not attached.
     */
    public SalesFragment() {
        final class ClientAdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = SalesFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new ClientAdapter(context);
            }

            public ClientAdapterFactory() {
                super(0);
            }
        }
        // LazyKt.lazy uses the synchronized mode, so each factory runs at most once per fragment
        // and later calls return the same instance.
        clientAdapterDelegate = LazyKt.lazy(new ClientAdapterFactory());
        productAdapterDelegate = LazyKt.lazy(SaleItemAdapterFactory.INSTANCE);
        final class StockViewModelFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SalesFragment fragment = SalesFragment.this;
                // ViewModelProvider(fragment) scopes the view model to this fragment, so the same
                // StockViewModel is returned across view re-creation while the fragment lives.
                ViewModel viewModel = new ViewModelProvider(fragment).get(StockViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
                return (StockViewModel) viewModel;
            }

            public StockViewModelFactory() {
                super(0);
            }
        }
        stockViewModelDelegate = LazyKt.lazy(new StockViewModelFactory());
        final class SalesViewModelFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SalesFragment fragment = SalesFragment.this;
                ViewModel viewModel = new ViewModelProvider(fragment).get(SalesViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
                return (SalesViewModel) viewModel;
            }

            public SalesViewModelFactory() {
                super(0);
            }
        }
        salesViewModelDelegate = LazyKt.lazy(new SalesViewModelFactory());
        final class PriceTypesFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return SalesFragment.this.getResources().getStringArray(R.array.price_type);
            }

            public PriceTypesFactory() {
                super(0);
            }
        }
        priceTypesDelegate = LazyKt.lazy(new PriceTypesFactory());
        selectedClient = new MutableLiveData<>();
        orderReq = new OrderReq();
    }

    /**
     * Each getter resolves its lazy holder, and the first call builds the value through the
     * matching factory.
     */
    public final ClientAdapter getClientAdapter() {
        Lazy lazy = this.clientAdapterDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (ClientAdapter) lazy.getValue();
    }

    public final SaleItemAdapter getProductAdapter() {
        Lazy lazy = this.productAdapterDelegate;
        KProperty kProperty = delegatedProperties[1];
        return (SaleItemAdapter) lazy.getValue();
    }

    public final StockViewModel getStockViewModel() {
        Lazy lazy = this.stockViewModelDelegate;
        KProperty kProperty = delegatedProperties[2];
        return (StockViewModel) lazy.getValue();
    }

    public final SalesViewModel getSalesViewModel() {
        Lazy lazy = this.salesViewModelDelegate;
        KProperty kProperty = delegatedProperties[3];
        return (SalesViewModel) lazy.getValue();
    }

    public final String[] getPriceTypes() {
        Lazy lazy = this.priceTypesDelegate;
        KProperty kProperty = delegatedProperties[4];
        return (String[]) lazy.getValue();
    }

    /**
     * Replaces the client list with just the chosen client, then writes its price level to
     * tv_client_level. For example, a levelType of 2 appends priceTypes[1] after the label prefix
     * and stores the tag 2, which is the raw level rather than the index.
     */
    public static final void selectClient(SalesFragment fragment, ClientResp resp) {
        fragment.getClientAdapter().setItems(CollectionsKt.arrayListOf(new ClientResp[]{resp}));
        // Client is still pending review
        if (resp.getState() == 0) {
            QMUITipDialog dialog = UiHelpers.buildTip(new QMUITipDialog.Builder(fragment.requireContext()), 4,
                    "\u8be5\u5ba2\u6237\u4e3a\u5f85\u5ba1\u6838\u72b6\u6001\uff0c\u8bf7\u5ba1\u6838\u540e\u518d\u7ee7\u7eed\u4e0b\u5355\u5427");
            ((UserSearchLayout) fragment.findCachedViewById(ViewIds.userSearchLayout)).postDelayed(new DismissDialogRunnable(dialog), 3000L);
            dialog.show();
        }
        // levelType is treated as 1-based, so level 1 selects priceTypes[0].
        int levelIndex = resp.getLevelType() - 1;
        TextView textView = (TextView) fragment.findCachedViewById(ViewIds.tv_client_level);
        UiHelpers.appendToView(UiHelpers.startBuilderFromText(textView, "tv_client_level", "\u4ef7\u683c\u7b49\u7ea7\uff1a"), fragment.getPriceTypes()[levelIndex], textView);
        TextView textView2 = (TextView) fragment.findCachedViewById(ViewIds.tv_client_level);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_client_level");
        textView2.setTag(Integer.valueOf(resp.getLevelType()));
    }

    /**
     * Reads the same lazy holder as getPriceTypes, so both return the same array instance.
     */
    public static final String[] priceTypesOf(SalesFragment fragment) {
        Lazy lazy = fragment.priceTypesDelegate;
        KProperty kProperty = delegatedProperties[4];
        return (String[]) lazy.getValue();
    }

    /**
     * Returns the NavOptions built by the base class's buildNavOptions. No NavController is
     * involved here.
     */
    public static final NavOptions navControllerOf(SalesFragment fragment) {
        return fragment.buildNavOptions();
    }

    public static final void openChooseGoodsDialog(SalesFragment fragment, SectionResp resp) {
        fragment.showChooseGoodsDialog(resp);
    }

    public static final SaleItemAdapter productAdapterOf(SalesFragment fragment) {
        return fragment.getProductAdapter();
    }

    public static final StockViewModel stockViewModelOf(SalesFragment fragment) {
        return fragment.getStockViewModel();
    }

    public boolean keepsContentView() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reuses the content view held by the base class when there is one, so a returning
        // fragment keeps its existing widgets instead of inflating fragment_sales again. A fresh
        // inflate passes false for attaching, because the fragment manager attaches the returned
        // view itself.
        if (layoutInflater != null) {
            return getContentView() == null ? layoutInflater.inflate(R.layout.fragment_sales, viewGroup, false) : getContentView();
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            // The back icon is added to the top bar and wired to BackNavLambda with this view,
            // which navigates up when clicked.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findCachedViewById(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack,
                    "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new BackNavLambda(view));
            ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).setTitle("销售开单");
            // Runs once per fragment instance. Without the guard, a re-created view would replace
            // omsOrderItemList with an empty list while the lazily kept product adapter still
            // showed the old items, and the total would drop them.
            if (!getInitialized()) {
                UserInfoStore userInfoStore = UserInfoStore.INSTANCE;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The company, store and employee ids for the order come from the stored base
                // info, and orderType is fixed at 0.
                BaseInfoResp loadBaseInfo = userInfoStore.loadBaseInfo(requireContext);
                OrderReq orderReq = this.orderReq;
                orderReq.setCompanyId(Long.valueOf(loadBaseInfo.getCompanyId()));
                orderReq.setStoreId(loadBaseInfo.getStoreId());
                orderReq.setEmployeeId(loadBaseInfo.getId());
                orderReq.setOrderType(0);
                orderReq.setOmsOrderItemList(new ArrayList<OrderItem>());
                StockViewModel stockViewModel = getStockViewModel();
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // The store price request is made only during this one-time setup, not on every
                // view creation.
                stockViewModel.findStorePriceRatio(requireContext2);
                setInitialized(true);
            }
            ((UserSearchLayout) findCachedViewById(ViewIds.userSearchLayout)).setAutoAutocomplete(true);
            ((UserSearchLayout) findCachedViewById(ViewIds.userSearchLayout)).setOnSearchListener(new UserSearchListener(this));
            ((SectionSearchLayout) findCachedViewById(ViewIds.sectionSearchLayout)).setOnSearchListener(new SectionSearchListener(this));
            ((SectionSearchLayout) findCachedViewById(ViewIds.sectionSearchLayout)).setOnScanListener(new QrScanNavLambda(this));
            // Observers are registered with getViewLifecycleOwner on each view creation, so they
            // stop with the view that registered them and do not pile up across re-creations.
            getStockViewModel().getClientList().observe(getViewLifecycleOwner(), new ClientListObserver(this));
            getStockViewModel().getStorePriceResp().observe(getViewLifecycleOwner(), new StorePriceObserver(this));
            this.selectedClient.observe(getViewLifecycleOwner(), new ClientObserver(this));
            getStockViewModel().getSectionList().observe(getViewLifecycleOwner(), new SectionListObserver(this));
            // Both lists get vertical LinearLayoutManagers. The adapters are the lazy instances,
            // so their items survive view re-creation.
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_client);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_client");
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.recycler_client);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "recycler_client");
            recyclerView2.setAdapter(getClientAdapter());
            getClientAdapter().setChildClickListener(new RepayNavLambda(this));
            RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(ViewIds.recycler_goods);
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "recycler_goods");
            recyclerView3.setLayoutManager(new LinearLayoutManager(view.getContext()));
            RecyclerView recyclerView4 = (RecyclerView) findCachedViewById(ViewIds.recycler_goods);
            Intrinsics.checkNotNullExpressionValue(recyclerView4, "recycler_goods");
            recyclerView4.setAdapter(getProductAdapter());
            // Delete and price-change callbacks are stored as fields on the product adapter, next
            // to the click listener set on the client adapter.
            getProductAdapter().childClickListener = new DeleteOrderItemLambda(this);
            getProductAdapter().priceListener = new UpdateOrderItemLambda(this);
            // Called after the product adapter is attached, so the bar and total match items
            // already held, for example after returning to this fragment.
            refreshSubmitBar();
            ((Button) findCachedViewById(ViewIds.btn_submit)).setOnClickListener(new SubmitOrderListener(this));
            ((UserSearchLayout) findCachedViewById(ViewIds.userSearchLayout)).setSearchButton("添加", new AddClientNavLambda(this));
            ((TextView) findCachedViewById(ViewIds.tv_client_level)).setOnClickListener(new PriceLevelClickListener(this));
            return;
        }
        Intrinsics.throwJavaNpe("view");
        throw null;
    }

    /**
     * The submit bar is visible only when the product adapter has at least one item.
     * tv_client_level copies that visibility, so both hide together when the goods list is empty.
     */
    public final void refreshSubmitBar() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(ViewIds.cl_submit);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "cl_submit");
        constraintLayout.setVisibility(getProductAdapter().getItemCount() > 0 ? View.VISIBLE : View.GONE);
        TextView textView = (TextView) findCachedViewById(ViewIds.tv_client_level);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_client_level");
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedViewById(ViewIds.cl_submit);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "cl_submit");
        textView.setVisibility(constraintLayout2.getVisibility());
        // The total is summed from orderReq's line items rather than from the adapter. A null list
        // leaves it at 0.
        long total = 0L;
        ArrayList<OrderItem> omsOrderItemList = this.orderReq.getOmsOrderItemList();
        if (omsOrderItemList != null) {
            for (OrderItem orderItem : omsOrderItemList) {
                total += orderItem.getProductPrice() * orderItem.getProductQuantity();
            }
        }
        TextView textView2 = (TextView) findCachedViewById(ViewIds.tv_price);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_price");
        Long l = total;
        // Amounts are kept in cents
        textView2.setText(l == null ? "0" : String.valueOf(l.longValue() / 100));
    }

    /**
     * Inserts at index 0 in both the adapter and omsOrderItemList, so the newest item comes first
     * and positions line up between them. If the list is null, only the adapter gets the item and
     * the total leaves it out.
     */
    public static final void addOrderInfo(SalesFragment fragment, OrderInfo orderInfo) {
        fragment.getProductAdapter().addItem(0, orderInfo);
        ArrayList<OrderItem> omsOrderItemList = fragment.orderReq.getOmsOrderItemList();
        if (omsOrderItemList != null) {
            OrderItem orderItem = new OrderItem();
            // The line price is taken from the dialog's showPrice, so the customize flag starts as
            // false.
            orderItem.setCustomizePriceFlag(false);
            orderItem.setProductPrice(orderInfo.getShowPrice());
            orderItem.setProductQuantity(orderInfo.getQuantity());
            orderItem.setProductSkuId(orderInfo.getProductSkuId());
            omsOrderItemList.add(0, orderItem);
        }
        // Refreshing here makes the submit bar appear as soon as the first item is added.
        fragment.refreshSubmitBar();
    }

    public final void showChooseGoodsDialog(SectionResp resp) {
        ShopCartDialog.Companion companion = ShopCartDialog.Companion;
        StorePriceResp storePrice = this.storePrice;
        ClientResp client = selectedClient.getValue();
        // The client level is boxed, or null when no client has been selected yet. storePrice is
        // passed even when still null.
        ShopCartDialog dialog = companion.newInstance(resp, storePrice, client != null ? Integer.valueOf(client.getLevelType()) : null);
        final class OnGoodsChosen extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                OrderInfo info = (OrderInfo) obj;
                if (info == null) {
                    Intrinsics.throwJavaNpe("orderInfo");
                    throw null;
                }
                SalesFragment.addOrderInfo(SalesFragment.this, info);
                return Unit.INSTANCE;
            }

            public OnGoodsChosen() {
                super(1);
            }
        }
        // The listener is set before show. Each OrderInfo the dialog reports goes through
        // addOrderInfo.
        dialog.setOrderListener(new OnGoodsChosen());
        // The child fragment manager ties the dialog to this fragment, under the tag
        // "ChoseGoodsDialog".
        dialog.show(getChildFragmentManager(), "ChoseGoodsDialog");
    }

    /**
     * Returns null when the fragment has no view. An id that finds nothing is stored as null, and
     * because get then returns null, it is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Called from onDestroyView so views from a destroyed hierarchy are not handed out after the
     * next view is created.
     */
    public void clearFindViewByIdCache() {
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 103 with a non-null intent is handled. The productSn extra is written
        // into the section search field, and a missing extra becomes an empty string.
        if (requestCode == 103 && intent != null) {
            SectionSearchLayout layout = (SectionSearchLayout) findCachedViewById(ViewIds.sectionSearchLayout);
            String stringExtra = intent.getStringExtra("productSn");
            layout.setText(stringExtra == null ? "" : stringExtra);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * List adapter that binds ClientResp rows into item_sale_search.
     */
    public static final class ClientAdapter extends BaseListAdapter {
        public final String[] clientTypes;

        public ClientAdapter(Context context) {
            super();
            if (context == null) {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }
            // Loaded once at construction and indexed by levelType - 1 in bindClient, so level 1
            // shows clientTypes[0].
            String[] stringArray = context.getResources().getStringArray(R.array.clients_type);
            Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026ray(R.array.clients_type)");
            clientTypes = stringArray;
        }

        public void bindClient(BaseListAdapter.ViewHolder holder, ClientResp resp) {
            if (holder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            }
            if (resp == null) {
                Intrinsics.throwJavaNpe("item");
                throw null;
            }
            ((Button) holder.findView(R.id.btn_repay)).setVisibility(View.GONE);
            ((TextView) holder.findView(R.id.tv_name)).setText(resp.getName());
            ((TextView) holder.findView(R.id.tv_phone)).setText(resp.getPhone());
            ((TextView) holder.findView(R.id.tv_store_name)).setText(resp.getStoreName());
            TextView textView = (TextView) holder.findView(R.id.tv_overdraft);
            StringBuilder builder = new StringBuilder();
            Long overdraft = resp.getBalance();
            // The balance is negated and truncated to whole units before a fixed character is
            // appended: -5000 shows 50, 5000 shows -50, and null shows 0.
            textView.setText(builder.append(overdraft == null ? "0" : String.valueOf(overdraft.longValue() / -100)).append('\u5143')
                    .toString());
            ((TextView) holder.findView(R.id.tv_type)).setText(clientTypes[resp.getLevelType() - 1]);
            ((TextView) holder.findView(R.id.tv_time)).setText(resp.createTime == null ? null : Extensions.format(resp.createTime, "yyyy-MM-dd HH:mm:ss"));
        }

        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
            // Every item in this adapter must be a ClientResp, or the cast throws.
            bindClient(holder, (ClientResp) item);
        }

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.item_sale_search;
        }

        @Override
        public Integer[] getChildIds() {
            // Reports btn_repay as the only child view id for this adapter.
            return new Integer[]{R.id.btn_repay};
        }
    }
}
