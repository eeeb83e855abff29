/*
 * Checks two screens of the logged-in home screen. One is the wage page, which loads this month's
 * figures and reloads when another month is picked, showing zeros and a toast for a month with no
 * record. The other is the school banner, which opens a page embedding a WebView pointed at the
 * server's course list with a token.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.main.SchoolFragment;
import com.fennovo.fish.sharkapp.views.main.wage.WageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

/** 我的工资 (entrance 8) and 海豚商学院 (the banner), as 13800000001. */
public class WageSchoolTest extends AppTest {
    @Test
    public void wageShowsThisMonthThenThePickedMonthsOrNone() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        // Tile index 7, counted from zero, is the eighth entrance.
        tapTile(main, 7);
        waitUntil("the wage page", () -> shown(main) instanceof WageFragment);
        // The figures arrive after the page appears, so the wait is on the basic wage value
        // itself.
        waitUntil("this month's figures", () -> "3000".equals(text(main, R.id.tv_basic)));
        assertEquals("张晓燕 · 店长", text(main, R.id.tv_name));
        assertEquals("1250", text(main, R.id.tv_performance));
        assertEquals("99", text(main, R.id.tv_other));
        assertEquals("合计：6600元", text(main, R.id.tv_total));
        assertEquals("完成率105%", text(main, R.id.tv_performance_tag));

        // Months are taken relative to the current date, so the test keeps working whatever day it
        // runs on.
        YearMonth last = YearMonth.now().minusMonths(1);
        pickMonth(main, last);
        waitUntil("last month's figures", () -> "900".equals(text(main, R.id.tv_performance)));
        assertEquals("合计：5500元", text(main, R.id.tv_total));
        assertEquals("缺勤1天", text(main, R.id.tv_full_tag));

        // Six months back has no wage record: every figure resets to 0 and a toast names the
        // month.
        pickMonth(main, YearMonth.now().minusMonths(6));
        waitUntil("the zeroed figures", () -> "0".equals(text(main, R.id.tv_basic)));
        assertEquals("合计：0元", text(main, R.id.tv_total));
        // YearMonth prints as year-month with a hyphen, and removing the hyphen gives the
        // six-digit year-and-month form the toast uses.
        assertEquals("暂无" + YearMonth.now().minusMonths(6).toString().replace("-", "") + "的工资明细", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schoolBannerLoadsTheCourseList() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        // The banner is tapped only once the home menu has loaded at least nine entries.
        waitUntil("the home menu", () -> ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 9);
        main.findViewById(R.id.iv_banner).performClick();
        waitUntil("the school page", () -> shown(main) instanceof SchoolFragment);
        FrameLayout container = shown(main).requireView().findViewById(R.id.web_container);
        // The WebView is added to the container after the fragment is shown, so the test waits for
        // it.
        waitUntil("the web view", () -> container.getChildCount() == 1);
        String url = shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
        // The URL must begin at the server's base URL and carry a token query parameter.
        assertTrue(url, url.startsWith(server.baseUrl() + "web/businessList?token="));
    }

    /** Taps the month button and sets the picker's date to the first of the month. */
    private static void pickMonth(MainActivity main, YearMonth month) {
        main.findViewById(R.id.topBarMenuId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so one is subtracted; the day is irrelevant to a
        // monthly page and is set to 1.
        dialog.updateDate(month.getYear(), month.getMonthValue() - 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper runs the work posted by the confirm click before the title is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The title shows the month zero-padded to two digits, so month 3 appears as "03".
        assertEquals(month.getYear() + "年" + String.format("%02d", month.getMonthValue()) + "月工资明细",
                ((com.qmuiteam.qmui.widget.QMUITopBarLayout) main.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
    }
}
