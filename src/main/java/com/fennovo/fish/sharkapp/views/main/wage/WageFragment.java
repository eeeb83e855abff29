/*
 * Shows one employee's wage breakdown for a month. On view creation it wires the back and date
 * buttons, requests the current month's figures, titles the page with that month, and shows the
 * stored name and position. loadWage asks the WageService endpoint for an employee id and a yyyyMM
 * month string. A successful reply goes through bindWage to showWageDetails, which writes each
 * amount and its tag text into the layout. A failed call or an unsuccessful reply shows a toast
 * and resets the amounts through clearStatistics. All view lookups go through findCachedView,
 * whose cache onDestroyView empties.
 */
package com.fennovo.fish.sharkapp.views.main.wage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import app.util.UiHelpers;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.base.BaseResp;
import app.network.client.ApiClient;
import app.data.session.UserInfoStore;
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp;
import com.fennovo.fish.sharkapp.models.resps.WageResp;
import app.ui.fragment.StatusBarFragment;
import app.wage.ui.WageDateListener;

import app.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.navigation.Navigation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.Date;
import java.util.HashMap;

/**
 * 个人工资明细页面
 */
public final class WageFragment extends StatusBarFragment {

    @Override public boolean isLightStatusBar() { return true; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wage, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper adds a left back button to the top bar, and the handler given to
        // clickWithTrigger pops the navigation back stack found from this fragment's view.
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) findCachedView(ViewIds.topBar), "topBar", R.drawable.btn_back_black, R.id.topBarBack, "topBar.topBar.addLeftIma…k_black, R.id.topBarBack)"), new Function1<View, Unit>() {
            @Override public Unit invoke(View it) {
                Navigation.findNavController(view).navigateUp();
                return Unit.INSTANCE;
            }
        });
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addRightImageButton(R.drawable.ic_date, R.id.topBarMenuId).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view2) {
                // The right-hand date icon opens the year and month picker that showDatePicker
                // builds for this fragment.
                WageFragment.showDatePicker(WageFragment.this);
            }
        });
        // One Date object feeds both the request month and the title, so on first display the
        // loaded month and the title refer to the same month.
        Date currentDate = new Date();
        Context context = view.getContext();
        // The month is formatted as yyyyMM, four year digits then a two-digit month, and
        // fetchMonthInfo sends that string unchanged as the month query parameter.
        loadWage(context, Extensions.format(currentDate, "yyyyMM"));

        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle(Extensions.format(currentDate, "yyyy年MM月") + "工资明细");

        UserInfoStore userInfoStore = UserInfoStore.INSTANCE;
        Context context2 = view.getContext();
        // Name and position come from the locally stored base info, not from the wage reply;
        // loadWage takes the employee id from the same store.
        BaseInfoResp baseInfo = userInfoStore.loadBaseInfo(context2);
        TextView tv_name = (TextView) findCachedView(ViewIds.tv_name);
        tv_name.setText(baseInfo.getName() + " · " + baseInfo.getPositionName());
    }

    /**
     * This method is static and takes the fragment as a parameter, and the picker's context comes
     * from that fragment, so the fragment must be attached when this runs.
     */
    public static final void showDatePicker(final WageFragment wageFragment) {
        Context context = wageFragment.getContext();
        // The listener receives the fragment, so whatever it does with the picked year and month
        // is applied to this instance.
        WageDateListener wageDateListener = new WageDateListener(wageFragment);
        PickerOptions pickerConfig = new PickerOptions(2);
        pickerConfig.context = context;
        pickerConfig.timeSelectListener = wageDateListener;
        // The line spacing multiplier and the three visible items only change how the wheel looks;
        // they do not restrict which dates can be chosen.
        pickerConfig.lineSpacingMultiplier = 3.0f;
        // Only the first two columns (year and month) are shown.
        boolean[] types = {true, true, false, false, false, false};
        pickerConfig.type = types;
        pickerConfig.itemsVisibleCount = 3;
        new TimePickerView(pickerConfig).show();
    }

    /**
     * Writes a reply into the layout. A null reply returns at once and leaves every view as it
     * was, including amounts from an earlier month.
     */
    public final void showWageDetails(WageResp wageResp) {
        if (wageResp == null) {
            return;
        }
        // Amounts are shown divided by 100.
        TextView tv_basic = (TextView) findCachedView(ViewIds.tv_basic);
        Long basic = wageResp.getBasicWage();
        // str starts as the "0" fallback for missing amounts. Nothing before the total reassigns
        // it, so the total also falls back to "0".
        String str = "0";
        // Integer division drops the remainder: a stored 123456 shows as 1234, and 99 shows as 0.
        tv_basic.setText(basic == null ? str : String.valueOf(basic.longValue() / 100));
        TextView tv_synthesize = (TextView) findCachedView(ViewIds.tv_synthesize);
        Long synthesize = wageResp.getSynthesizeWage();
        tv_synthesize.setText(synthesize == null ? str : String.valueOf(synthesize.longValue() / 100));
        TextView tv_full = (TextView) findCachedView(ViewIds.tv_full);
        Long full = wageResp.getAllTsutomuWage();
        tv_full.setText(full == null ? str : String.valueOf(full.longValue() / 100));
        TextView tv_compliance = (TextView) findCachedView(ViewIds.tv_compliance);
        Long compliance = wageResp.getComplianceWage();
        tv_compliance.setText(compliance == null ? str : String.valueOf(compliance.longValue() / 100));
        TextView tv_performance = (TextView) findCachedView(ViewIds.tv_performance);
        Long performance = wageResp.getPerformanceWage();
        tv_performance.setText(performance == null ? str : String.valueOf(performance.longValue() / 100));
        TextView tv_manage = (TextView) findCachedView(ViewIds.tv_manage);
        Long manage = wageResp.getManageWage();
        tv_manage.setText(manage == null ? str : String.valueOf(manage.longValue() / 100));
        TextView tv_retail = (TextView) findCachedView(ViewIds.tv_retail);
        Long retail = wageResp.getRetailWage();
        tv_retail.setText(retail == null ? str : String.valueOf(retail.longValue() / 100));
        TextView tv_other = (TextView) findCachedView(ViewIds.tv_other);
        Long other = wageResp.getOtherWage();
        tv_other.setText(other == null ? str : String.valueOf(other.longValue() / 100));
        TextView tv_total = (TextView) findCachedView(ViewIds.tv_total);
        // The amount and the 元 suffix are appended to the builder the helper returns, so a stored
        // total of 250000 contributes 2500元.
        StringBuilder totalBuilder = UiHelpers.startBuilderFromText(tv_total, "tv_total", "合计：");
        Long total = wageResp.getTotalWage();
        // A null total keeps str at "0", which is the same value clearStatistics shows.
        if (total != null) {
            str = String.valueOf(total.longValue() / 100);
        }
        totalBuilder.append(str).append('元');
        tv_total.setText(totalBuilder.toString());
        // Each tag is written only when its text is present. A null tag keeps whatever the view
        // already held, so a tag from another month can stay visible.
        String fullTag = wageResp.getAllTsutomuInfo();
        if (fullTag != null) {
            TextView tv_full_tag = (TextView) findCachedView(ViewIds.tv_full_tag);
            tv_full_tag.setText(fullTag);
        }
        String complianceTag = wageResp.getComplianceInfo();
        if (complianceTag != null) {
            TextView tv_compliance_tag = (TextView) findCachedView(ViewIds.tv_compliance_tag);
            tv_compliance_tag.setText(complianceTag);
        }
        String performanceTag = wageResp.getPerformanceInfo();
        if (performanceTag != null) {
            TextView tv_performance_tag = (TextView) findCachedView(ViewIds.tv_performance_tag);
            tv_performance_tag.setText(performanceTag);
        }
        String manageTag = wageResp.getManageInfo();
        if (manageTag != null) {
            TextView tv_manage_tag = (TextView) findCachedView(ViewIds.tv_manage_tag);
            tv_manage_tag.setText(manageTag);
        }
        String retailTag = wageResp.getRetailInfo();
        if (retailTag != null) {
            TextView tv_retail_tag = (TextView) findCachedView(ViewIds.tv_retail_tag);
            tv_retail_tag.setText(retailTag);
        }
        String orderTag = wageResp.getOtherInfo();
        if (orderTag != null) {
            TextView tv_order_tag = (TextView) findCachedView(ViewIds.tv_order_tag);
            tv_order_tag.setText(orderTag);
        }
    }

    /**
     * Resets the eight amount views to "0" and the total to zero yuan, and leaves the tag views
     * unchanged. The view must exist, because findCachedView returns null otherwise; both callers
     * check getView first.
     */
    public static final void clearStatistics(WageFragment fragment) {
        TextView tv_basic = (TextView) fragment.findCachedView(ViewIds.tv_basic);
        tv_basic.setText("0");
        TextView tv_synthesize = (TextView) fragment.findCachedView(ViewIds.tv_synthesize);
        tv_synthesize.setText("0");
        TextView tv_full = (TextView) fragment.findCachedView(ViewIds.tv_full);
        tv_full.setText("0");
        TextView tv_compliance = (TextView) fragment.findCachedView(ViewIds.tv_compliance);
        tv_compliance.setText("0");
        TextView tv_performance = (TextView) fragment.findCachedView(ViewIds.tv_performance);
        tv_performance.setText("0");
        TextView tv_manage = (TextView) fragment.findCachedView(ViewIds.tv_manage);
        tv_manage.setText("0");
        TextView tv_retail = (TextView) fragment.findCachedView(ViewIds.tv_retail);
        tv_retail.setText("0");
        TextView tv_other = (TextView) fragment.findCachedView(ViewIds.tv_other);
        tv_other.setText("0");
        TextView tv_total = (TextView) fragment.findCachedView(ViewIds.tv_total);
        tv_total.setText("合计：0元");
    }

    /**
     * Static entry point that forwards to showWageDetails; the response callback uses it to bind a
     * successful reply.
     */
    public static final void bindWage(WageFragment fragment, WageResp wage) {
        fragment.showWageDetails(wage);
    }

    /**
     * Sends the request asynchronously with the stored employee id and the given month. Retrofit
     * delivers the callbacks on the Android main thread, where the views are updated.
     */
    public final void loadWage(final Context context, String month) {
        ApiClient.getInstance().create(WageService.class).fetchMonthInfo(UserInfoStore.INSTANCE.loadBaseInfo(context).getId(), month).enqueue(new Callback<BaseResp<WageResp>>() {

            @Override
            public void onFailure(Call<BaseResp<WageResp>> call, Throwable t) {
                // The view may be destroyed while the request is in flight. findCachedView would
                // then return null and setText would fail, so the callback stops here.
                if (getView() == null) return;
                // The toast uses the context captured when loadWage was called, not a context
                // looked up now.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                clearStatistics(WageFragment.this);
            }

            @Override
            public void onResponse(Call<BaseResp<WageResp>> call, Response<BaseResp<WageResp>> response) {
                if (getView() == null) return;
                // A null body, as Retrofit gives for a non-2xx status, changes nothing on screen:
                // no toast and no reset.
                BaseResp<WageResp> it = response.body();
                if (it != null) {
                    // Only a reply whose isSuccess is true gets bound. Its data can still be null,
                    // and showWageDetails then ignores it.
                    if (it.isSuccess()) {
                        bindWage(WageFragment.this, it.getData());
                    } else {
                        // The server message is shown and the amounts are reset, so figures from
                        // another month do not stay on screen.
                        Toast.makeText(context, it.getMsg(), Toast.LENGTH_SHORT).show();
                        clearStatistics(WageFragment.this);
                    }
                }
            }
        });
    }

    /** Looks up a view of the fragment's layout by id and caches it until the cache is cleared. */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A cached null counts as a miss, so an id that is absent from the layout is searched
        // again on every call.
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is destroyed, there is nothing to search, so the
            // method returns null and caches nothing.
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
        // Clearing here stops the next view instance from receiving views that belong to the
        // destroyed layout.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Keyed by view id, and holds views of the current layout only, from their first lookup until
     * onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Retrofit interface for GET employeeMonthSalary/findMonthInfo, with employeeId and month sent
     * as query parameters and the wage wrapped in BaseResp.
     */
    public interface WageService {
        @GET("employeeMonthSalary/findMonthInfo")
        Call<BaseResp<WageResp>> fetchMonthInfo(@Query("employeeId") long employeeId, @Query("month") String month);
    }
}
