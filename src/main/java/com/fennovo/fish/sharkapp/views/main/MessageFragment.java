/*
 * Message center screen with a back button, a tab row and a pull-to-refresh list of messages, all
 * loaded through a MainViewModel owned by this fragment. Choosing a tab stores its position in
 * tabIndex and reloads with that index. A pull reloads the current index. Both paths, like the
 * initial load, call allUserMessage with the view's context and tabIndex. Each list the view model
 * emits stops the refresh spinner, toggles the empty view and replaces the adapter's items.
 * Tapping an unread item opens a dialog whose buttons report back through callbacks built with the
 * item and its position; taps on other items do nothing.
 */
package com.fennovo.fish.sharkapp.views.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.ui.util.NullSafeTabListener;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import app.achieve.viewmodels.MainViewModel;
import app.main.view.MessageReadCallback;
import app.util.Extensions;
import app.util.UiHelpers;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.MainMessageResp;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.MessageDialogClickListener;

public final class MessageFragment extends StatusBarFragment {
    public static final KProperty[] delegatedProperties;
    /**
     * Position of the chosen tab, sent to allUserMessage on every load. It lives on the fragment
     * rather than the view, so a recreated view reselects the same tab and loads it again. It
     * starts at 0.
     */
    public int tabIndex;
    /**
     * Maps view ids to found views, or to null; created on first lookup and cleared in
     * onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Built on the first getMainViewModel call; later calls return the same instance.
     */
    public final Lazy mainViewModelDelegate = LazyKt.lazy(new ViewModelInit());
    public final Lazy messageAdapterDelegate = LazyKt.lazy(MessageAdapterFactory.instance);

    /**
     * Creates the view model through a ViewModelProvider owned by this fragment. It is a separate
     * instance from the one MainFragment gets from its own provider.
     */
    final class ViewModelInit extends Lambda implements Function0 {
        public ViewModelInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            MessageFragment fragment = MessageFragment.this;
            ViewModel viewModel = new ViewModelProvider(fragment).get(MainViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
            return (MainViewModel) viewModel;
        }
    }

    /**
     * Binds each MainMessageResp to the item_message layout. getLayoutRes returns that same layout
     * for every position.
     */
    public static final class MessageAdapter extends BaseListAdapter {
        @Override
        public void bindItem(BaseListAdapter.ViewHolder viewHolder, int i, Object obj) {
            MainMessageResp mainMessageResp = (MainMessageResp) obj;
            if (viewHolder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            }
            if (mainMessageResp == null) {
                Intrinsics.throwJavaNpe("item");
                throw null;
            }
            TextView textView = (TextView) viewHolder.findView(R.id.tv_title);
            Integer readState = mainMessageResp.getReadState();
            // Only a read state of exactly 0 shows the leading dot on the title. Null or any other
            // value clears all compound drawables, which a recycled row needs so it drops a dot
            // left from an earlier item.
            if (readState != null && readState.intValue() == 0) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shape_dot_message, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The title text is the same for every row; only the message body and creation time
            // come from the item.
            textView.setText("消息");
            ((TextView) viewHolder.findView(R.id.tv_message)).setText(mainMessageResp.getMsg());
            ((TextView) viewHolder.findView(R.id.tv_time)).setText(mainMessageResp.getCreateTime());
        }

        @Override
        public int getLayoutRes(int i) {
            return R.layout.item_message;
        }
    }

    // Item click: unread messages open a dialog, stock warnings offer to stop reminding
    public static final class MessageClickAction extends Lambda implements Function3 {
        public final MessageFragment fragment;
        public final View view;

