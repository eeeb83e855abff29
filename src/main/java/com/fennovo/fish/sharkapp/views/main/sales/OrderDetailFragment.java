/*
 * Shows the details of one sales order. When the view is created, it puts a back button and a
 * title in the top bar and sets up a vertical list with dividers that uses a lazily created item
 * adapter. If arguments are present, it asks the lazily obtained SalesViewModel for the order
 * named by the "orderId" argument. The view model passes the response to OrderResultCallback,
 * which fills the header text views and gives the item list to the adapter; OrderSectionAdapter
 * then binds each row, parsing the item's spec JSON with its own lazily created Gson. Views are
 * found through a per-fragment id cache that onDestroyView empties.
 */
package com.fennovo.fish.sharkapp.views.main.sales;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.achieve.viewmodels.SalesViewModel;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import app.util.UiHelpers;

import com.google.gson.Gson;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.OmsOrder;
import com.fennovo.fish.sharkapp.models.resps.OmsOrderItem;
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp;
import com.fennovo.fish.sharkapp.models.resps.ProductSubSpec;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.util.Extensions;
import kotlin.LazyKt;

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

/**
 * Order detail screen; it reports a light status bar to StatusBarFragment through
 * isLightStatusBar.
 */
public final class OrderDetailFragment extends StatusBarFragment {
   /**
    * Holds the adapter initializer; the adapter is built on the first getOrderSectionAdapter call
    * and then kept for the fragment's life, so a recreated view gets the same adapter and its
    * current items.
    */
   public final Lazy orderSectionAdapter$delegate;
   /**
    * Resolved only on first access, which happens in onViewCreated and only when the fragment has
    * arguments.
    */
   public final Lazy salesViewModel$delegate;
   /**
    * Maps a view id to the View found for it in the current root view; created on the first
    * lookup.
    */
   public HashMap viewCache16;
   public static final KProperty[] delegatedProperties;

