/*
 * Lists training records, and opens either a record's detail page or the exam. The view model and
 * the list adapter are each created lazily on first use and then kept in fields for the fragment's
 * lifetime. So one adapter outlives view recreation and is attached to each new RecyclerView.
 * onViewCreated sets up the list and observes the view model's records, handing every emitted list
 * to the adapter. It then asks the view model to run the query. A record click navigates to the
 * detail destination with the record id under questionId.
 */
package com.fennovo.fish.sharkapp.views.study;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelpers;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import com.fennovo.fish.sharkapp.models.resps.TrainingRecord;
import app.ui.fragment.StatusBarFragment;
import app.achieve.viewmodels.TrainingViewModel;
import app.training.TrainingRecordAdapter;
import app.util.Extensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

public final class StudyFragment extends StatusBarFragment {

    /**
     * Resolved through ViewModelProvider on this fragment, so the view model is scoped to the
     * fragment and the ViewModelStore keeps it across configuration changes.
     */
    public final Lazy trainingViewModelDelegate = LazyKt.lazy(new ViewModelFactory());





    /**
     * Built on the first getTrainingListAdapter call, then reused for every later view of this
     * fragment.
     */
    public final Lazy trainingListAdapterDelegate = LazyKt.lazy(TrainingAdapterFactory.INSTANCE);

    @Override public boolean isLightStatusBar() { return true; }

    public HashMap viewCache;





    /**
     * Static accessor that the records observer uses to reach this fragment's adapter.
     */
    public static final TrainingRecordAdapter adapterOf(StudyFragment fragment) {
        return fragment.getTrainingListAdapter();
    }

    /** Looks up a view of the fragment's layout by id and caches it until the cache is cleared. */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A cached null counts as a miss and triggers a new search.
        if (view == null) {
            View root = getView();
            // Without a view, the method returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps a recreated view from being served views of the destroyed
        // layout.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_training, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findCachedView(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack, "topBar.topBar.addLeftIma…k_black, R.id.topBarBack)"), new Function1<View, Unit>() {
            @Override public Unit invoke(View it) {
                Navigation.findNavController(view).navigateUp();
                return Unit.INSTANCE;
            }
        });
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("学习内容");
        // The RecyclerView gets a vertical linear layout and a vertical divider before the shared
        // adapter is attached.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).addItemDecoration(new DividerItemDecoration(view.getContext(), RecyclerView.VERTICAL));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.recyclerView);
        recyclerView2.setAdapter(getTrainingListAdapter());
        // The handler is assigned on every view creation. Because the adapter outlives the view,
        // each assignment replaces the earlier handler, which points at the same fragment.
        getTrainingListAdapter().clickListener = new RecordClickHandler();
        ((Button) findCachedView(ViewIds.btn_start)).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View it) {
                // The start button goes straight to the exam destination and passes no arguments.
                NavHostFragment.findNavController(StudyFragment.this).navigate(R.id.action_studyFragment_to_examFragment2);
            }
        });
        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // keeps observers from piling up when the view is recreated.
        Lazy viewModelLazy = trainingViewModelDelegate;
        ((TrainingViewModel) viewModelLazy.getValue()).getRecords().observe(getViewLifecycleOwner(), new Observer() {
            @Override public final void onChanged(Object obj) {
                // The emitted value arrives untyped; it is cast to ArrayList and handed to the
                // adapter's setItems.
                ArrayList it = (ArrayList) obj;
                BaseListAdapter adapter = StudyFragment.adapterOf(StudyFragment.this);
                adapter.setItems(it);
            }
        });
        Lazy viewModelLazy2 = trainingViewModelDelegate;
        TrainingViewModel viewModel = (TrainingViewModel) viewModelLazy2.getValue();
        Context context2 = view.getContext();
        // Starts the query. The list fills when getRecords emits, through the observer registered
        // above.
        viewModel.queryList(context2, 1);
    }

    /**
     * Casts the value of the untyped Lazy; the first call is the one that builds the adapter.
     */
    public final TrainingRecordAdapter getTrainingListAdapter() {
        Lazy adapterLazy = trainingListAdapterDelegate;
        return (TrainingRecordAdapter) adapterLazy.getValue();
    }

    /** Opens the detail page of the clicked record. */
    private final class RecordClickHandler extends Lambda<Unit> implements Function3<View, Integer, TrainingRecord, Unit> {
        RecordClickHandler() {
            // The 3 is the arity of this three-argument function.
            super(3);
        }

        @Override public Unit invoke(View view, Integer position, TrainingRecord trainingRecord) {
            // Only the record id is used, sent under questionId to the detail destination; the
            // view and position arguments are ignored.
            NavHostFragment.findNavController(StudyFragment.this).navigate(R.id.action_studyFragment_to_studyDetailFragment, BundleKt.bundleOf(new Pair[]{new Pair<>("questionId", trainingRecord.getId())})
            );
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies the TrainingViewModel when trainingViewModelDelegate is first read.
     */
    private final class ViewModelFactory extends Lambda<TrainingViewModel> implements Function0<TrainingViewModel> {
        ViewModelFactory() {
            // The 0 is the arity, since the function takes no arguments.
            super(0);
        }

        @Override public final TrainingViewModel invoke() {
            StudyFragment fragment = StudyFragment.this;
            // ViewModelProvider returns the instance already held for this fragment if one exists,
            // and creates it otherwise.
            return (TrainingViewModel) new ViewModelProvider(fragment).get(TrainingViewModel.class);
        }
    }
}
