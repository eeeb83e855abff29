/*
 * Shows a list of printers and lets the user pick one printer for each tab of a TabLayout.
 * onViewCreated wires up the back button and a RecyclerView that uses a lazily built
 * PrinterAdapter. It also adds an observer that copies every list emitted by
 * SalesViewModel.getPrinters into that adapter. Choosing a tab restores that tab's saved printer
 * selection and requests the printers for the tab's position, while tapping a row saves the row's
 * position as the selection for the currently selected tab. Views are looked up through an
 * id-keyed cache that onDestroyView empties.
 */
package com.fennovo.fish.sharkapp.views.main.system;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.ui.util.NullSafeTabListener;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import app.achieve.viewmodels.SalesViewModel;
import app.system.settings.PrinterAdapter;
import app.util.UiHelpers;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.PrinterResp;

import androidx.navigation.Navigation;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import app.util.Extensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;

public final class PrinterFragment extends StatusBarFragment {

	/**
	 * Built on first read through getSalesViewModel. The cast must match the class requested from
	 * ViewModelProvider.
	 */
	public final Lazy salesViewModel = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke() {
			ViewModel viewModel = new ViewModelProvider(PrinterFragment.this).get(SalesViewModel.class);
			Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
			return (SalesViewModel) viewModel;
		}
	});

	/**
	 * Held by the fragment rather than the view, so the first read builds one PrinterAdapter
	 * through PrinterAdapterFactory and a recreated view reuses that same adapter.
	 */
	public final Lazy printerAdapter = LazyKt.lazy(PrinterAdapterFactory.INSTANCE);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery adds the returned view to container
		// itself; a null inflater raises a Kotlin NullPointerException naming the parameter.
		if(inflater != null) {
			return inflater.inflate(R.layout.fragment_printer, container, false);
		} else {
			Intrinsics.throwJavaNpe("inflater");
			throw null;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if(view != null) {
			super.onViewCreated(view, savedInstanceState);
			// Adds a back icon to the top bar and navigates up when it is clicked; the click is
			// routed through Extensions.clickWithTrigger rather than a plain listener.
			Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout)_$_findCachedViewById(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack, "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), new Function1() {
				@Override
				public Object invoke(Object o) {
					if(o != null) {
						Navigation.findNavController(view).navigateUp();
						return Unit.INSTANCE;
					} else {
						Intrinsics.throwJavaNpe("it");
						throw null;
					}
				}
			});
			((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("打印机管理");
			RecyclerView recyclerView = (RecyclerView)_$_findCachedViewById(ViewIds.recyclerView);
			Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
			// Rows are stacked vertically, separated by a divider decoration, and rendered by the
			// shared lazy adapter.
			recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
			Context context = view.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "view.context");
			((RecyclerView)_$_findCachedViewById(ViewIds.recyclerView)).addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
			RecyclerView recyclerView2 = (RecyclerView)_$_findCachedViewById(ViewIds.recyclerView);
			Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
			recyclerView2.setAdapter(adapterOf(this));
			// Before any printers arrive, the adapter loads the stored selection for whichever tab
			// the TabLayout currently reports as selected.
			PrinterAdapter adapter = adapterOf(this);
			Context adapterContext = view.getContext();
			Intrinsics.checkNotNullExpressionValue(adapterContext, "view.context");
			TabLayout selected = (TabLayout)_$_findCachedViewById(ViewIds.tab_layout);
			Intrinsics.checkNotNullExpressionValue(selected, "tab_layout");
			adapter.loadSelectedPrinter(adapterContext, selected.getSelectedTabPosition());
			// Called with the tapped view, its adapter position and its PrinterResp; only the
			// position and the current tab index are saved, so the PrinterResp is checked for null
			// but not otherwise read.
			adapterOf(this).clickListener = new Function3() {
				@Override
				public Object invoke(Object o1, Object o2, Object o3) {
					View v = (View)o1;
					int position = ((Number)o2).intValue();
					PrinterResp printer = (PrinterResp)o3;
					if(v != null) {
						if(printer != null) {
							PrinterAdapter adapter = adapterOf(PrinterFragment.this);
							Context ctx = v.getContext();
							Intrinsics.checkNotNullExpressionValue(ctx, "v.context");
							TabLayout selected = (TabLayout)_$_findCachedViewById(ViewIds.tab_layout);
							Intrinsics.checkNotNullExpressionValue(selected, "tab_layout");
							adapter.saveSelectedPrinter(ctx, position, selected.getSelectedTabPosition());
							return Unit.INSTANCE;
						} else {
							Intrinsics.throwJavaNpe("<anonymous parameter 2>");
							throw null;
						}
					} else {
						Intrinsics.throwJavaNpe("v");
						throw null;
					}
				}
			};
			// Observing with the view lifecycle owner stops updates once the view is destroyed,
			// and each emitted ArrayList replaces the adapter's items as a whole.
			getSalesViewModel().getPrinters().observe(this.getViewLifecycleOwner(), new Observer() {
				@Override
				public void onChanged(Object o) {
					ArrayList list = (ArrayList)o;
					BaseListAdapter listAdapter = adapterOf(PrinterFragment.this);
					Intrinsics.checkNotNullExpressionValue(list, "it");
					listAdapter.setItems(list);
				}
			});
			SalesViewModel viewModel = getSalesViewModel();
			Context loadContext = view.getContext();
			Intrinsics.checkNotNullExpressionValue(loadContext, "view.context");
			// The first load passes 0 and does not read the tab layout. Later loads pass the
			// picked tab's position.
			viewModel.getPrinters(loadContext, 0);
			((TabLayout)_$_findCachedViewById(ViewIds.tab_layout)).addOnTabSelectedListener(new NullSafeTabListener() {
				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					if(tab != null) {
						PrinterAdapter adapter = adapterOf(PrinterFragment.this);
						Context ctx = view.getContext();
						Intrinsics.checkNotNullExpressionValue(ctx, "view.context");
						TabLayout selected = (TabLayout)_$_findCachedViewById(ViewIds.tab_layout);
						Intrinsics.checkNotNullExpressionValue(selected, "tab_layout");
						adapter.loadSelectedPrinter(ctx, selected.getSelectedTabPosition());
						SalesViewModel viewModel = PrinterFragment.this.getSalesViewModel();
						Context loadContext = view.getContext();
						Intrinsics.checkNotNullExpressionValue(loadContext, "view.context");
						viewModel.getPrinters(loadContext, tab.getPosition());
					} else {
						Intrinsics.throwJavaNpe("tab");
						throw null;
					}
				}
			});
		} else {
			Intrinsics.throwJavaNpe("view");
			throw null;
		}
	}

	@Override
	public boolean isLightStatusBar() {
		return true;
	}

	/**
	 * The cached views belong to the hierarchy being destroyed, so the cache is emptied to keep
	 * later lookups from returning them once a new view is built.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	/**
	 * The first call runs PrinterAdapterFactory; later calls return the same adapter instance.
	 */
	public final PrinterAdapter getPrinterAdapter() {
		Lazy lazy = printerAdapter;
		KProperty property = delegatedProperties[1];
		PrinterAdapter adapter = (PrinterAdapter)lazy.getValue();
		return adapter;
	}

	/**
	 * The first call obtains the SalesViewModel from a ViewModelProvider scoped to this fragment,
	 * so it outlives configuration changes; later calls return the cached instance.
	 */
	public final SalesViewModel getSalesViewModel() {
		Lazy lazy = salesViewModel;
		KProperty property = delegatedProperties[0];
		SalesViewModel viewModel = (SalesViewModel)lazy.getValue();
		return viewModel;
	}

	@Override
	public void clearViewCache() {
		// Nothing to clear if no view was ever looked up, since the map is created on the first
		// lookup.
		if(viewCache != null) {
			viewCache.clear();
		}

	}

	// Looked-up views are cached by id, misses included.
	public View _$_findCachedViewById(int id) {
		if(viewCache == null) {
			viewCache = new HashMap();
		}

		View cached = (View)viewCache.get(Integer.valueOf(id));
		if(cached == null) {
			View root = getView();
			// With no view, before onCreateView or after onDestroyView, the lookup returns null
			// and caches nothing.
			if(root == null) {
				return null;
			}

			cached = root.findViewById(id);
			viewCache.put(Integer.valueOf(id), cached);
		}

		return cached;
	}

	/**
	 * Static accessor that the anonymous listeners and the observer call to reach the lazily
	 * created adapter.
	 */
	public static final PrinterAdapter adapterOf(PrinterFragment fragment) {
		return fragment.getPrinterAdapter();
	}

	/**
	 * Index 0 describes salesViewModel and index 1 describes printerAdapter; the getters look up
	 * these slots by index.
	 */
	public static final KProperty[] delegatedProperties;
	/**
	 * Maps view ids to found views; stays null until the first lookup.
	 */
	public HashMap viewCache;


	// Property metadata for the two lazy delegates.
	static {
		KProperty[] properties = new KProperty[2];
		PropertyReference1Impl salesViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PrinterFragment.class), "salesViewModel", "getSalesViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/SalesViewModel;");
		Reflection.property1(salesViewModelProperty);
		properties[0] = salesViewModelProperty;
		PropertyReference1Impl printerAdapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PrinterFragment.class), "printerAdapter", "getPrinterAdapter()Lcom/fennovo/fish/sharkapp/views/main/system/PrinterAdapter;");
		Reflection.property1(printerAdapterProperty);
		properties[1] = printerAdapterProperty;
		delegatedProperties = properties;
	}


}
