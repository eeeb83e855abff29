/*
 * Drives the attendance screens end to end as the store manager and checks both what the pages
 * show and what the server's StandInState records. Every test starts from openAttendance(), moves
 * between tabs and bottom-navigation items, and finds the page the user sees through page(), which
 * walks down to the innermost visible fragment. Date dialogs and choice sheets are answered by
 * pickDate() and chooseInSheet(). Each ends by idling the main looper so the fragment's callbacks
 * have run before the next assertion. Network-backed results are awaited with waitUntil, while
 * toasts and stored records are read afterwards.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.fish.sharkapp.views.CameraActivity;
import com.fennovo.fish.sharkapp.views.CameraFrames;
import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.main.attendance.AttendanceFragment;
import com.fennovo.fish.sharkapp.views.main.attendance.RecordLeaveFragment;
import com.fennovo.fish.sharkapp.views.main.attendance.RecordPunchFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInState;

public class AttendanceTest extends AppTest {

    /**
     * Punches in with a camera frame, then checks that the morning punch is stored and shown both
     * on the punch page and in the 打卡记录 list. Native graphics mode makes the created Bitmap hold
     * real pixels, so the uploaded photo has bytes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void punchInWithSelfieThenTheDaysRecords() throws Exception {
        MainActivity main = openAttendance();
        View punch = page(main);
        waitUntil("today's punches", () -> "上班打卡".equals(text(punch, R.id.tv_title)));
        // A plain gray 800x600 frame is enough, because the test only checks that the uploaded
        // file is non-empty, never its content.
        Bitmap frame = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        CameraFrames.supply(frame);
        // The permission is granted before the tap so that the click goes straight to starting the
        // camera screen, which getNextStartedActivityForResult below relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        punch.findViewById(R.id.btn_punch).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        // The started activity is not actually run by Robolectric, so it is launched by hand with
        // the same intent.
        CameraActivity selfie = launch(CameraActivity.class, camera.intent);
        selfie.findViewById(R.id.btn_shut).performClick();
        waitUntil("the photo", selfie::isFinishing);
        // The camera's result is handed back manually, because nothing routes results between the
        // two activities.
        shadowOf(main).receiveResult(camera.intent, shadowOf(selfie).getResultCode(), shadowOf(selfie).getResultIntent());

        // The title switching from the morning to the evening punch is the sign that the punch
        // went through and the list was refreshed.
        waitUntil("the evening punch to be next", () -> "下班打卡".equals(text(punch, R.id.tv_title)));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        // The newest punch is the last element of the server's list.
        StandInState.Punch stored = server.state().punches().get(server.state().punches().size() - 1);
        assertEquals(1, stored.employeeId);
        assertEquals(0, stored.type);
        // Late is decided by comparing strings, which works because the times are zero-padded
        // HH:mm:ss. For example "09:12:30" sorts after "09:00:00", giving state 1, while
        // "08:59:59" gives 0.
        assertEquals(stored.checkingTime.compareTo("09:00:00") > 0 ? 1 : 0, stored.state);
        // The file key is the last path segment of the picture URL. For example
        // ".../files/abc.jpg" gives "abc.jpg".
        assertTrue(server.state().files().get(stored.picture.substring(stored.picture.lastIndexOf('/') + 1)).bytes.length > 0);
        String morning = "上班打卡" + (stored.state == 1 ? "（迟到打卡）" : "");
        View first = layOut(punch.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals(morning, text(first, R.id.tv_punch_type));
        assertEquals(stored.checkingTime, text(first, R.id.tv_punch_time));
        // Row 1 is the evening punch still to come, shown with its bare title.
        assertEquals("下班打卡", text(layOut(punch.findViewById(R.id.recyclerView)).getChildAt(1), R.id.tv_punch_type));

        // 统计 → 打卡记录: today's two punches as cards
        statistics(main, R.id.menu_id_statistics);
        page(main).findViewById(R.id.tv_record).performClick();
        waitUntil("the punch records", () -> shown(main) instanceof RecordPunchFragment);
        RecyclerView records = shown(main).requireView().findViewById(R.id.recyclerView);
        // The records load asynchronously; the count of two is today's morning punch plus the
        // pending evening one.
        waitUntil("today's records", () -> records.getAdapter().getItemCount() == 2);
        assertEquals("上班打卡" + (stored.state == 1 ? " (迟到打卡) " : ""), text(layOut(records).getChildAt(0), R.id.tv_punch_type));
        // The evening row carries the not-yet-punched suffix because only the morning punch
        // exists.
        assertEquals("下班打卡 (未打卡)", text(layOut(records).getChildAt(1), R.id.tv_punch_type));
    }

    /**
     * Submits a sick leave over three selected days and checks the shown duration, the stored
     * record and the approval it creates. It then checks that a second submission from the cleared
     * form is refused for lacking a type.
     */
    @Test
    public void leaveRequestShowsItsDurationAndIsStored() {
        MainActivity main = openAttendance();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling lets the tab switch finish, so page() returns the leave form rather than the
        // punch page.
        shadowOf(Looper.getMainLooper()).idle();
        View leave = page(main);
        assertEquals("提交请假", text(leave, R.id.btn_submit));
        leave.findViewById(R.id.tv_start_time).performClick();
        pickDate(2026, 12, 21);
        leave.findViewById(R.id.tv_end_time).performClick();
        pickDate(2026, 12, 23);
        // The form computes the duration itself once both dates are set; for 21 to 23 December it
        // must read 2.5, the same value later stored as burningTime.
        waitUntil("the duration", () -> "2.5".equals(text(leave, R.id.tv_duration)));
        leave.findViewById(R.id.tv_type).performClick();
        chooseInSheet("病假");
        assertEquals("病假", text(leave, R.id.tv_type));
        ((TextView) leave.findViewById(R.id.et_mark)).setText("发烧");
        leave.findViewById(R.id.btn_submit).performClick();

        waitUntil("the form to clear", () -> text(leave, R.id.tv_start_time).isEmpty());
        // Two toasts appear on success, so the first is checked with showedToast and the last with
        // getTextOfLatestToast.
        assertTrue(ShadowToast.showedToast("数据提交成功。"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        StandInState.LeaveRecord stored = server.state().leaves().get(server.state().leaves().size() - 1);
        // Type 1 is what choosing 病假 in the sheet stores.
        assertEquals(Integer.valueOf(1), stored.leaveType);
        assertTrue(stored.startTime.startsWith("2026-12-21"));
        assertTrue(stored.endTime.startsWith("2026-12-23"));
        assertEquals(2.5f, stored.burningTime, 0f);
        assertEquals("发烧", stored.auditRemark);
        assertFalse(stored.repairFlag);
        // the store manager gets it to decide
        StandInState.Approval approval = server.state().approvals().get(server.state().approvals().size() - 1);
        // Approval type 3 links to the leave through businessId, which must equal the stored
        // leave's id.
        assertEquals(3, approval.type);
        assertEquals(Long.valueOf(stored.id), approval.businessId);

        // the cleared form asks for a type again instead of sending the last one
        leave.findViewById(R.id.tv_start_time).performClick();
        pickDate(2026, 12, 28);
        leave.findViewById(R.id.tv_end_time).performClick();
        pickDate(2026, 12, 29);
        leave.findViewById(R.id.btn_submit).performClick();
        // Dates are set again but no type is chosen, so validation stops at the type.
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
        // The last stored leave is still the earlier one, proving the refused submit sent nothing.
        assertEquals(stored, server.state().leaves().get(server.state().leaves().size() - 1));
    }

    /**
     * Opens the statistics page, moves it to November and reads each statistic row as "name
     * value".
     */
    @Test
    public void monthlyStatisticsCountThePunchesAndLeavesOfTheMonth() {
        MainActivity main = openAttendance();
        statistics(main, R.id.menu_id_statistics);
        View stats = page(main);
        assertEquals("打卡记录", text(stats, R.id.tv_record));
        stats.findViewById(R.id.tv_date).performClick();
        // Only the year and month of the picked date matter here; the label becomes "2026-11".
        pickDate(2026, 11, 1);
        assertEquals("2026-11", text(stats, R.id.tv_date));
        RecyclerView list = stats.findViewById(R.id.recyclerView);
        // Rows load asynchronously, so the test waits for one known row before reading the whole
        // list.
        waitUntil("November's statistics", () -> rows(list).contains("事假 1.0天"));
        List<String> rows = rows(list);
        // These counts come from the server's seeded November data. The 1.0-day 事假 matches the
        // single leave of 2026-11-10 listed in leaveRecordsListMyLeaves.
        assertTrue(rows.toString(), rows.contains("考勤天数 3天"));
        assertTrue(rows.toString(), rows.contains("迟到 1次"));
        assertTrue(rows.toString(), rows.contains("早退 1次"));
        assertTrue(rows.toString(), rows.contains("病假 0.0天"));
    }

    /**
     * Lists the leave records from the statistics page opened while the leave tab is selected.
     */
    @Test
    public void leaveRecordsListMyLeaves() {
        MainActivity main = openAttendance();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The statistics page follows the selected tab, so after this switch its record link reads
        // 请假记录 instead of 打卡记录.
        shadowOf(Looper.getMainLooper()).idle();
        statistics(main, R.id.menu_id_statistics);
        assertEquals("请假记录", text(page(main), R.id.tv_record));
        page(main).findViewById(R.id.tv_record).performClick();
        waitUntil("the leave records", () -> shown(main) instanceof RecordLeaveFragment);
        RecyclerView list = shown(main).requireView().findViewById(R.id.recyclerView);
        // The list holds exactly the one seeded leave.
        waitUntil("my leave", () -> list.getAdapter().getItemCount() == 1);
        View leave = layOut(list).getChildAt(0);
        assertEquals("请假类型：事假", text(leave, R.id.tv_leave_type));
        assertEquals("请假时间：2026-11-10 -- 2026-11-10", text(leave, R.id.tv_leave_time));
        assertEquals("请假时长：1.0天", text(leave, R.id.tv_leave_duration));
        assertEquals("请假事由：家中有事", text(leave, R.id.tv_leave_mark));
    }

    /**
     * Files a forgotten evening punch for 1 December, then a second patch from the same form. It
     * checks the stored fields, the pending approval and that the form is cleared between the two.
     */
    @Test
    public void punchPatchRequestsAreStoredAndTheFormCleared() {
        MainActivity main = openAttendance();
        // Despite the helper's name, this taps the 补卡 item of the bottom navigation.
        statistics(main, R.id.menu_id_punch_patch);
        View patch = page(main);
        patch.findViewById(R.id.tv_date).performClick();
        pickDate(2026, 12, 1);
        assertEquals("2026-12-01", text(patch, R.id.tv_date));
        patch.findViewById(R.id.tv_type).performClick();
        chooseInSheet("下班");
        ((TextView) patch.findViewById(R.id.et_mark)).setText("忘记打卡");
        patch.findViewById(R.id.btn_submit).performClick();

        waitUntil("the form to clear", () -> text(patch, R.id.tv_date).isEmpty());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Both the label and the view's tag are reset, so the next submit must choose a type again
        // instead of resending the previous one.
        assertEquals("", text(patch, R.id.tv_type));
        assertNull(patch.findViewById(R.id.tv_type).getTag());
        StandInState.PunchPatch stored = server.state().punchPatches().get(0);
        // The month is stored as yyyyMM and the day separately, so 2026-12-01 becomes "202612" and
        // 1.
        assertEquals("202612", stored.month);
        assertEquals(1, stored.day);
        // 下班 is stored as type 1; the second patch shows 上班 as 0.
        assertEquals(1, stored.type);
        assertEquals("忘记打卡", stored.remark);
        StandInState.Approval approval = server.state().approvals().get(server.state().approvals().size() - 1);
        // Approval type 2 belongs to punch patches; state 0 is the state a new approval starts in.
        assertEquals(2, approval.type);
        assertEquals(0, approval.state);

        // a second patch in the same visit
        patch.findViewById(R.id.tv_date).performClick();
        pickDate(2026, 12, 2);
        patch.findViewById(R.id.tv_type).performClick();
        chooseInSheet("上班");
        patch.findViewById(R.id.btn_submit).performClick();
        // Waiting on the store's size, because the form cleared once already and its text cannot
        // signal this second submit.
        waitUntil("the second patch", () -> server.state().punchPatches().size() == 2);
        assertEquals(2, server.state().punchPatches().get(1).day);
        assertEquals(0, server.state().punchPatches().get(1).type);
    }

    /**
     * Submits the patch and leave forms with fields missing or reversed and checks each refusal
     * toast in the order the forms validate. It then checks that nothing new reached the server.
     */
    @Test
    public void formsRefuseMissingOrReversedFields() {
        MainActivity main = openAttendance();
        statistics(main, R.id.menu_id_punch_patch);
        View patch = page(main);
        // The patch form checks the date first, then the type.
        patch.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        patch.findViewById(R.id.tv_date).performClick();
        pickDate(2026, 12, 1);
        patch.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择补卡类型", ShadowToast.getTextOfLatestToast());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Switching to the leave tab keeps the patch page's earlier state irrelevant; page() now
        // returns the leave form.
        shadowOf(Looper.getMainLooper()).idle();
        View leave = page(main);
        leave.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        leave.findViewById(R.id.tv_start_time).performClick();
        pickDate(2026, 12, 21);
        leave.findViewById(R.id.tv_end_time).performClick();
        // An end date before the start is rejected as soon as it is picked, not at submit time,
        // and the end field is emptied.
        pickDate(2026, 12, 20);
        assertEquals("提交失败:结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(leave, R.id.tv_end_time));
        leave.findViewById(R.id.btn_submit).performClick();
        // Because the reversed end was cleared, submitting now fails on the missing end time.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().punchPatches().isEmpty());
        // The one leave is the seeded record, so no refused form stored anything.
        assertEquals(1, server.state().leaves().size());
    }

    /** Logs in as the store manager and taps 考勤打卡 (entrance 5) on the home screen. */
    private MainActivity openAttendance() {
        // The launch intent carries the login of the account with phone 13800000001.
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        tapTile(main, 4);
        // The fragment appears only after navigation completes, so the test waits for it before
        // idling.
        waitUntil("the attendance screen", () -> shown(main) instanceof AttendanceFragment);
        // The extra idle lets the attendance fragment's child pages attach, so page() can find a
        // visible child.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps an item of the bottom navigation of the shown tab. */
    private static void statistics(MainActivity main, int item) {
        // Starts from the page the user sees and goes up to its parent fragment, whose view holds
        // the bottom navigation of the current tab.
        View tab = visible(shown(main)).getParentFragment().requireView();
        ((BottomNavigationView) tab.findViewById(R.id.navigation_view)).setSelectedItemId(item);
        // Idling completes the fragment swap triggered by the selection before the caller reads
        // page().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the page the user sees: the innermost shown fragment. */
    private static View page(MainActivity main) {
        // For example, on the attendance screen this skips the tab's container fragment and
        // returns the punch or leave form inside it.
        return visible(shown(main)).requireView();
    }

    /**
     * Descends through child fragment managers, taking the first child that is not hidden and has
     * a view. It returns the fragment itself when no child qualifies, which ends the recursion.
     */
    private static Fragment visible(Fragment fragment) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            // Hidden or viewless children are skipped, because tab containers keep their other
            // pages attached but hidden.
            if (!child.isHidden() && child.getView() != null) {
                return visible(child);
            }
        }
        return fragment;
    }

    /** Sets the day in the date dialog and confirms it. */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so December (12) is passed as 11.
        dialog.updateDate(year, month - 1, day);
        // Confirming through the positive button fires the dialog's date listener, which updates
        // the form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks a labelled entry in the latest dialog's sheet by tapping its nearest clickable
     * ancestor.
     */
    private static void chooseInSheet(String item) {
        // The sheet's entries may arrive after the dialog opens, so the test waits until the label
        // appears in its view tree.
        waitUntil("the sheet", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item) != null);
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        // The found view is the label; the click listener sits on an enclosing row, so the walk
        // climbs to the first clickable parent.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each statistic as "name value". */
    private static List<String> rows(RecyclerView list) {
        // Each row pairs the tv_title and tv_value texts with one space, for example "迟到 1次".
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = layOut(list).getChildAt(i);
            // The rows are laid out first so that the child at index i exists for every adapter
            // position.
            out.add(text(r, R.id.tv_title) + " " + text(r, R.id.tv_value));
        }
        return out;
    }
}
