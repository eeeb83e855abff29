/*
 * Shows one month of attendance analysis items and lets the user step through or pick the month.
 * monthLiveData holds the month, and the observer, the picker and the previous/next handlers all
 * end in updateMonth. That method shows the month and asks AttendanceViewModel for that month's
 * punch list, whose LiveData then fills the lazily created AnalysisAdapter. The type argument from
 * Companion.newInstance decides whether the record link opens punch records or leave records.
 * Views are fetched through an id cache that is cleared when the view is destroyed.
 */
package app.attendance.leave;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.achieve.viewmodels.AttendanceViewModel;
import app.adapter.BaseListAdapter;
import app.adapter.DividerItemDecoration;
import app.ids.ViewIds;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.AnalysisItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.util.Extensions;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class AttendanceFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Set after the first month load, so a recreated view of the same fragment instance keeps the
     * chosen month instead of resetting it to now.
     */
    public boolean initialLoaded;
    /**
     * Maps view id to view; filled by findCachedViewById and emptied in onDestroyView, because its
     * entries point into the destroyed hierarchy.
     */
    public HashMap viewCache;
    public final Lazy attendanceViewModelDelegate;
    public final Lazy analysisAdapterDelegate;
    /**
     * The picker replaces this Calendar with setValue, which notifies observers, while the
     * previous/next buttons mutate it in place and refresh by hand.
     */
    public MutableLiveData<Calendar> monthLiveData;

    /**
     * Does nothing until a month is set. Otherwise it shows the month as yyyy-MM and requests
     * punchList with the compact yyyyMM form of the same Calendar.
     */
    public static final void updateMonth(AttendanceFragment fragment) {
        Calendar calendar = fragment.monthLiveData.getValue();
        if (calendar != null) {
            TextView dateView = (TextView) fragment.findCachedViewById(ViewIds.tv_date);
            Date time = calendar.getTime();
            dateView.setText(Extensions.format(time, "yyyy-MM"));
            AttendanceViewModel viewModel = fragment.getAttendanceViewModel();
            Context context = fragment.requireContext();
            Date monthTime = calendar.getTime();
            viewModel.punchList(context, Extensions.format(monthTime, "yyyyMM"));
        }
    }

    /**
     * Static accessor for the observer below; reading the lazy value creates the adapter on first
     * use.
     */
    public static final AnalysisAdapter getAnalysisAdapter(AttendanceFragment fragment) {
        Lazy delegate = fragment.analysisAdapterDelegate;
        return (AnalysisAdapter) delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.layout_analysis, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // With no arguments, type stays null; with arguments that lack the key, getInt returns 0.
        Bundle arguments = getArguments();
        Integer type;
        if (arguments != null) {
            type = arguments.getInt("type", 0);
        } else {
            type = null;
        }
        TextView recordView;
        ActionClickListener recordListener;
        // Only type 0 wires the record view to kind 0, the punch-record screen. A null type or any
        // other value, such as the 1 passed by LeaveFragment2, sets the other title and kind 1,
        // which opens the leave-record screen.
        if (type == null || type.intValue() != 0) {
            TextView titleView = (TextView) findCachedViewById(ViewIds.tv_record);
            titleView.setText("请假记录");
            recordView = (TextView) findCachedViewById(ViewIds.tv_record);
            recordListener = new ActionClickListener(1, this);
        } else {
            TextView titleView = (TextView) findCachedViewById(ViewIds.tv_record);
            titleView.setText("打卡记录");
            recordView = (TextView) findCachedViewById(ViewIds.tv_record);
            recordListener = new ActionClickListener(0, this);
        }
        recordView.setOnClickListener(recordListener);
        // Each new punch list from the view model replaces the adapter's items. The observer is
        // bound to the view lifecycle, so it is dropped when the view is destroyed.
        getAttendanceViewModel().getPunchList().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o1) {
                ArrayList list = (ArrayList) o1;
                BaseListAdapter adapter = AttendanceFragment.getAnalysisAdapter(AttendanceFragment.this);
                adapter.setItems(list);
            }
        });
        // The same RecyclerView is looked up three times; after the first lookup,
        // findCachedViewById serves it from the cache.
        RecyclerView layoutView = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        Context context = view.getContext();
        layoutView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView adapterView = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        Lazy delegate = analysisAdapterDelegate;
        adapterView.setAdapter((AnalysisAdapter) delegate.getValue());
        RecyclerView decorationView = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        Context decorationContext = view.getContext();
        decorationView.addItemDecoration(new DividerItemDecoration(decorationContext, 0, R.drawable.qmui_divider));
        ((AppCompatImageButton) findCachedViewById(ViewIds.btn_pre_month)).setOnClickListener(new ActionClickListener(2, this));
        ((TextView) findCachedViewById(ViewIds.tv_date)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View dateView) {
                // Opens a picker limited to year and month. Choosing a date stores a fresh
                // Calendar through setValue, which, unlike the arrow buttons, notifies the month
                // observer and so runs updateMonth.
                Context pickerContext = AttendanceFragment.this.getContext();
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public final void onTimeSelect(Date date, View v) {
                        MutableLiveData<Calendar> month = AttendanceFragment.this.monthLiveData;
                        Calendar instance = Calendar.getInstance();
                        // A new Calendar in the default zone takes the picked date, so the old
                        // month object is replaced rather than edited.
                        instance.setTime(date);
                        month.setValue(instance);
                    }
                };
                PickerOptions options = new PickerOptions(2);
                options.context = pickerContext;
                options.timeSelectListener = listener;
                options.lineSpacingMultiplier = 3.0F;
                // only year and month can be picked
                options.type = new boolean[]{true, true, false, false, false, false};
                options.itemsVisibleCount = 3;
                new TimePickerView(options).show();
            }
        });
        ((AppCompatImageButton) findCachedViewById(ViewIds.btn_next_month)).setOnClickListener(new ActionClickListener(3, this));
        // Every month value delivered here, including the one set below, reaches updateMonth once
        // the view is at least started.
        monthLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o1) {
                AttendanceFragment.updateMonth(AttendanceFragment.this);
            }
        });
        // Runs only on the first view creation of this instance. It seeds the month with the
        // current time and requests its punch list at once; the value is read back from the
        // LiveData just set, so it is not null.
        if (!initialLoaded) {
            monthLiveData.setValue(Calendar.getInstance());
            AttendanceViewModel viewModel = getAttendanceViewModel();
            Context requireContext = requireContext();
            Object value = monthLiveData.getValue();
            Date time = ((Calendar) value).getTime();
            viewModel.punchList(requireContext, Extensions.format(time, "yyyyMM"));
            initialLoaded = true;
        }
    }

    public AttendanceFragment() {
        // Creates the view model on first access through a ViewModelProvider scoped to this
        // fragment, so the same instance is returned while the fragment lives.
        final class AttendanceViewModelInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                AttendanceFragment fragment = AttendanceFragment.this;
                ViewModel viewModel = new ViewModelProvider(fragment).get(AttendanceViewModel.class);
                return (AttendanceViewModel) viewModel;
            }

            public AttendanceViewModelInitializer() {
                super(0);
            }
        }
        // Both delegates are lazy, so neither the view model nor the adapter exists until it is
        // first read.
        attendanceViewModelDelegate = LazyKt.lazy(new AttendanceViewModelInitializer());
        analysisAdapterDelegate = LazyKt.lazy(AnalysisAdapterFactory.INSTANCE);
        monthLiveData = new MutableLiveData<>();
    }

    /**
     * On a cache miss, this searches the root view and caches the result. While getView is null,
     * before the view exists or after it is gone, it returns null without caching. A found null is
     * stored, but it still counts as a miss on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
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

    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final AttendanceViewModel getAttendanceViewModel() {
        Lazy delegate = this.attendanceViewModelDelegate;
        return (AttendanceViewModel) delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Binds each AnalysisItem into an item_analysis row: the name goes to tv_title, and getNum() +
     * getUnit() goes to tv_value.
     */
    public static final class AnalysisAdapter extends BaseListAdapter {
        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object o1) {
            AnalysisItem item = (AnalysisItem) o1;
            ((TextView) holder.findView(R.id.tv_title)).setText(item.getName());
            ((TextView) holder.findView(R.id.tv_value)).setText(item.getNum() + item.getUnit());
        }

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.item_analysis;
        }
    }

    public static final class Companion {
        /**
         * Stores type under the key that onViewCreated reads; 0 gives the punch-record variant and
         * any other value the leave-record variant.
         */
        public final AttendanceFragment newInstance(int type) {
            AttendanceFragment fragment = new AttendanceFragment();
            Pair[] pairs = new Pair[1];
            Integer boxedType = type;
            pairs[0] = new Pair<>("type", boxedType);
            fragment.setArguments(BundleKt.bundleOf(pairs));
            return fragment;
        }
    }
}
