/*
 * Binds rows of the approval list. Each row shows a creation time, a title built from the employee
 * name and audit name, and a state label. It also shows a detail line whose content depends on the
 * approval type. For most detail types, the JSON in businessInfo is parsed with one lazily built
 * Gson into a type-specific class. The time and client label arrays are loaded once in the
 * constructor and indexed by values from that parsed data.
 */
package com.fennovo.fish.sharkapp.views.main.approval;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.Approvals;
import com.fennovo.fish.sharkapp.models.resps.ClientAuditInfo;
import com.fennovo.fish.sharkapp.models.resps.EmployeeInfo;
import com.fennovo.fish.sharkapp.models.resps.LeaveAuditInfo;
import com.fennovo.fish.sharkapp.models.resps.OrderAuditInfo;
import com.fennovo.fish.sharkapp.models.resps.PunchAuditInfo;
import app.adapter.BaseListAdapter;
import app.util.UiHelpers;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ApprovalAdapter extends BaseListAdapter {
    public static final KProperty[] delegatedProperties;
    /**
     * One Gson per adapter, built by GsonFactory on the first getGson call and reused for every
     * row.
     */
    public final Lazy gson = LazyKt.lazy(GsonFactory.INSTANCE);
    /**
     * Labels from the time_type array, indexed by the leave start and end types.
     */
    public final String[] timeTypes;
    /**
     * Labels from the clients_type array, indexed by client level minus one.
     */
    public final String[] clientTypes;

    // Metadata of the lazily created Gson property
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApprovalAdapter.class), "gson", "getGson()Lcom/google/gson/Gson;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public ApprovalAdapter(Context context) {
        super();
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        // Both arrays are read once here, so binding a row does no resource lookups.
        String[] stringArray = context.getResources().getStringArray(R.array.time_type);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr…gArray(R.array.time_type)");
        timeTypes = stringArray;
        String[] stringArray2 = context.getResources().getStringArray(R.array.clients_type);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "context.resources.getStr…ray(R.array.clients_type)");
        clientTypes = stringArray2;
    }

    public void bindApproval(BaseListAdapter.ViewHolder holder, Approvals approvals) {
        String absentName = null;
        if (holder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        if (approvals == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
        ((TextView) holder.findView(R.id.tv_create_time)).setText(String.valueOf(approvals.getCreateTime()));
        TextView titleView = (TextView) holder.findView(R.id.tv_title);
        TextView stateView = (TextView) holder.findView(R.id.tv_state);
        StringBuilder titleBuilder = new StringBuilder();
        EmployeeInfo employeeInfo = approvals.getEmployeeInfo();
        // When employee info is missing, appending the null String writes the text "null" ahead of
        // the fixed suffix.
        titleView.setText(titleBuilder.append(employeeInfo != null ? employeeInfo.getName() : absentName).append(" 发起的")
                .append(approvals.getAuditName()).toString());
        String stateText;
        // Any state above 0 shows the label: 1 means approved and any other positive value means
        // rejected. 0 or below hides the view.
        if (approvals.getState() > 0) {
            stateView.setVisibility(View.VISIBLE);
            stateText = approvals.getState() == 1 ? "审批状态：审批通过" : "审批状态：审批拒绝";
        } else {
            stateView.setVisibility(View.GONE);
            stateText = "";
        }
        stateView.setText(stateText);
        TextView timeView = (TextView) holder.findView(R.id.tv_time);
        // a recycled row may come with the view hidden by a type without a time line
        timeView.setVisibility(View.VISIBLE);
        // type is a boxed Integer, so every test checks for null before intValue. Type 1 skips
        // every detail branch and goes straight to hiding the time view.
        Integer type = approvals.getType();
        if (type == null || type.intValue() != 1) {
            StringBuilder detailBuilder;
            String detail;
            if (type != null && type.intValue() == 2) {
                // Type 2 parses businessInfo as punch info and shows the checking type, a space
                // and the audit name.
                PunchAuditInfo punchInfo = getGson().fromJson(approvals.getBusinessInfo(), PunchAuditInfo.class);
                detailBuilder = new StringBuilder();
                detailBuilder.append(punchInfo.getCheckingType());
                detailBuilder.append(' ');
                detail = punchInfo.getAuditName();
                // appendToView gets the builder, the last piece and the target view; returning
                // straight after keeps the time view visible.
                UiHelpers.appendToView(detailBuilder, detail, timeView);
                return;
            }
            if (type == null || type.intValue() != 3) {
                // Types 4, 5 and 6 share the leave layout: the leave type name and a fixed label,
                // then the start time and label, a dash, and the end time and label. Start and end
                // types index timeTypes directly, so each must lie within the array or the access
                // throws.
                if (type != null && type.intValue() == 4 || type != null && type.intValue() == 5
                        || type != null && type.intValue() == 6) {
                    LeaveAuditInfo leaveInfo = getGson().fromJson(approvals.getBusinessInfo(), LeaveAuditInfo.class);
                    detailBuilder = new StringBuilder();
                    detailBuilder.append(leaveInfo.getLeaveTypeName());
                    detailBuilder.append("时间：");
                    detailBuilder.append(leaveInfo.getStartTime());
                    detailBuilder.append(' ');
                    detailBuilder.append(timeTypes[leaveInfo.getStartType()]);
                    detailBuilder.append(" - ");
                    detailBuilder.append(leaveInfo.getEndTime());
                    detailBuilder.append(' ');
                    detail = timeTypes[leaveInfo.getEndType()];
                    UiHelpers.appendToView(detailBuilder, detail, timeView);
                    return;
                }
                if (type != null && type.intValue() == 7) {
                    OrderAuditInfo orderInfo = getGson().fromJson(approvals.getBusinessInfo(), OrderAuditInfo.class);
                    // Type 7 shows a fixed prefix followed by the order number.
                    detailBuilder = UiHelpers.newBuilder("订单编号：");
                    detail = orderInfo.getOrderSn();
                    UiHelpers.appendToView(detailBuilder, detail, timeView);
                    return;
                }
                if (type != null && type.intValue() == 8) {
                    ClientAuditInfo clientInfo = getGson().fromJson(approvals.getBusinessInfo(), ClientAuditInfo.class);
                    detailBuilder = new StringBuilder();
                    detailBuilder.append(clientInfo.getName());
                    detailBuilder.append(' ');
                    // Levels count from 1: level 1 reads clientTypes[0] and level 3 reads
                    // clientTypes[2], while level 0 gives index -1 and throws.
                    detail = clientTypes[clientInfo.getLevelType() - 1];
                    UiHelpers.appendToView(detailBuilder, detail, timeView);
                    return;
                }
                // A null type, or any type outside 1 to 9, returns and leaves the time view's text as
                // it was.
                if (type == null || type.intValue() != 9) {
                    return;
                }
            }
        }
        // Types 1, 3 and 9 show no time detail
        timeView.setVisibility(View.GONE);
    }

    @Override
    public void bindItem(BaseListAdapter.ViewHolder holder, int position, Object item) {
        // Every item is cast to Approvals; an item of another type throws ClassCastException.
        bindApproval(holder, (Approvals) item);
    }

    @Override
    public int getLayoutRes(int viewType) {
        // Every row uses the same layout, whatever the view type.
        return R.layout.item_approval_list;
    }

    public final Gson getGson() {
        // After the first call builds the Gson, each later call returns that same instance.
        Lazy lazy = this.gson;
        KProperty property = delegatedProperties[0];
        return (Gson) lazy.getValue();
    }
}
