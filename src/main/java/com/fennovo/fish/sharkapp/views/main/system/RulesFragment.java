/*
 * Shows a rules screen with two tabs in a QMUI tab segment above a list of TrainingRecord items.
 * The list comes from TrainingViewModel.getRecords, which is observed for the view's lifetime and
 * copied into a lazily built TrainingRecordAdapter. loadTrainings asks the view model to query the
 * list for a given showType. Tab changes go to a RulesTabListener that holds this fragment, and
 * loadTrainingsOf gives outside code a static way to trigger a reload. Tapping a record navigates
 * to the training detail destination with the record's id.
 */
package com.fennovo.fish.sharkapp.views.main.system;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ui.fragment.StatusBarFragment;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import app.achieve.viewmodels.TrainingViewModel;
import app.views.main.system.RulesTabListener;
import app.training.TrainingRecordAdapter;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.TrainingRecord;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import app.util.Extensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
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

public final class RulesFragment extends StatusBarFragment {
	/**
	 * Built once per fragment instance by TrainingListAdapterFactory on first read, so a recreated
	 * view reattaches the same adapter.
	 */
	public final Lazy trainingListAdapter = LazyKt.lazy(TrainingListAdapterFactory.INSTANCE);
	/**
	 * Scoped to this fragment through ViewModelProvider, so every read returns the same
	 * TrainingViewModel, including across configuration changes.
	 */
	public final Lazy trainingViewModel = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke() {
			ViewModel viewModel = new ViewModelProvider(RulesFragment.this).get(TrainingViewModel.class);
			Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
			return (TrainingViewModel) viewModel;
		}
	});

	/**
	 * Reads the lazy adapter; slot 0 of delegatedProperties holds this property's metadata.
	 */
	public final TrainingRecordAdapter getTrainingListAdapter() {
		Lazy lazy = this.trainingListAdapter;
		KProperty property = delegatedProperties[0];
		return (TrainingRecordAdapter)lazy.getValue();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false since the fragment machinery attaches the returned view to
		// container.
		if(inflater != null) {
			return inflater.inflate(R.layout.fragment_rules, container, false);
		} else {
			Intrinsics.throwJavaNpe("inflater");
			throw null;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if(view != null) {
			super.onViewCreated(view, savedInstanceState);
			// The back icon in the top bar navigates up through the NavController that owns this
			// view.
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
			((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("规章制度");
			// Tabs are added in order, so the first built tab is index 0 and the second is index
			// 1; addTab returns a segment, which lets the second add and the listener registration
			// chain onto it.
			QMUIBasicTabSegment segment = (QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment);
			QMUITabBuilder dutiesTab = ((QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment)).tabBuilder();
			dutiesTab.setText("岗位职责");
			QMUIBasicTabSegment segmentWithDuties = segment.addTab(dutiesTab.build(view.getContext()));
			QMUITabBuilder policyTab = ((QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment)).tabBuilder();
			policyTab.setText("公司制度");
			// The listener is registered before the tabs are rendered with notifyDataChanged and
			// the first tab is selected.
			segmentWithDuties.addTab(policyTab.build(view.getContext())).addOnTabSelectedListener(new RulesTabListener(this));
			((QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment)).notifyDataChanged();
			((QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment)).selectTab(0);
			RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
			Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
			// A vertical list with dividers, bound to the shared lazy adapter.
			recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
			Context context = view.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "view.context");
			((RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView)).addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
			RecyclerView recyclerView2 = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
			Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
			recyclerView2.setAdapter(this.adapterOf(this));
			// Reading the lazy delegate here creates the view model if needed; its records
			// LiveData is observed only while the view exists, and each emission replaces the
			// adapter's items.
			Lazy viewModelLazy = this.trainingViewModel;
			KProperty property = delegatedProperties[1];
			((TrainingViewModel)viewModelLazy.getValue()).getRecords().observe(this.getViewLifecycleOwner(), new Observer() {
				@Override
				public void onChanged(Object o) {
					ArrayList list = (ArrayList)o;
					BaseListAdapter listAdapter = adapterOf(RulesFragment.this);
					Intrinsics.checkNotNullExpressionValue(list, "it");
					listAdapter.setItems(list);
				}
			});
			// The initial query uses showType 0 regardless of the tab segment's state.
			loadTrainings(0);
			// Row taps ignore the view and position; they navigate to the detail destination with
			// a bundle whose type is fixed at 1 and whose questionId is the tapped record's id.
			this.getTrainingListAdapter().clickListener = new Function3() {
				@Override
				public Object invoke(Object o1, Object o2, Object o3) {
					View ctx = (View)o1;
					((Number)o2).intValue();
					TrainingRecord data = (TrainingRecord)o3;
					if(ctx != null) {
						if(data != null) {
							NavController controller = NavHostFragment.findNavController(RulesFragment.this);
							Pair[] pairs = new Pair[]{new Pair("type", Integer.valueOf(1)), new Pair("questionId", data.getId())};
							controller.navigate(R.id.action_rulesFragment_to_trainingDetailFragment, BundleKt.bundleOf(pairs));
							return Unit.INSTANCE;
						} else {
							Intrinsics.throwJavaNpe("data");
							throw null;
						}
					} else {
						Intrinsics.throwJavaNpe("<anonymous parameter 0>");
						throw null;
					}
				}
			};
		} else {
			Intrinsics.throwJavaNpe("view");
			throw null;
		}
	}

	@Override
	public boolean isLightStatusBar() {
		return true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops cached views of the hierarchy being destroyed, so the next view starts with fresh
		// lookups.
		clearViewCache();
	}

	/**
	 * Static accessor the anonymous observer uses to reach the lazy adapter.
	 */
	public static final TrainingRecordAdapter adapterOf(RulesFragment fragment) {
		return fragment.getTrainingListAdapter();
	}

	/**
	 * Static entry point so code holding only a RulesFragment reference can start a query for a
	 * showType.
	 */
	public static final void loadTrainingsOf(RulesFragment fragment, int showType) {
		fragment.loadTrainings(showType);
	}

	/**
	 * Forwards showType and the fragment's context to queryList; requireContext throws
	 * IllegalStateException if the fragment is not attached, so this must run while it is
	 * attached.
	 */
	public final void loadTrainings(int showType) {
		Lazy lazy = this.trainingViewModel;
		KProperty property = delegatedProperties[1];
		TrainingViewModel viewModel = (TrainingViewModel)lazy.getValue();
		Context context = this.requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		viewModel.queryList(context, showType);
	}

	@Override
	public void clearViewCache() {
		// Skipped when no lookup has created the map yet.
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
			// There is no view before onCreateView or after onDestroyView, so null is returned and
			// nothing is cached.
			if(root == null) {
				return null;
			}

			cached = root.findViewById(id);
			viewCache.put(Integer.valueOf(id), cached);
		}

		return cached;
	}

	/**
	 * Slot 0 holds trainingListAdapter's metadata and slot 1 holds trainingViewModel's.
	 */
	public static final KProperty[] delegatedProperties;
	/**
	 * Id-to-view map, null until the first lookup.
	 */
	public HashMap viewCache;


	// Property metadata for the two lazy delegates.
	static {
		KProperty[] properties = new KProperty[2];
		PropertyReference1Impl trainingListAdapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RulesFragment.class), "trainingListAdapter", "getTrainingListAdapter()Lcom/fennovo/fish/sharkapp/views/training/TrainingListAdapter;");
		Reflection.property1(trainingListAdapterProperty);
		properties[0] = trainingListAdapterProperty;
		PropertyReference1Impl trainingViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RulesFragment.class), "trainingViewModel", "getTrainingViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/TrainingViewModel;");
		Reflection.property1(trainingViewModelProperty);
		properties[1] = trainingViewModelProperty;
		delegatedProperties = properties;
	}


}
