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
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.TrainingRecord;

import d0.a.a.a.a;

import e0.q.b0;
import e0.q.t;
import e0.q.z_2;
import e0.x.w;

import g0.c;
import g0.g;
import g0.n;
import g0.t.b.l;
import g0.t.b.q;
import kotlin.jvm.internal.Intrinsics;
import g0.t.c.m;
import g0.t.c.p;
import g0.w.f;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rules screen with two tab segments. Tapping a record opens the training detail screen.
 */
public final class RulesFragment extends StatusBarFragment {
	/**
	 * Stored at delegatedProperties[0] here, which is the reverse of the order in PrinterFragment.
	 */
	public final c trainingListAdapter = w.a(TrainingListAdapterFactory.INSTANCE);
	public final c trainingViewModel = w.a(new g0.t.b.a() {
		@Override
		public Object invoke() {
			z_2 viewModel = new b0(RulesFragment.this).a(TrainingViewModel.class);
			Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[T::class.java]");
			return (TrainingViewModel) viewModel;
		}
	});

	public final TrainingRecordAdapter getTrainingListAdapter() {
		c lazy = this.trainingListAdapter;
		f property = delegatedProperties[0];
		return (TrainingRecordAdapter)lazy.getValue();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
			w.a(UiHelpers.getTopBarButton((QMUITopBarLayout)_$_findCachedViewById(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack, "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), 0L, new l() {
				@Override
				public Object a(Object o) {
					if(o != null) {
						a.a(view).h();
						return n.a;
					} else {
						Intrinsics.throwJavaNpe("it");
						throw null;
					}
				}
			}, 1);
			((QMUITopBarLayout)_$_findCachedViewById(ViewIds.topBar)).a("规章制度");
			// Tabs are added in order: duties first, then policy. Their positions 0 and 1 are what
			// RulesTabListener sees.
			QMUIBasicTabSegment segment = (QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment);
			b.h.a.t.n.c dutiesTab = ((QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment)).d();
			dutiesTab.o = "岗位职责";
			QMUIBasicTabSegment segmentWithDuties = segment.a(dutiesTab.a(view.getContext()));
			b.h.a.t.n.c policyTab = ((QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment)).d();
			policyTab.o = "公司制度";
			segmentWithDuties.a(policyTab.a(view.getContext())).a(new RulesTabListener(this));
			((QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment)).b();
			((QMUITabSegment2)this._$_findCachedViewById(ViewIds.tab_segment)).h(0);
			RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
			Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
			recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
			Context context = view.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "view.context");
			((RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView)).addItemDecoration(new DividerItemDecoration(context, 1));
			RecyclerView recyclerView2 = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerView);
			Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
			recyclerView2.setAdapter(this.adapterOf(this));
			c viewModelLazy = this.trainingViewModel;
			// Index 1 must stay trainingViewModel, matching the static block.
			f property = delegatedProperties[1];
			((TrainingViewModel)viewModelLazy.getValue()).getRecords().a(this.getViewLifecycleOwner(), new t() {
				@Override
				public void a(Object o) {
					ArrayList list = (ArrayList)o;
					BaseListAdapter listAdapter = adapterOf(RulesFragment.this);
					Intrinsics.checkNotNullExpressionValue(list, "it");
					listAdapter.setItems(list);
				}
			});
			// The first query uses showType 0 whichever tab is shown. The observer above is
			// already registered when it runs.
			loadTrainings(0);
			this.getTrainingListAdapter().clickListener = new q() {
				@Override
				public Object a(Object o1, Object o2, Object o3) {
					// The view is only null-checked, and the position is ignored.
					View ctx = (View)o1;
					((Number)o2).intValue();
					TrainingRecord data = (TrainingRecord)o3;
					if(ctx != null) {
						if(data != null) {
							NavController controller = a.a(RulesFragment.this);
							// type is always 1 here. Both keys must match the argument names the
							// detail destination reads.
							g[] pairs = new g[]{new g<>("type", Integer.valueOf(1)), new g<>("questionId", data.getId())};
							controller.a(R.id.action_rulesFragment_to_trainingDetailFragment, a.a(pairs));
							return n.a;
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
		_$_clearFindViewByIdCache();
	}

	public static final TrainingRecordAdapter adapterOf(RulesFragment fragment) {
		return fragment.getTrainingListAdapter();
	}

	/**
	 * Static entry that forwards to loadTrainings.
	 */
	public static final void loadTrainingsOf(RulesFragment fragment, int showType) {
		fragment.loadTrainings(showType);
	}

	public final void loadTrainings(int showType) {
		c lazy = this.trainingViewModel;
		f property = delegatedProperties[1];
		TrainingViewModel viewModel = (TrainingViewModel)lazy.getValue();
		// requireContext throws IllegalStateException when the fragment is not attached, so call
		// this only while attached.
		Context context = this.requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		viewModel.queryList(context, showType);
	}

	@Override
	public void _$_clearFindViewByIdCache() {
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
		// A stored null reads as absent, so an id that was not found is searched again on each
		// call.
		if(cached == null) {
			View root = getView();
			// With no view yet or after destruction, this returns null and caches nothing.
			if(root == null) {
				return null;
			}

			cached = root.findViewById(id);
			viewCache.put(Integer.valueOf(id), cached);
		}

		return cached;
	}

	public static final f[] delegatedProperties;
	public HashMap viewCache;


	// Property metadata for the two lazy delegates.
	static {
		// Array order fixes the indices used above: 0 is trainingListAdapter, 1 is
		// trainingViewModel.
		f[] properties = new f[2];
		m trainingListAdapterProperty = new m(p.a(RulesFragment.class), "trainingListAdapter", "getTrainingListAdapter()Lcom/fennovo/fish/sharkapp/views/training/TrainingListAdapter;");
		p.a.a(trainingListAdapterProperty);
		properties[0] = trainingListAdapterProperty;
		m trainingViewModelProperty = new m(p.a(RulesFragment.class), "trainingViewModel", "getTrainingViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/TrainingViewModel;");
		p.a.a(trainingViewModelProperty);
		properties[1] = trainingViewModelProperty;
		delegatedProperties = properties;
	}


}