        public MessageClickAction(MessageFragment fragment, View view) {
            super(3);
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public Object invoke(Object o1, Object o2, Object o3) {
            // Arguments arrive as clicked view, position and item. After the null checks, only the
            // position and the item are used.
            View itemView = (View) o1;
            int position = ((Number) o2).intValue();
            MainMessageResp item = (MainMessageResp) o3;
            if (itemView == null) {
                Intrinsics.throwJavaNpe("<anonymous parameter 0>");
                throw null;
            }
            if (item == null) {
                Intrinsics.throwJavaNpe("item");
                throw null;
            }
            Integer readState = item.getReadState();
            // Items whose read state is not 0, including null, return without any dialog.
            if (readState != null && readState.intValue() == 0) {
                Integer msgType = item.getMsgType();
                // Any type other than 1, including null, gets the generic alert. Its callback
                // receives this action, the item and its position, and the text is the message, a
                // line break and the creation time.
                if (msgType == null || msgType.intValue() != 1) {
                    Extensions.alert(fragment, item.getMsg() + "\n " + item.getCreateTime(), null,
                            new MessageReadCallback(this, item, position));
                } else {
                    // Type 1 gets a two-button dialog. Both buttons use MessageDialogClickListener
                    // and are told apart by the first argument, 0 for the positive button and 1
                    // for the negative. Each also gets the same position, this action and the
                    // item.
                    new AlertDialog.Builder(view.getContext()).setTitle("\u5e93\u5b58\u8b66\u544a")
                            .setMessage(item.getMsg() + "\n " + item.getCreateTime())
                            .setPositiveButton("\u6211\u5df2\u77e5\u6653", new MessageDialogClickListener(0, position, this, item))
                            .setNegativeButton("\u4e0d\u518d\u63d0\u9192", new MessageDialogClickListener(1, position, this, item)).create().show();
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public boolean isLightStatusBar() {
        // Returns true to the base class for this screen's status bar styling.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        // Always inflates a fresh layout, so every view creation below works on new widgets.
        return layoutInflater.inflate(R.layout.fragment_message, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Back button on the top bar
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar), "topBar",
                R.drawable.btn_back_black, R.id.topBarBack,
                "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new BackClickAction(view));
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("消息中心");
        // A single vertical column, each row separated by a divider.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "view.context");
        // Adding the divider on each view creation does not stack decorations, because each
        // RecyclerView here is newly inflated.
        recyclerView2.addItemDecoration(new DividerItemDecoration(context2, RecyclerView.VERTICAL));
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "recyclerView");
        recyclerView3.setAdapter(getMessageAdapter());
        // The adapter lives as long as the fragment, so its click action is replaced on each view
        // creation; the action keeps this view to get a context for its dialog.
        getMessageAdapter().clickListener = new MessageClickAction(this, view);
        getMainViewModel().getAllMessages().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o1) {
                ArrayList list = (ArrayList) o1;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) MessageFragment.this._$_findCachedViewById(ViewIds.swipe);
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe");
                swipeRefreshLayout.setRefreshing(false);
                LinearLayout linearLayout = (LinearLayout) MessageFragment.this._$_findCachedViewById(ViewIds.empty_view);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "empty_view");
                // Every emission ends a pull refresh before the items change. For example, an
                // empty list makes empty_view visible; a list of three hides it, and the three
                // replace the adapter's contents.
                linearLayout.setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
                BaseListAdapter adapter = MessageFragment.this.getMessageAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                adapter.setItems(list);
            }
        });
        ((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) MessageFragment.this._$_findCachedViewById(ViewIds.swipe);
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe");
                // The spinner is turned on here, then a load for the current tabIndex is
                // requested. The list observer above turns the spinner off when a result is
                // emitted.
                swipeRefreshLayout.setRefreshing(true);
                MessageFragment.access$loadMessages(MessageFragment.this, view);
            }
        });
        // Reselects the remembered tab before the listener is attached, so restoring it does not
        // start a second load. getTabAt returns null for an index outside the tab count, and then
        // nothing is selected.
        TabLayout.Tab storedTab = ((TabLayout) _$_findCachedViewById(ViewIds.tab_layout)).getTabAt(this.tabIndex);
        if (storedTab != null) {
            storedTab.select();
        }
        ((TabLayout) _$_findCachedViewById(ViewIds.tab_layout)).addOnTabSelectedListener(new NullSafeTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    Intrinsics.throwJavaNpe("tab");
                    throw null;
                }
                MessageFragment fragment = MessageFragment.this;
                // The position is stored first, because access$loadMessages reads tabIndex.
                fragment.tabIndex = tab.getPosition();
                MessageFragment.access$loadMessages(fragment, view);
            }
        });
        MainViewModel mainViewModel = getMainViewModel();
        Context context3 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "view.context");
        // Initial load for the restored tab, or tab 0 on the first view creation.
        mainViewModel.allUserMessage(context3, this.tabIndex);
    }

    /**
     * Empties the map but keeps it, so the next lookup fills it again from the new view.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, otherwise searches the current root view and stores the
     * result. With no root view it returns null and stores nothing. An id that is not found is
     * stored as null and searched again on the next call.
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
     * Returns the view model from the lazy delegate, creating it on the first call.
     */
    public final MainViewModel getMainViewModel() {
        Lazy delegate = this.mainViewModelDelegate;
        KProperty property = delegatedProperties[0];
        return (MainViewModel) delegate.getValue();
    }

    /**
     * Returns the shared MessageAdapter, created by MessageAdapterFactory on the first call.
     */
    public final MessageAdapter getMessageAdapter() {
        Lazy delegate = this.messageAdapterDelegate;
        KProperty property = delegatedProperties[1];
        return (MessageAdapter) delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views lets the next view tree fill the cache with its own children.
        _$_clearFindViewByIdCache();
    }

    public static final MainViewModel access$getViewModel(MessageFragment messageFragment) {
        return messageFragment.getMainViewModel();
    }

    /**
     * Requests messages for the fragment's current tabIndex, using the given view's context. Pull
     * refresh and tab selection both use it.
     */
    public static final void access$loadMessages(MessageFragment messageFragment, View view) {
        MainViewModel mainViewModel = messageFragment.getMainViewModel();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        mainViewModel.allUserMessage(context, messageFragment.tabIndex);
    }

    // Property references backing the lazy delegates
    static {
        // Slot 0 holds the view-model property and slot 1 the adapter property, matching the
        // indexes read by the two getters.
        PropertyReference1Impl property1 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageFragment.class), "mainViewModel", "getMainViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/MainViewModel;");
        Reflection.property1(property1);
        PropertyReference1Impl property2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageFragment.class), "messageAdapter", "getMessageAdapter()Lcom/fennovo/fish/sharkapp/views/main/MessageFragment$MessageAdapter;");
        Reflection.property1(property2);
        delegatedProperties = new KProperty[]{property1, property2};
    }
}
