/*
 * Shows the punch records for a chosen day: a list fed by the view model's punch data, plus a
 * calendar whose selection requests records for the picked date. On view creation it sets up the
 * back button and title, attaches a lazily created adapter that lives as long as the fragment,
 * observes the punch list, and requests the records for the current date. Every request, whether
 * at start or from the calendar, delivers its result through the same observer. Each row is
 * labeled by its position as the first or the second punch and colored by the record's state.
 */
package com.fennovo.fish.sharkapp.views.main.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util.UiHelpers;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.models.resps.TodayPunchResp;
import app.adapter.BaseListAdapter;
import app.achieve.viewmodels.AttendanceViewModel;

import app.util.Extensions;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public final class RecordPunchFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The top bar, recycler view and calendar view ids used below must exist in this layout.
        return inflater.inflate(R.layout.layout_punch_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 注册导航返回
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findCachedView(ViewIds.topBar), "topBar",
                        R.drawable.btn_back_black, R.id.topBarBack,
                        "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), 600L, new PunchBackClickListener(view));

        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("打卡记录");

        // 初始化列表
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(view.getContext()));
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setAdapter(access$getAdapter$p(this));

        // 监听打卡记录
        getAttendanceViewModel().getTodayPunch().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                // Each delivery replaces every row with the new list, which must be an ArrayList.
                ArrayList list = (ArrayList) t;
                access$getAdapter$p(RecordPunchFragment.this).setItems(list);
            }
        });

        // 加载数据
        getAttendanceViewModel().todayPunch(requireContext(), new Date());

        // 选择日历监听
        ((CalendarView) findCachedView(ViewIds.calendar_view)).setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            // Turns the widget's date into a java.util.Calendar that keeps the current time of
            // day, then requests records for that date.
            public void onCalendarSelect(com.haibin.calendarview.Calendar c, boolean isClick) {
                Calendar calendar = Calendar.getInstance();
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
                calendar.set(1, c.getYear());
                // Widget months run from 1 while Calendar months run from 0, so widget month 3 is
                // stored as 2.
                calendar.set(2, c.getMonth() - 1);
                calendar.set(5, c.getDay());
                // 查询指定日期的打卡记录
                AttendanceViewModel viewModel = access$getAttendanceViewModel$p(RecordPunchFragment.this);
                Context context = requireContext();
                Date time = calendar.getTime();
                // The result reaches the list through the observer registered above, just like the
                // initial load.
                viewModel.todayPunch(context, time);
            }
        });
    }

    // 打卡列表适配器
    public final static class Adapter extends BaseListAdapter {

        @Override
        public void bindItem(ViewHolder holder, int position, Object item){
            TodayPunchResp resp = (TodayPunchResp) item;
            CardView _card = (CardView) holder.findView(R.id.card);
            TextView _tv_punch_type = (TextView) holder.findView(R.id.tv_punch_type);
            TextView _tv_punch_time = (TextView) holder.findView(R.id.tv_punch_time);
            ImageView _iv_image = (ImageView) holder.findView(R.id.iv_image);
            ((RequestBuilder) Glide.with(_iv_image).load(resp.getPicture()).centerCrop()).into(_iv_image);
            int state = resp.getState();
            switch (state) {
                case -1: {
                    // The label is picked by row position from a two-entry array, so the list can
                    // hold at most two records; a third row would index out of bounds.
                    _tv_punch_type.setText(RecordPunchFragment.punchTypeLabels[position] + " (未打卡)");
                    _card.setCardBackgroundColor(ContextCompat.getColor(_card.getContext(), R.color.colorError));
                    _tv_punch_time.setText("");
                    break;
                }
                case 1:
                case 5: {
                    // State 1 is tagged as a late punch and state 5 as an early leave; for
                    // example, state 5 at position 1 gives the second label followed by the early
                    // tag.
                    _tv_punch_type.setText(RecordPunchFragment.punchTypeLabels[position] + ' ' + (resp.getState() == 1 ? "(迟到打卡)" : "(早退打卡)") + ' ');
                    _tv_punch_time.setText(resp.getCheckingTime());
                    _card.setCardBackgroundColor(ContextCompat.getColor(_card.getContext(), R.color.colorCardYellow));
                    break;
                }
                default: {
                    _tv_punch_type.setText(RecordPunchFragment.punchTypeLabels[position]);
                    _tv_punch_time.setText(resp.getCheckingTime());
                    _card.setCardBackgroundColor(ContextCompat.getColor(_card.getContext(), R.color.colorCardGreen));
                }
            }
        }

        @Override
        public int getLayoutRes(int index){
            // Every row uses the same layout.
            return R.layout.item_punch_record;
        }
    }

    // 上班打卡 下班打卡
    public static final String[] punchTypeLabels = new String[]{"上班打卡", "下班打卡"};

    /**
     * Created on first access through the shared factory and kept for the fragment's lifetime, so
     * the adapter and its items survive when the view is recreated.
     */
    public final Lazy adapter$delegate = kotlin.LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * Static accessor used by onViewCreated and the observer; the property entry it reads plays no
     * part in the result.
     */
    public static final Adapter access$getAdapter$p(RecordPunchFragment fragment){
        Lazy delegate = fragment.adapter$delegate;
        KProperty property = delegatedProperties[0];
        return (Adapter) delegate.getValue();
    }

    public final Lazy attendanceViewModel$delegate = kotlin.LazyKt.lazy(new Function0() {
        @Override
        public final AttendanceViewModel invoke(){
            // The view model is scoped to this fragment and created on first access, so calendar
            // requests and the observer share one instance.
            return (AttendanceViewModel) (new ViewModelProvider(RecordPunchFragment.this)).get(AttendanceViewModel.class);
        }
    });
    public final AttendanceViewModel getAttendanceViewModel(){
        Lazy delegate = this.attendanceViewModel$delegate;
        // Index 1 matches the view model entry filled in the static block.
        KProperty property = delegatedProperties[1];
        return (AttendanceViewModel) delegate.getValue();
    }

    /**
     * Lets the calendar listener reach the view model through a static call.
     */
    public static final AttendanceViewModel access$getAttendanceViewModel$p(RecordPunchFragment fragment){
        return fragment.getAttendanceViewModel();
    }

    /**
     * Entry 0 describes the adapter property and entry 1 the view model property; both are filled
     * in the static block at the end of the class.
     */
    public static final KProperty[] delegatedProperties;

    public HashMap viewCache;

    /**
     * Returns the cached view for an id, or looks it up under getView and caches it; it gives null
     * without caching when no view exists.
     */
    public View findCachedView(int intValue) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(intValue));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }

            view = view2.findViewById(intValue);
            this.viewCache.put(Integer.valueOf(intValue), view);
        }
        return view;
    }

    /**
     * Only the entries are removed; the map itself is reused on the next lookup.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // After destruction the cache is empty, so lookups made for a later view find ids in the
        // new hierarchy.
        clearViewCache();
    }

    static {
        // Builds the two property descriptors in the same order that the accessors index them.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecordPunchFragment.class), "adapter", "getAdapter()Lcom/fennovo/fish/sharkapp/views/main/attendance/RecordPunchFragment$Adapter;");
        Reflection.property1(property);
        properties[0] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecordPunchFragment.class), "attendanceViewModel", "getAttendanceViewModel()Lapp/achieve/viewmodels/AttendanceViewModel;");
        Reflection.property1(property);
        properties[1] = property;
        delegatedProperties = properties;
    }
}