   static {
      // Property references for the two lazy delegates; index 0 is the view model and index 1 is
      // the adapter, which matches the indexes read in getOrderSectionAdapter and onViewCreated.
      KProperty[] properties = new KProperty[2];
      PropertyReference1Impl salesViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderDetailFragment.class), "salesViewModel", "getSalesViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/SalesViewModel;");
      Reflection.property1(salesViewModelProperty);
      properties[0] = salesViewModelProperty;
      PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderDetailFragment.class), "orderSectionAdapter", "getOrderSectionAdapter()Lcom/fennovo/fish/sharkapp/views/main/sales/OrderDetailFragment$OrderSectionAdapter;");
      Reflection.property1(adapterProperty);
      properties[1] = adapterProperty;
      delegatedProperties = properties;
   }

   public OrderDetailFragment() {
      // Both initializers are deferred, so the constructor creates neither the view model nor the
      // adapter.
      this.salesViewModel$delegate = LazyKt.lazy(new OrderDetailFragment.SalesViewModelLoader());
      this.orderSectionAdapter$delegate = LazyKt.lazy(OrderDetailFragment.OrderSectionAdapterFactory.INSTANCE);
   }

   public final OrderDetailFragment.OrderSectionAdapter getOrderSectionAdapter() {
      Lazy adapterDelegate = this.orderSectionAdapter$delegate;
      KProperty property = delegatedProperties[1];
      return (OrderDetailFragment.OrderSectionAdapter)adapterDelegate.getValue();
   }

   /**
    * On a cache miss it searches the fragment's root view and stores the result. With no root view
    * it returns null and caches nothing. A null result from findViewById is stored, but it reads
    * the same as a miss, so the next call searches again.
    */
   public View findCachedView(int viewId) {
      if(this.viewCache16 == null) {
         this.viewCache16 = new HashMap();
      }

      View cachedView = (View)this.viewCache16.get(Integer.valueOf(viewId));
      View result = cachedView;
      if(cachedView == null) {
         cachedView = this.getView();
         if(cachedView != null) {
            result = cachedView.findViewById(viewId);
            this.viewCache16.put(Integer.valueOf(viewId), result);
         } else {
            result = null;
         }
      }

      return result;
   }

   @Override
   public void clearViewCache() {
      // Emptying the map means views from a destroyed hierarchy are never handed out for the next
      // one.
      HashMap viewCache = this.viewCache16;
      if(viewCache != null) {
         viewCache.clear();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if(inflater == null) {
         Intrinsics.throwJavaNpe("inflater");
         throw null;
      } else {
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         return inflater.inflate(R.layout.fragment_order_detail, container, false);
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super so that later lookups in the next onCreateView and onViewCreated cycle
      // search the new root view.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if(view == null) {
         Intrinsics.throwJavaNpe("view");
         throw null;
      } else {
         super.onViewCreated(view, savedInstanceState);
         // Adds a left image button with the back drawable to the top bar; its clicks go to
         // BackClickAction, which holds this view for navigation.
         Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout)this.findCachedView(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack, "topBar.topBar.addLeftIma…k_black, R.id.topBarBack)"), new OrderDetailFragment.BackClickAction(view));
         ((QMUITopBarLayout)this.findCachedView(ViewIds.topBar)).setTitle("订单详情");
         // The three lookups of the list share one cached entry, so only the first one searches
         // the view tree.
         RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
         Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
         Context layoutContext = view.getContext();
         recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
         recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
         Context viewContext = view.getContext();
         Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
         recyclerView.addItemDecoration(new DividerItemDecoration(viewContext, RecyclerView.VERTICAL));
         recyclerView = (RecyclerView)this.findCachedView(ViewIds.recyclerView);
         Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
         recyclerView.setAdapter(this.getOrderSectionAdapter());
         // Without arguments no request is made, so the list stays empty and the header views keep
         // their layout text; a missing "orderId" key reads as 0.
         Bundle arguments = this.getArguments();
         if(arguments != null) {
            Lazy viewModelDelegate = this.salesViewModel$delegate;
            KProperty property = delegatedProperties[0];
            SalesViewModel viewModel = (SalesViewModel)viewModelDelegate.getValue();
            viewContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
            // The response, or null, is delivered to OrderResultCallback, which writes into this
            // fragment's cached views.
            viewModel.getOrderDetail(viewContext, arguments.getLong("orderId", 0L), new OrderDetailFragment.OrderResultCallback(view));
         }

      }
   }

   @Override
   public boolean isLightStatusBar() {
      return true;
   }

   /**
    * Click handler that navigates up through the NavController found from the captured view; a
    * null click argument throws instead of navigating.
    */
   private static final class BackClickAction extends Lambda implements Function1 {
      final View $view;

      BackClickAction(View view) {
         super(1);
         this.$view = view;
      }

      @Override
      public Object invoke(Object clicked) {
         if(clicked != null) {
            // Navigates back from the screen that holds this view
            androidx.navigation.Navigation.findNavController(this.$view).navigateUp();
         } else {
            Intrinsics.throwJavaNpe("it");
            throw null;
         }
         return Unit.INSTANCE;
      }
   }

   /**
    * One shared instance serves as the lazy initializer, so each adapter builds its own Gson on
    * first bind.
    */
   private static final class GsonFactory extends Lambda implements Function0 {
      public static final OrderDetailFragment.GsonFactory INSTANCE = new OrderDetailFragment.GsonFactory();

      GsonFactory() {
         super(0);
      }

      @Override
      public final Gson invoke() {
         return new Gson();
      }
   }

   /**
    * Declared as an inner class so it can reach the outer fragment's view cache and adapter; a
    * null response leaves the screen unchanged.
    */
   final class OrderResultCallback extends Lambda implements Function1 {
      OrderResultCallback(View view) {
         super(1);
      }

      @Override
      public Object invoke(Object result) {
         OrderResultResp resultResp = (OrderResultResp)result;
         if(resultResp != null) {
            TextView orderNumberView = (TextView)OrderDetailFragment.this.findCachedView(ViewIds.tv_order_number);
            // Each header line is built by seeding a builder with a label and then appending the
            // value, which sets the view's text; with no order, null is passed as the value.
            StringBuilder orderNumberBuilder = UiHelpers.startBuilderFromText(orderNumberView, "tv_order_number", "订单编号：");
            OmsOrder order = resultResp.getOmsOrder();
            UiHelpers.appendToView(orderNumberBuilder, order != null?order.getOrderSn():null, orderNumberView);
            TextView orderTimeView = (TextView)OrderDetailFragment.this.findCachedView(ViewIds.tv_order_time);
            StringBuilder orderTimeBuilder = UiHelpers.startBuilderFromText(orderTimeView, "tv_order_time", "提交时间：");
            order = resultResp.getOmsOrder();
            UiHelpers.appendToView(orderTimeBuilder, order != null?order.getCreateTime():null, orderTimeView);
            TextView clientInfoView = (TextView)OrderDetailFragment.this.findCachedView(ViewIds.tv_client_info);
            StringBuilder clientInfoBuilder = UiHelpers.startBuilderFromText(clientInfoView, "tv_client_info", "客户信息：");
            order = resultResp.getOmsOrder();
            // Client info is built inline as the name followed by the phone number in full-width
            // parentheses. StringBuilder writes a null name or phone as the text "null".
            StringBuilder clientNameBuilder = clientInfoBuilder.append(order != null?order.getCustomerName():null).append('（');
            order = resultResp.getOmsOrder();
            clientInfoView.setText(clientNameBuilder.append(order != null?order.getCustomerPhone():null).append('）').toString());
            TextView orderPriceView = (TextView)OrderDetailFragment.this.findCachedView(ViewIds.tv_order_price);
            StringBuilder orderPriceBuilder = UiHelpers.startBuilderFromText(orderPriceView, "tv_order_price", "订单总价：");
            order = resultResp.getOmsOrder();
            Long totalAmount = null;
            if(order != null) {
               totalAmount = order.getTotalAmount();
            }

            String priceText;
            // A missing amount shows "0"; otherwise long division by 100 drops the remainder, so
            // 12345 shows "123" and 99 shows "0".
            if(totalAmount == null) {
               priceText = "0";
            } else {
               priceText = String.valueOf(totalAmount.longValue() / 100);
            }

            UiHelpers.appendToView(orderPriceBuilder, priceText, orderPriceView);
            BaseListAdapter adapter = OrderDetailFragment.this.getOrderSectionAdapter();
            ArrayList<OmsOrderItem> items = resultResp.getOmsOrderItemList();
            // A null item list is replaced by an empty one, so the adapter is cleared rather than
            // left with stale rows.
            adapter.setItems(items == null ? new ArrayList() : items);
         }

         return Unit.INSTANCE;
      }
   }

   /**
    * Binds each order item to a row showing its code, colour, size, price, quantity and image.
    */
   public static final class OrderSectionAdapter extends BaseListAdapter {
      public static final KProperty[] delegatedProperties;
      /**
       * Created on the first bindItem call and reused for every later row.
       */
      public final Lazy gson$delegate = LazyKt.lazy(OrderDetailFragment.GsonFactory.INSTANCE);

      static {
         KProperty[] properties = new KProperty[1];
         PropertyReference1Impl gsonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderDetailFragment.OrderSectionAdapter.class), "gson", "getGson()Lcom/google/gson/Gson;");
         Reflection.property1(gsonProperty);
         properties[0] = gsonProperty;
         delegatedProperties = properties;
      }

      @Override
      public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
         if(holder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
         } else if(item == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
         } else {
            OmsOrderItem orderItem = (OmsOrderItem)item;
            Lazy gsonDelegate = this.gson$delegate;
            KProperty property = delegatedProperties[0];
            // Gson returns null for a null or empty spec string, and then colour and size show
            // "null"; malformed JSON makes fromJson throw.
            ProductSubSpec spec = ((Gson)gsonDelegate.getValue()).fromJson(orderItem.getProductSpec(), ProductSubSpec.class);
            ((TextView)holder.findView(R.id.tv_section)).setText(UiHelpers.newBuilder("款号：").append(orderItem.getProductSn()).toString());
            ((TextView)holder.findView(R.id.tv_color)).setText(UiHelpers.newBuilder("颜色：").append(spec != null?spec.getColor():null).toString());
            ((TextView)holder.findView(R.id.tv_size)).setText(UiHelpers.newBuilder("尺码：").append(spec != null?spec.getSize():null).toString());
            TextView priceView = (TextView)holder.findView(R.id.tv_price);
            StringBuilder priceBuilder = UiHelpers.newBuilder("价格：");
            Long totalAmount = orderItem.getTotalAmount();
            String priceText;
            // Same price rule as the order header: null gives "0", otherwise the amount is divided
            // by 100 and truncated.
            if(totalAmount == null) {
               priceText = "0";
            } else {
               priceText = String.valueOf(totalAmount.longValue() / 100);
            }

            priceView.setText(priceBuilder.append(priceText).toString());
            ((TextView)holder.findView(R.id.tv_quantity)).setText(UiHelpers.newBuilder("数量：").append(orderItem.getProductQuantity()).toString());
            ImageView imageView = (ImageView)holder.findView(R.id.iv_image);
            // Glide loads the picture center-cropped into the row's image view, with the request
            // bound to that view.
            com.bumptech.glide.Glide.with(imageView).load(orderItem.getProductPic()).centerCrop().into(imageView);
         }
      }

      @Override
      public int getLayoutRes(int viewType) {
         // Every view type uses the same row layout.
         return R.layout.item_order_detail_section;
      }
   }

   /**
    * Shared initializer for the fragment's adapter delegate; each call creates a new adapter, but
    * the lazy delegate calls it once.
    */
   private static final class OrderSectionAdapterFactory extends Lambda implements Function0 {
      public static final OrderDetailFragment.OrderSectionAdapterFactory INSTANCE = new OrderDetailFragment.OrderSectionAdapterFactory();

      OrderSectionAdapterFactory() {
         super(0);
      }

      @Override
      public final OrderDetailFragment.OrderSectionAdapter invoke() {
         return new OrderDetailFragment.OrderSectionAdapter();
      }
   }

   private final class SalesViewModelLoader extends Lambda implements Function0 {
      SalesViewModelLoader() {
         super(0);
      }

      @Override
      public SalesViewModel invoke() {
         // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
         // returned while the fragment's ViewModelStore lives.
         ViewModel viewModel = (new ViewModelProvider(OrderDetailFragment.this)).get(SalesViewModel.class);
         Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
         return (SalesViewModel)viewModel;
      }
   }
}
