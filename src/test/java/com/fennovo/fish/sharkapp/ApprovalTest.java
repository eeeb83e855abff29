/*
 * Logs in as the manager, opens grid tile 5 and works through the approval screen's two tab pages,
 * checking both the rows shown and the server's state afterwards. The first page lists four seeded
 * pending requests, and deciding one removes it. That page's view is rebuilt on the way back, so
 * childList is called again to get the new list instead of reusing the old RecyclerView.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.SplashActivity;
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalApplyFragment;
import com.fennovo.fish.sharkapp.views.main.approval.ApprovalFragment;
import com.fennovo.fish.sharkapp.views.main.sales.OrderDetailFragment;
import com.fennovo.fish.sharkapp.views.training.TrainingReadyFragment;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInState;

/** 审批管理 from the home grid: deciding the store's requests, and the requests one has made. */
public class ApprovalTest extends AppTest {
    @Test
    public void managerApprovesThePendingOnboarding() {
        MainActivity main = openApprovals();
        RecyclerView list = childList(main);
        // Row 0 is the onboarding request of the employee who logs in at the end of this test.
        waitUntil("the pending approvals", () -> list.getAdapter().getItemCount() == 4);
        View row = layOut(list).getChildAt(0);
        assertEquals("钱待审 发起的入职申请", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        waitUntil("the approval detail", () -> shown(main) instanceof ApprovalApplyFragment);
        View detail = shown(main).requireView();
        // The detail rows fill in after the request answers, so the test waits for two rows before
        // comparing name and role.
        waitUntil("the rows", () -> details(detail).size() == 2);
        assertEquals(List.of("钱待审", "店员"), details(detail));

        detail.findViewById(R.id.tv_agree).performClick();
        waitUntil("back at the list", () -> shown(main) instanceof ApprovalFragment);
        StandInState.Employee employee = server.state().employeeByPhone("13800000003");
        // Approving sets both the employee's auditState and the approval's state to 1.
        assertEquals(1, employee.auditState);
        assertEquals(1, server.state().approvals().get(0).state);
        RecyclerView again = childList(main);
        waitUntil("the ones still pending", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);

        // the new employee now gets past the audit, into the job training
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().clear().commit();
        // With the user preferences cleared, the launcher finds no stored token and shows the
        // login form. The approved employee's login then routes into nav_training, whose first
        // screen is TrainingReadyFragment.
        SplashActivity splash = launch(SplashActivity.class, null);
        submitLogin(splash, "13800000003", "123456");
        waitUntil("the training intro", () -> shown(splash) instanceof TrainingReadyFragment);
    }

    @Test
    public void anApprovedOrderLeavesAuditAndAnApprovedClientIsActiveAtThePickedLevel() {
        MainActivity main = openApprovals();
        RecyclerView list = childList(main);
        waitUntil("the pending approvals", () -> list.getAdapter().getItemCount() == 4);
        // Row 1 is the order audit for SO0006.
        View row = layOut(list).getChildAt(1);
        assertEquals("林店员 发起的订单审核", text(row, R.id.tv_title));
        assertEquals("订单编号：SO0006", text(row, R.id.tv_time));
        row.performClick();
        waitUntil("the approval detail", () -> shown(main) instanceof ApprovalApplyFragment);
        // tap climbs from the 订单详情 text to the clickable row around it.
        tap(shown(main).requireView(), "订单详情");
        waitUntil("the order detail", () -> shown(main) instanceof OrderDetailFragment
                && text(shown(main).requireView(), R.id.tv_order_number).equals("订单编号：SO0006"));
        assertEquals("订单总价：180", text(shown(main).requireView(), R.id.tv_order_price));
        // Back returns to the approval detail, whose view is recreated, hence the wait for a
        // non-null view.
        main.onBackPressed();
        waitUntil("the approval detail again", () -> shown(main) instanceof ApprovalApplyFragment && shown(main).getView() != null);
        shown(main).requireView().findViewById(R.id.tv_agree).performClick();
        waitUntil("back at the list", () -> shown(main) instanceof ApprovalFragment);
        StandInState.Order order = server.state().orders().get(0);
        // Approval leaves the order with auditType 0 and auditState 1.
        assertEquals(0, order.auditType);
        assertEquals(1, order.auditState);

        RecyclerView again = childList(main);
        waitUntil("the ones still pending", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        // With the order request gone, the client request has moved up into row 1.
        layOut(again).getChildAt(1).performClick();
        waitUntil("the client approval", () -> shown(main) instanceof ApprovalApplyFragment);
        View detail = shown(main).requireView();
        waitUntil("the rows", () -> details(detail).size() == 3);
        // The rows hold name, phone and requested type, top down.
        assertEquals(List.of("吴新", "13900000005", "零售客户"), details(detail));
        tap(detail, "客户类型");
        // The type picker is a dialog, and 老客户 is tapped in its window; the test expects the
        // server to store this choice as levelType 3.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "老客户");
        detail.findViewById(R.id.tv_agree).performClick();
        waitUntil("back at the list", () -> shown(main) instanceof ApprovalFragment);
        // Index 4 is the seeded client this request was for, now active with state 1.
        StandInState.Customer client = server.state().customers().get(4);
        assertEquals(1, client.state);
        assertEquals(3, client.levelType);
    }

    @Test
    public void myRequestsSplitIntoPendingAndDecided() {
        MainActivity main = openApprovals();
        ((TabLayout) shown(main).requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 holds one's own requests. Its page fragment appears only after selection, so the
        // wait is for a second child fragment.
        waitUntil("the second page", () -> shown(main).getChildFragmentManager().getFragments().size() == 2);
        Fragment mine = shown(main).getChildFragmentManager().getFragments().get(1);
        waitUntil("my pending request", () -> mine.getView() != null
                && ((RecyclerView) mine.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        RecyclerView list = mine.requireView().findViewById(R.id.recyclerView);
        View pending = layOut(list).getChildAt(0);
        assertEquals("张晓燕 发起的补卡申请", ((TextView) pending.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("上班 补卡申请", ((TextView) pending.findViewById(R.id.tv_time)).getText().toString());
        // A pending row hides tv_state and shows its subject in tv_time.
        assertEquals(View.GONE, pending.findViewById(R.id.tv_state).getVisibility());

        ((QMUITabSegment) mine.requireView().findViewById(R.id.tab_segment)).selectTab(1);
        // Segment 1 lists the decided requests. The same list reloads, so the wait is for the
        // first title to change.
        waitUntil("my decided request", () -> "张晓燕 发起的离职申请".equals(
                ((TextView) layOut(list).getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));
        View decided = layOut(list).getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("审批状态：审批拒绝", ((TextView) decided.findViewById(R.id.tv_state)).getText().toString());
        // A decided row shows the outcome in tv_state and hides tv_time.
        assertEquals(View.GONE, decided.findViewById(R.id.tv_time).getVisibility());

        // back on 待审批 the reused row shows the punch line again
        ((QMUITabSegment) mine.requireView().findViewById(R.id.tab_segment)).selectTab(0);
        waitUntil("my pending request again", () -> "张晓燕 发起的补卡申请".equals(
                ((TextView) layOut(list).getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));
        assertEquals(View.VISIBLE, layOut(list).getChildAt(0).findViewById(R.id.tv_time).getVisibility());
    }

    private MainActivity openApprovals() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        tapTile(main, 5);
        waitUntil("the approval center", () -> shown(main) instanceof ApprovalFragment);
        return main;
    }

    private static RecyclerView childList(MainActivity main) {
        // Waits until page 0 exists and has a view, so findViewById has something to search.
        waitUntil("the list page", () -> shown(main).getChildFragmentManager().getFragments().size() > 0
                && shown(main).getChildFragmentManager().getFragments().get(0).getView() != null);
        return shown(main).getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerView);
    }

    /** The detail texts of the detail screen's rows, top down. */
    private static List<String> details(View root) {
        List<String> out = new ArrayList<>();
        collect(root.findViewById(R.id.group), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof QMUICommonListItemView) {
            // String.valueOf turns a missing detail text into "null" instead of failing.
            out.add(String.valueOf(((QMUICommonListItemView) v).getDetailText()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are visited in order, so the rows come out top down.
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
