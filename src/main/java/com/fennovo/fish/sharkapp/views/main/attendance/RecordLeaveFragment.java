/*
 * Shows a pull-to-refresh list of leave records under a top bar with a back button. On view
 * creation it installs a fresh list adapter, observes the view model's leave list for the lifetime
 * of the view, and then requests the list. Each delivered list toggles the empty view, stops the
 * refresh spinner and replaces the adapter's rows. A swipe turns the spinner on and requests the
 * list again, so results always come back through the same observer. Child views are found through
 * a cache keyed by id, which is cleared in onDestroyView.
 */
package com.fennovo.fish.sharkapp.views.main.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.UiHelpers;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.models.reqs.Leave;
import app.adapter.BaseListAdapter;
import app.achieve.viewmodels.AttendanceViewModel;

import app.util.Extensions;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public final class RecordLeaveFragment extends Fragment
{
    /**
     * Reflection metadata for the lazily created view model property; the getter reads its single
     * entry but does not use it to get the value.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecordLeaveFragment.class), "attendanceViewModel", "getAttendanceViewModel()Lcom/fennovo/fish/sharkapp/viewmodels/AttendanceViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The ids used below (top bar, recycler view, empty view, swipe layout) must all exist in
        // this shared list layout.
        return inflater.inflate(R.layout.page_com_simple_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // 注册导航返回
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findCachedView(ViewIds.topBar), "topBar",
                        R.drawable.btn_back_black, R.id.topBarBack,
                        "topBar.topBar.addLeftIma\u2026k_black, R.id.topBarBack)"), 600L, new LeaveBackClickListener(view));

        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("请假记录");

        // 设置适配器
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Built on each view creation and captured by the observer below, so every new view gets
        // its own adapter holding the leave type labels from resources.
        final LeaveListAdapter adapter = new LeaveListAdapter(view.getContext());
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setAdapter(adapter);

        // 监听请假记录返回
        getAttendanceViewModel().getLeaveList().observe(
                getViewLifecycleOwner(),
                new Observer() {
                    @Override
                    public final void onChanged(Object value){
                        // Each emitted value must be a non-null ArrayList, since isEmpty is called
                        // on it directly.
                        ArrayList list = (ArrayList) value;
                        LinearLayout emptyView = (LinearLayout) findCachedView(ViewIds.empty_view);
                        // The empty view shows only for a list with no items; the adapter still
                        // receives the empty list, so earlier rows are replaced by none.
                        if(list.isEmpty()){
                        emptyView.setVisibility(View.VISIBLE);
                    } else{
                        emptyView.setVisibility(View.GONE);
                    }

                        ((SwipeRefreshLayout) findCachedView(ViewIds.swipe)).setRefreshing(false);
                        // Runs for the first load and for each refresh alike, so the latest list
                        // always overwrites the rows shown before.
                        adapter.setItems(list);
                    }
                }
        );

        // 加载数据
        getAttendanceViewModel().leaveList(requireContext());

        // 注册下拉刷新
        ((SwipeRefreshLayout) findCachedView(ViewIds.swipe)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh(){
                ((SwipeRefreshLayout) findCachedView(ViewIds.swipe)).setRefreshing(true);
                // The spinner is switched on here and is switched off only when the observer
                // receives the next list.
                getAttendanceViewModel().leaveList(requireContext());
            }
        });
    }

    // viewModel
    public final Lazy attendanceViewModel$delegate = kotlin.LazyKt.lazy(new Function0() {
        @Override
        public final AttendanceViewModel invoke(){
            // ViewModelProvider scoped to this fragment keeps the view model alive as long as the
            // fragment, not just its view; it is created on the first getAttendanceViewModel call.
            return (AttendanceViewModel) (new ViewModelProvider(RecordLeaveFragment.this)).get(AttendanceViewModel.class);
        }
    });
    /**
     * Returns the lazily created view model; the property entry it reads plays no part in the
     * result.
     */
    public final AttendanceViewModel getAttendanceViewModel() {
        Lazy delegate = this.attendanceViewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (AttendanceViewModel) delegate.getValue();
    }

    // 适配器
    public static final class LeaveListAdapter extends BaseListAdapter {

        /**
         * Fills one leave row, and each nullable field gets a default: a missing type uses label
         * 0, a missing duration shows 0.5 days, a missing approver shows dashes and a missing
         * remark shows a not-filled marker.
         */
        public void bindLeave(ViewHolder holder, Leave item){
            TextView textView = (TextView) holder.findView(R.id.tv_leave_type);
            Integer leaveType = item.getLeaveType();
            // The leave type code is used directly as an index into the label array, so it must
            // lie in 0 to length-1; a null code falls back to index 0.
            String label = this.leaveTypes[leaveType != null ? leaveType.intValue() : 0];
            String format = "请假类型：%s";
            Object[] args = new Object[]{label};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (TextView) holder.findView(R.id.tv_time);
            format = "提交时间：%s";
            args = new Object[]{item.getCreateTime()};
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (TextView) holder.findView(R.id.tv_leave_time);
            format = "请假时间：%s -- %s";
            args = new Object[]{item.getStartTime(), item.getEndTime()};
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (TextView) holder.findView(R.id.tv_leave_duration);
            // %.1f rounds to one decimal place, so a duration of 1.25 shows as 1.3 and a missing
            // one shows 0.5; the value must be a floating-point Number for this conversion.
            format = "请假时长：%.1f天";
            Number duration = item.getBurningTime();
            args = new Object[1];
            Object value;
            if (duration == null) {
                value = Double.valueOf(0.5D);
            } else {
                value = duration;
            }
            args[0] = value;
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (TextView) holder.findView(R.id.tv_leave_repair);
            format = "是否补请：%s";
            // The boolean repair flag is rendered as yes when true and no when false.
            args = new Object[]{(item.getRepairFlag()) ? "是" : "否"};
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (TextView) holder.findView(R.id.tv_leave_approver);
            format = "审批人员：%s";
            String name = item.getAuditEmployeeName();
            args = new Object[1];
            if (name == null) {
                value = "--";
            } else {
                value = name;
            }

            args[0] = value;
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (TextView) holder.findView(R.id.tv_leave_mark);
            format = "请假事由：%s";
            String remark = item.getAuditRemark();
            args = new Object[1];
            if (remark == null) {
                value = "（未填写）";
            } else {
                value = remark;
            }

            args[0] = value;
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
        }

        @Override
        public void bindItem(ViewHolder holder, int i, Object item){
            // Every item is cast to Leave with no other type check, so the adapter must only ever
            // hold Leave objects.
            bindLeave(holder, (Leave)item);
        }

        @Override
        public int getLayoutRes(int index){
            // Every position uses the same row layout.
            return R.layout.item_leave_record;
        }

        @Override
        public Integer[] getChildIds(){
            // The cancel button is the only child id handed to the base adapter.
            return new Integer[]{R.id.btn_cancel };
        }

        /**
         * Labels from the leave_type string array, loaded once per adapter and indexed by a
         * leave's type code.
         */
        public final String[] leaveTypes;

        public LeaveListAdapter(Context context){
            String[] stringArray = context.getResources().getStringArray(R.array.leave_type);
            this.leaveTypes = stringArray;
        }
    }


    /**
     * Maps view ids to found views; created on first lookup, and cleared but kept when the view is
     * destroyed.
     */
    public HashMap viewCache;

    /**
     * Finds a view under the current root and remembers it; when getView is null it returns null
     * and caches nothing, so it only works between view creation and destruction.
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
     * Emptied rather than discarded, so the map can be reused after the view is created again.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Clearing after the superclass teardown keeps stale views from an old hierarchy from
        // being returned once a new view is created.
        clearViewCache();
    }
}
