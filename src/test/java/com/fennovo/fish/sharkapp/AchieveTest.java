/*
 * Logs in as the manager, opens grid tile 6 and checks the performance screen against figures
 * computed from the server's state, so the test follows the current month rather than fixed
 * numbers. Amounts are kept in cents and shown in yuan: the manager's target of 600000 appears as
 * 6000.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.main.achieve.AchieveColleagueFragment;
import com.fennovo.fish.sharkapp.views.main.achieve.AchieveFragment;

import org.junit.Test;

import java.time.YearMonth;

/** 我的业绩 from the home grid: this month's figures against the target, and the colleagues' ranking. */
public class AchieveTest extends AppTest {
    @Test
    public void monthFiguresAgainstTheTarget() {
        MainActivity main = openAchieve();
        View screen = shown(main).requireView();
        // Waiting on the target text ensures the screen has its data before the other fields are
        // read.
        waitUntil("the figures", () -> "6000".equals(text(main, R.id.tv_performance_month)));
        // the manager's paid sales orders of this month; the seed's are today's and yesterday's
        long paid = paidThisMonth(1);
        assertEquals(String.valueOf(paid / 100), text(main, R.id.tv_performance_complete));
        assertEquals(String.valueOf((600000 - paid) / 100), text(main, R.id.tv_performance_left));
        // For example, paid = 180000 gives 1800 done, 4200 left, 30.00% here, 18.00% for the store
        // and a progress of 30, since the bar takes the truncated int.
        assertEquals(String.format("%.2f%%", paid * 100f / 600000), text(main, R.id.tv_complete_rate));
        // the store's target is every employee's; only the manager has sold
        assertEquals(String.format("%.2f%%", paid * 100f / 1000000), text(main, R.id.tv_store_complete_rate));
        assertEquals((int) (paid * 100f / 600000), ((ProgressBar) screen.findViewById(R.id.psb_complete_rate)).getProgress());
    }

    @Test
    public void colleaguesRankedByCompletion() {
        MainActivity main = openAchieve();
        main.findViewById(R.id.btn_other).performClick();
        waitUntil("the colleagues", () -> shown(main) instanceof AchieveColleagueFragment);
        RecyclerView list = shown(main).requireView().findViewById(R.id.recyclerView);
        waitUntil("the ranking", () -> list.getAdapter().getItemCount() == 4);
        // Measuring and laying out give the list a size so that its rows exist. The rows come in
        // ranking order, and the third colleague has sold nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("张晓燕", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(String.format("%.2f%%", paidThisMonth(1) * 100f / 600000),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("0.00%", ((TextView) list.getChildAt(2).findViewById(R.id.tv_rate)).getText().toString());
    }

    private MainActivity openAchieve() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        // Position 6 is entrance id 7.
        tapTile(main, 6);
        waitUntil("the performance screen", () -> shown(main) instanceof AchieveFragment);
        return main;
    }

    private long paidThisMonth(long employeeId) {
        // YearMonth prints as YYYY-MM, and the added dash makes the prefix match only that month's
        // dates. On the first of a month the seeded order from yesterday drops out, which a fixed
        // sum could not follow.
        String month = YearMonth.now() + "-";
        return server.state().orders().stream()
                .filter(o -> o.employeeId == employeeId && o.orderType == 0 && o.state == 1 && o.createTime.startsWith(month))
                .mapToLong(o -> o.payAmount).sum();
    }
}
