/*
 * Billing management screen made up of a four-tab status filter, a search box and a vertical list
 * of orders, each row holding a horizontal strip of that order's items. The tab index lives in
 * statusLiveData; every change to it schedules a RefreshRunnable, and a search calls
 * refreshOrders, which turns the index into pay and audit filters for SalesViewModel.orderList.
 * The view model's order list LiveData feeds BillingOrderAdapter, which builds one
 * OrderItemAdapter per row position and reports detail clicks through onDetailClick to
 * OrderClickListener, which navigates to the detail page carrying the order. Views are looked up
 * through findCachedView, whose cache is cleared in onDestroyView.
 */
package com.fennovo.fish.sharkapp.views.main.billing;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.adapter.BaseListAdapter;
import app.achieve.viewmodels.SalesViewModel;
import app.billing.ui.BillingItemClickListener;
import app.billing.ui.RefreshRunnable;
import app.main.common.core.views.sales.billing.TabSelectListener;
import app.util.UiHelpers;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.libs.widgets.UserSearchLayout;
import com.fennovo.fish.sharkapp.models.resps.BillingOrderResp;
import com.fennovo.fish.sharkapp.models.resps.OmsOrderItem;
import com.fennovo.fish.sharkapp.models.resps.ProductSubSpec;

import androidx.core.os.BundleKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import app.util.Extensions;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class BillingFragment extends StatusBarFragment {

    /**
     * Kotlin property references for the two lazy delegates: index 0 is orderAdapter and index 1
     * is salesViewModel. The getters read their entry, but the value itself comes only from the
     * Lazy.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl orderAdapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BillingFragment.class), "orderAdapter",
                "getOrderAdapter()Lcom/fennovo/fish/sharkapp/views/main/billing/BillingFragment$OrderAdapter;");
        Reflection.property1(orderAdapterProperty);
        properties[0] = orderAdapterProperty;
        PropertyReference1Impl salesViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BillingFragment.class), "salesViewModel",
                "getSalesViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/SalesViewModel;");
        Reflection.property1(salesViewModelProperty);
        properties[1] = salesViewModelProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Filled by OrderAdapterFactory on the first getOrderAdapter call and held by the fragment, so
     * the same adapter, with its orders and strips, is reattached when the view is rebuilt.
     */
    public final Lazy orderAdapterLazy;

    /**
     * Resolved on the first getSalesViewModel call through SalesViewModelCreator.
     */
    public final Lazy salesViewModelLazy;

    /**
     * Selected tab index, 0 to 3 in the order the tabs are added. It is null until set;
     * onViewCreated reads null as tab 0, and refreshOrders reads it as no filter.
     */
    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();


    public BillingFragment() {
        super();
        // Both lazies only record their factories here; nothing is built until the first read in
        // onViewCreated.
        this.orderAdapterLazy = LazyKt.lazy(OrderAdapterFactory.INSTANCE);
        this.salesViewModelLazy = LazyKt.lazy(new SalesViewModelCreator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        } else {
            // Not attached to container; the fragment manager does that with the returned view.
            return inflater.inflate(R.layout.fragment_billing, container, false);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The top bar's back button navigates up through BackClickListener.
            Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) this.findCachedView(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack, "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new BackClickListener(view));
            ((QMUITopBarLayout) this.findCachedView(ViewIds.topBar)).setTitle("开单管理");
            // One builder is reused and its text is changed before each build, so the tabs get
            // indexes 0 全部, 1 已提交, 2 已付款 and 3 审核中, the indexes that refreshOrders maps to
            // filters.
            QMUITabBuilder tabBuilder = ((QMUIBasicTabSegment) this.findCachedView(ViewIds.tab_segment)).tabBuilder();
            QMUIBasicTabSegment segment = (QMUIBasicTabSegment) this.findCachedView(ViewIds.tab_segment);
            tabBuilder.setText("全部");
            QMUIBasicTabSegment segment1 = segment.addTab(tabBuilder.build(view.getContext()));
            tabBuilder.setText("已提交");
            QMUIBasicTabSegment segment2 = segment1.addTab(tabBuilder.build(view.getContext()));
            tabBuilder.setText("已付款");
            QMUIBasicTabSegment segment3 = segment2.addTab(tabBuilder.build(view.getContext()));
            tabBuilder.setText("审核中");
            // addTab returns the segment, so the chain ends on the same segment, and the select
            // listener is attached only after all four tabs exist.
            segment3.addTab(tabBuilder.build(view.getContext())).addOnTabSelectedListener(new TabSelectListener(this));
            ((QMUIBasicTabSegment) this.findCachedView(ViewIds.tab_segment)).notifyDataChanged();
            // notifyDataChanged has run once after all tabs were added; then the tab saved in
            // statusLiveData is reselected on a rebuilt view, while on the first pass the value is
            // null and tab 0 is chosen.
            QMUIBasicTabSegment tabSegment = (QMUIBasicTabSegment) this.findCachedView(ViewIds.tab_segment);
            Integer status = this.statusLiveData.getValue();
            tabSegment.selectTab(status == null ? 0 : status);
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            RecyclerView recyclerView2 = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
            // Reattaching the lazily held adapter keeps rows that were loaded before a view
            // rebuild.
            recyclerView2.setAdapter(this.getOrderAdapter());
            // Reassigned each time the view is created; OrderClickListener is an inner class tied
            // to this fragment.
            getOrderAdapter().onDetailClick = new BillingFragment.OrderClickListener();

            ((UserSearchLayout) this.findCachedView(ViewIds.userSearchLayout)).setOnSearchListener(new UserSearchLayout.SearchListener() {
                @Override
                public void onSearch(View view, String word) {
                    if (view == null) {
                        Intrinsics.throwJavaNpe("view");
                        throw null;
                    }
                    if (word == null) {
                        Intrinsics.throwJavaNpe("word");
                        throw null;
                    }
                    // The listener ignores its arguments and reloads using the current tab's
                    // filters and the search text, which refreshOrders reads again itself.
                    BillingFragment.refreshOrders(BillingFragment.this);
                }
            });
            // The inherited initialized flag limits this first load to once per fragment instance
            // rather than once per view. The load uses empty pay and audit filters, the same as
            // tab 0.
            if (!getInitialized()) {
                SalesViewModel viewModel = this.getSalesViewModel();
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                viewModel.orderList(context, "", "", ((UserSearchLayout) this.findCachedView(ViewIds.userSearchLayout)).getSearchText());
                this.setInitialized(true);
            }
            // Bound to the view lifecycle, so the observer is removed when the view is destroyed
            // and a new one is added for the next view; the new observer receives the latest
            // posted list at once.
            this.getSalesViewModel().getOrderList().observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object value) {
                    ArrayList list = (ArrayList) value;
                    LinearLayout emptyView = (LinearLayout) BillingFragment.this.findCachedView(ViewIds.empty_view);
                    Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view");
                    // The empty view shows only for an empty list.
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    BillingFragment.BillingOrderAdapter orderAdapter = BillingFragment.this.getOrderAdapter();
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // The whole list is replaced, not merged, and the item strips built for the old rows go with it.
                    orderAdapter.orders = list;
                    orderAdapter.subAdapters.clear();
                    // notifyDataSetChanged rebinds every row, and because the map was just
                    // emptied, each bind builds its strip adapter from the new list.
                    orderAdapter.notifyDataSetChanged();
                }
            });
            // As with the order list, a rebuilt view's new observer receives the current status at
            // once, so rebuilding the view after a tab was chosen also schedules a refresh.
            this.statusLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object value) {
                    Integer it = (Integer) value;
                    // Each status change schedules a RefreshRunnable on the root view 300 ms
                    // later.
                    view.postDelayed(new RefreshRunnable(BillingFragment.this), 300L);
                }

            });
        }
    }

    /**
     * Maps the current tab index to the two filters passed to orderList. 0 or null gives pay ""
     * and audit ""; 1 gives pay "0"; 2 gives pay "1"; 3 gives audit "0" with pay "". Any other
     * value keeps both empty from their initial values. For example, tab 2 ends in
     * orderList(context, "1", "", searchText).
     */
    public static final void refreshOrders(BillingFragment fragment) {
        String auditState = "";
        String payStatus = auditState;
        Integer status = fragment.statusLiveData.getValue();
        if (status == null || status != 0) {
            if (status == null || status != 1) {
                if (status == null || status != 2) {
                    if (status != null && status == 3) {
                        auditState = "0";
                        payStatus = "";
                    }
                } else {
                    auditState = "";
                    payStatus = "1";
                }
            } else {
                auditState = "";
                payStatus = "0";
            }
        } else {
            auditState = "";
            payStatus = "";
        }

        SalesViewModel viewModel = fragment.getSalesViewModel();
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while it is.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // payStatus is passed before auditState.
        viewModel.orderList(context, payStatus, auditState, ((UserSearchLayout) fragment.findCachedView(ViewIds.userSearchLayout)).getSearchText());

    }

    /**
     * Property index 1 is read only for the delegate pattern; the view model comes from the Lazy,
     * which builds it once and returns it on every later call.
     */
    public final SalesViewModel getSalesViewModel() {

        Lazy lazy = this.salesViewModelLazy;
        KProperty property = $$delegatedProperties[1];
        return (SalesViewModel) lazy.getValue();

    }

    /**
     * Same pattern with index 0; the cast holds because OrderAdapterFactory creates a
     * BillingOrderAdapter.
     */
    public final BillingFragment.BillingOrderAdapter getOrderAdapter() {

        Lazy lazy = this.orderAdapterLazy;
        KProperty property = $$delegatedProperties[0];
        return (BillingFragment.BillingOrderAdapter) lazy.getValue();

    }

    /**
     * An inner, not static, class so it can pass the enclosing fragment to ViewModelProvider. The
     * view model is therefore scoped to this fragment and kept in its ViewModelStore across
     * configuration changes.
     */
    private final class SalesViewModelCreator extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            BillingFragment fragment = BillingFragment.this;
            ViewModel viewModel = new ViewModelProvider(fragment).get(SalesViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
            return (SalesViewModel) viewModel;
        }

        SalesViewModelCreator() {
            super(0);
        }

    }

    /**
     * Handler stored in onDetailClick. Of its three arguments only the third, the order, is used.
     * The first two are still cast to Number and unboxed, so non-numeric values throw
     * ClassCastException.
     */
    private final class OrderClickListener extends Lambda implements Function3 {
        @Override
        public Object invoke(Object first, Object second, Object data) {
            ((Number) first).intValue();
            ((Number) second).intValue();
            BillingOrderResp order = (BillingOrderResp) data;
            if (order == null) {
                Intrinsics.throwJavaNpe("d");
                throw null;
            } else {
                // The order travels in the argument bundle under the key "data". bundleOf accepts
                // it only if BillingOrderResp is a type a Bundle can hold; otherwise it throws
                // IllegalArgumentException.
                NavHostFragment.findNavController(BillingFragment.this).navigate(R.id.action_billingFragment_to_billingDetailFragment, BundleKt.bundleOf(new Pair("data", order)));
                return Unit.INSTANCE;
            }
        }

        OrderClickListener() {
            super(3);
        }

    }

    /**
     * Finds a view in this fragment's layout by id, caching the result.
     */
    public View findCachedView(int id) {
        // Created on first use rather than at construction.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A null entry counts as a miss and leads to another findViewById.
        View found = (View) viewCache.get(id);
        if (found == null) {
            View root = this.getView();
            if (root != null) {
                found = root.findViewById(id);
                viewCache.put(id, found);
            } else {
                found = null;
            }
        }
        return found;
    }

    /**
     * Overrides the StatusBarFragment hook; a cache that was never created is left null.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Answers true to the StatusBarFragment light status bar query for this screen.
     */
    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that the cache, which holds views of the destroyed hierarchy, is
        // empty before the next view is created; otherwise findCachedView would hand back the old
        // views.
        this.clearViewCache();
    }

    /**
     * Id-to-view map owned by findCachedView and clearViewCache; it is valid only for the current
     * view hierarchy.
     */
    public HashMap viewCache;

    /**
     * Holds the views of one item_billing row, looked up once when the row is inflated so that
     * binding performs no id searches.
     */
    public static final class OrderViewHolder extends BaseListAdapter.ViewHolder {

        public final View topContainer;

        public final View infoContainer;

        public final TextView detailButton;

        public final RecyclerView recyclerView;

        public final TextView orderStatus;

        public final TextView printer;

        public final TextView orderType;

        public final TextView payText;

        public final TextView orderPrice;

        public final TextView clientInfo;

        public final TextView orderTime;

        public final TextView orderNumber;

        public final View getInfoContainer() {
            return this.infoContainer;
        }

        public final RecyclerView getRecyclerView() {
            return this.recyclerView;
        }

        public final View getTopContainer() {
            return this.topContainer;
        }

        public OrderViewHolder(View itemView) {
            super(itemView, 0);
            if (itemView == null) {
                Intrinsics.throwJavaNpe("itemView");
                throw null;
            } else {
                // Each lookup is null-checked, so a layout that lacks any of these ids fails at
                // once here.
                View found = itemView.findViewById(R.id.tv_order_number);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_order_number)");
                this.orderNumber = (TextView) found;
                found = itemView.findViewById(R.id.tv_order_time);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_order_time)");
                this.orderTime = (TextView) found;
                found = itemView.findViewById(R.id.tv_client_info);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_client_info)");
                this.clientInfo = (TextView) found;
                found = itemView.findViewById(R.id.tv_order_price);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_order_price)");
                this.orderPrice = (TextView) found;
                found = itemView.findViewById(R.id.tv_pay);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_pay)");
                this.payText = (TextView) found;
                found = itemView.findViewById(R.id.tv_order_type);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_order_type)");
                this.orderType = (TextView) found;
                found = itemView.findViewById(R.id.tv_printer);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_printer)");
                this.printer = (TextView) found;
                found = itemView.findViewById(R.id.tv_order_status);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_order_status)");
                this.orderStatus = (TextView) found;
                found = itemView.findViewById(R.id.recyclerView);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.recyclerView)");
                this.recyclerView = (RecyclerView) found;
                found = itemView.findViewById(R.id.tv_detail);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_detail)");
                this.detailButton = (TextView) found;
                found = itemView.findViewById(R.id.cl_info);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.cl_info)");
                // The two containers are kept as plain Views because only their background is
                // changed, to mark modified orders.
                this.infoContainer = found;
                found = itemView.findViewById(R.id.cl_top);
                Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.cl_top)");
                this.topContainer = found;
            }
        }
    }

    /**
     * Horizontal strip listing one order's items with style number, category, quantity, colour and
     * size. items2 keeps the list passed to the constructor and may be null.
     */
    public static final class OrderItemAdapter extends BaseListAdapter {
        @Override
        public int getItemCount() {
            // A null list and an empty list both give 0 rows; otherwise the count is the list
            // size.
            Collection collection = this.items2;
            boolean empty;
            if (collection != null && !collection.isEmpty()) {
                empty = false;
            } else {
                empty = true;
            }

            int count;
            if (empty) {
                count = 0;
            } else {
                count = this.items2.size();
            }

            return count;
        }

        @Override
        public int getLayoutRes(int position) {
            return R.layout.item_billing_item;
        }

        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object data) {
            OmsOrderItem item = (OmsOrderItem) data;
            if (holder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            }
            if (item == null) {
                Intrinsics.throwJavaNpe("item");
                throw null;
            } else {
                ((TextView) holder.findView(R.id.tv_section)).setText(UiHelpers.newBuilder("款号：").append(item.getProductSn()).toString());
                ((TextView) holder.findView(R.id.tv_category)).setText(UiHelpers.newBuilder("品类：").append(item.getProductCategoryName()).toString());
                ((TextView) holder.findView(R.id.tv_quantity)).setText(UiHelpers.newBuilder("数量：").append(item.getProductQuantity()).toString());
                // The spec is stored as a JSON string and parsed again into ProductSubSpec on
                // every bind to get colour and size; nothing is cached between binds.
                ProductSubSpec spec = gson.fromJson(item.getProductSpec(), ProductSubSpec.class);
                ((TextView) holder.findView(R.id.tv_color)).setText(UiHelpers.newBuilder("颜色：").append(spec.getColor()).toString());
                ((TextView) holder.findView(R.id.tv_size)).setText(UiHelpers.newBuilder("尺码：").append(spec.getSize()).toString());
            }
        }

        public OrderItemAdapter(Gson gson, ArrayList<OmsOrderItem> items) {
            super();
            if (gson == null) {
                Intrinsics.throwJavaNpe("gson");
                throw null;
            } else {
                this.gson = gson;
                this.items2 = items;
                ArrayList<OmsOrderItem> list = this.items2;
                // The base list field gets the given list, or a new empty list when it is null,
                // while items2 keeps the original value.
                this.items = list == null ? new ArrayList<OmsOrderItem>() : list;
            }
        }

        public final ArrayList<OmsOrderItem> items2;
        public final Gson gson;
    }

    /**
     * Adapter for the outer order list. orders is replaced from the view model's LiveData, and
     * each row gets a nested horizontal OrderItemAdapter stored in subAdapters by position.
     */
    public static final class BillingOrderAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (parent == null) {
                Intrinsics.throwJavaNpe("parent");
                throw null;
            } else {
                // Inflated against parent without attaching, so the row takes its layout params
                // from the parent.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billing, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026m_billing, parent, false)");
                final BillingFragment.OrderViewHolder holder = new BillingFragment.OrderViewHolder(itemView);

                // Clicks on the detail button go to BillingItemClickListener, which is given this
                // adapter and the holder; the listener is set once per holder, not on every bind.
                holder.detailButton.setOnClickListener(new BillingItemClickListener(this, holder));
                return holder;
            }
        }

        @Override
        public int getItemCount() {
            // Null or empty orders give 0 rows.
            Collection collection = this.orders;
            boolean empty;
            if (collection != null && !collection.isEmpty()) {
                empty = false;
            } else {
                empty = true;
            }

            int count;
            if (empty) {
                count = 0;
            } else {
                ArrayList<BillingOrderResp> list = this.orders;
                if (list == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                count = list.size();
            }
            return count;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BillingFragment.OrderViewHolder holder = (BillingFragment.OrderViewHolder) viewHolder;
            if (holder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            }
            ArrayList<BillingOrderResp> list = this.orders;
            // With no list, or a null entry, the row is left unbound, so a recycled holder keeps
            // the texts of the order it showed before.
            if (list != null) {
                final BillingOrderResp item = list.get(position);
                if (item != null) {

                    holder.orderNumber.setText(item.getOrderSn());
                    holder.orderTime.setText(item.getCreateTime());
                    holder.orderStatus.setText(item.getStateText());
                    holder.clientInfo.setText(item.getCustomerName() + " (" + item.getCustomerPhone() + ")");
                    Long price = item.getPayAmount();
                    // Amounts are divided by 100 using long division, which drops the fraction:
                    // 12345 shows as "123" and 99 as "0". A null amount shows "0".
                    holder.orderPrice.setText(price == null ? "0" : String.valueOf(price.longValue() / 100));
                    Long paid = item.getPaidAmount();
                    holder.payText.setText(paid != null ? String.valueOf(paid.longValue() / 100) : "0");
                    Integer type = item.getOrderType();
                    // Only type 0 shows 开单; null or any other type shows 退货.
                    holder.orderType.setText(type == null || type.intValue() != 0 ? "退货" : "开单");
                    // Any print count above zero marks the order as printed.
                    holder.printer.setText(item.getPrintNum() > 0 ? "已打印" : "未打印");
                    // A strip adapter is built once per position and reused on later binds until a
                    // new list clears the map. Its Gson comes from this adapter's lazy, so all
                    // strips share one instance.
                    if (this.subAdapters.get(position) == null) {
                        Map adapters = this.subAdapters;
                        Integer key = position;
                        Lazy lazy = this.gsonLazy;
                        KProperty property = $$delegatedProperties[0];
                        Gson gson = (Gson) lazy.getValue();
                        ArrayList<OmsOrderItem> orderItems = item.getOmsOrderItemList();
                        adapters.put(key, new BillingFragment.OrderItemAdapter(gson, orderItems));
                    }

                    RecyclerView itemRecyclerView = holder.getRecyclerView();
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                    // Orientation 0 is horizontal and not reversed; a new layout manager is set on
                    // every bind.
                    itemRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 0, false));
                    holder.getRecyclerView().setAdapter(this.subAdapters.get(position));

                    // Orders with a modify count above zero get a translucent orange tint (alpha
                    // 50 of 255) on both containers. Otherwise the background is reset to 0, which
                    // is transparent, because a recycled holder would keep an earlier tint.
                    if (item.getModifyNum() > 0) {
                        int color = Color.argb(50, 255, 152, 0);
                        holder.getInfoContainer().setBackgroundColor(color);
                        holder.getTopContainer().setBackgroundColor(color);
                    } else {
                        holder.getInfoContainer().setBackgroundColor(0);
                        holder.getTopContainer().setBackgroundColor(0);
                    }
                }
            }
        }


        /**
         * Kotlin property reference for the gson delegate, read at index 0 in onBindViewHolder.
         */
        public static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl gsonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BillingOrderAdapter.class), "gson", "getGson()Lcom/google/gson/Gson;");
            Reflection.property1(gsonProperty);
            properties[0] = gsonProperty;
            $$delegatedProperties = properties;
        }

        /**
         * Keyed by adapter position rather than by order, which is why the map has to be cleared
         * whenever orders is replaced.
         */
        public final HashMap<Integer, BillingFragment.OrderItemAdapter> subAdapters = new HashMap<>();
        /**
         * Filled by GsonProvider on the first bind that needs a new strip.
         */
        public final Lazy gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);


        /**
         * Set by BillingFragment to OrderClickListener; it takes two integers and the order.
         */
        public Function3<? super Integer, ? super Integer, ? super BillingOrderResp, Unit> onDetailClick;

        /**
         * Null until the first list arrives; the fragment's observer writes it directly.
         */
        public ArrayList<BillingOrderResp> orders;
    }
}
