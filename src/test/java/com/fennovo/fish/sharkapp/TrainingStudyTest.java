/*
 * Drives the onboarding screens hosted by SplashActivity, logging in as employees at different
 * exam stages and then tapping through them as a user would. Each test waits for the expected
 * fragment before its next tap, because screens and data arrive asynchronously. After each exam it
 * reads the server's recorded state to check the stored result. That state includes the employee's
 * examState and the answer sheet with its score, type, pass flag, signature and ticked options.
 * The private helpers share the exam flow: takeExam answers every question in order, sign
 * completes the signature pad, and items and employee are the readbacks the waits and assertions
 * rely on.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.SignatureDialog;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.SplashActivity;
import com.fennovo.fish.sharkapp.views.study.OverFragment;
import com.fennovo.fish.sharkapp.views.study.StudyExamFragment;
import com.fennovo.fish.sharkapp.views.study.StudyFragment;
import com.fennovo.fish.sharkapp.views.training.TrainingDetailFragment;
import com.fennovo.fish.sharkapp.views.training.TrainingExamFragment;
import com.fennovo.fish.sharkapp.views.training.TrainingFragment;
import com.fennovo.fish.sharkapp.views.training.TrainingReadyFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInState;

/** Onboarding steps 3 and 4: job training with its exam, company-rules study with its exam. */
public class TrainingStudyTest extends AppTest {
    /**
     * Titles of the three training materials, which are also the three exam questions in the order
     * takeExam expects to find them in tv_id.
     */
    private static final String[] TRAINING = {"接待顾客", "销售开单", "次品处理"};

    @Test
    public void trainingExamPassedLeadsIntoStudy() {
        SplashActivity splash = openTraining();
        RecyclerView list = splash.findViewById(R.id.recyclerView);
        // A RecyclerView creates its child views only during a layout pass, so it is measured and
        // laid out in a 1000x2000 box before getChildAt(0) can return a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Rows are labelled by their position rather than by the material's title.
        assertEquals("第1条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).performClick();
        waitUntil("the first material", () -> shown(splash) instanceof TrainingDetailFragment
                && text(splash, R.id.tv_title).equals("接待顾客\n\n顾客进店后，店员应当怎样接待？"));
        // The first material has no previous one, so its previous button is hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.tv_pre).getVisibility());
        // its video, a file of the stand-in's
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_hint).getVisibility());
        // The tag holds the video's URL, built from the api_base_url resource plus the file path.
        assertEquals(splash.getString(R.string.api_base_url) + "static/training.mp4", splash.findViewById(R.id.tv_hint).getTag());
        splash.findViewById(R.id.tv_next).performClick();
        waitUntil("the next material", () -> text(splash, R.id.tv_title).startsWith("销售开单"));
        // The second material has no video, and now that there is a previous material the previous
        // button shows.
        assertEquals(View.GONE, splash.findViewById(R.id.tv_hint).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_pre).getVisibility());
        // trying a wrong option there is pointed out
        choose(splash, "先收款再找货");
        assertEquals("很遗憾，该答案不正确", ShadowToast.getTextOfLatestToast());
        // the last material has no next one
        splash.findViewById(R.id.tv_next).performClick();
        waitUntil("the last material", () -> text(splash, R.id.tv_title).startsWith("次品处理"));
        assertEquals(View.GONE, splash.findViewById(R.id.tv_next).getVisibility());
        // From a material's detail page, btn_start opens the training exam.
        splash.findViewById(R.id.btn_start).performClick();
        waitUntil("the exam", () -> shown(splash) instanceof TrainingExamFragment);
        // The right option for each of the three questions, giving the full 3 points.
        takeExam(splash, TRAINING, "A.三秒内主动问候，了解顾客需求", "B.核对商品款号、颜色和尺码", "C.登记为次品并退回仓库");
        sign(splash);
        waitUntil("the result", () -> shown(splash) instanceof OverFragment);
        assertEquals("恭喜你获得3分，顺利通过考试，接下来是公司制度的学习，你准备好了吗？", text(splash, R.id.tv_ready));
        // A passed training exam moves the employee's examState from 0 to 1; passing the study
        // exam moves it to 2.
        assertEquals(1, employee(4).examState);
        StandInState.ExamAnswer sheet = server.state().examAnswers().get(0);
        // Type 0 marks a training exam sheet.
        assertEquals(0, sheet.type);
        assertEquals(3, sheet.score);
        assertFalse(sheet.signImg.isEmpty());
        // the sheet says which option was ticked: the first one of the first question
        JsonObject first = sheet.items.get(0).getAsJsonObject().getAsJsonArray("examAnswerInfoDtoList").get(0).getAsJsonObject();
        assertTrue(first.get("checked").getAsBoolean());
        // On a passed training result the same button leads on to the rules study.
        assertEquals("开始学习", text(splash, R.id.btn_start));
        splash.findViewById(R.id.btn_start).performClick();
        waitUntil("the rules list", () -> shown(splash) instanceof StudyFragment && items(splash) == 3);
    }

    @Test
    public void studyExamPassedOpensTheHomeScreen() {
        SplashActivity splash = launch(SplashActivity.class, null);
        // This employee's login goes straight to the rules list and never passes through the
        // training screens.
        submitLogin(splash, "13800000005", "123456");
        waitUntil("the rules list", () -> shown(splash) instanceof StudyFragment && items(splash) == 3);
        splash.findViewById(R.id.btn_start).performClick();
        waitUntil("the exam", () -> shown(splash) instanceof StudyExamFragment);
        takeExam(splash, new String[]{"考勤制度", "请假制度", "保密制度"},
                "A.营业开始前完成打卡", "B.提前在系统中提交请假申请", "C.只用于本店工作");
        sign(splash);
        waitUntil("the result", () -> shown(splash) instanceof OverFragment);
        assertEquals("恭喜你获得3分，顺利通过考试，接下来你将成为我们店铺的正式一员啦。请点击下面的开始奋斗按钮。", text(splash, R.id.tv_ready));
        assertEquals(2, employee(5).examState);
        splash.findViewById(R.id.btn_start).performClick();
        // Finishing onboarding starts MainActivity and closes the splash screen, so going back
        // cannot return to it.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedTrainingExamStaysInTraining() {
        SplashActivity splash = openTraining();
        // The exam can be started straight from the training list without opening any material.
        splash.findViewById(R.id.btn_start).performClick();
        waitUntil("the exam", () -> shown(splash) instanceof TrainingExamFragment);
        // one right answer of three is below the pass mark
        takeExam(splash, TRAINING, "A.三秒内主动问候，了解顾客需求", "A.先收款再找货", "A.继续正常销售");
        sign(splash);
        waitUntil("the result", () -> shown(splash) instanceof OverFragment);
        assertEquals("很遗憾本次得分1分，未能通过考试，请重考！", text(splash, R.id.tv_ready));
        // A failed exam leaves examState at 0, so the employee stays in training.
        assertEquals(0, employee(4).examState);
        assertFalse(server.state().examAnswers().get(0).pass);
        splash.findViewById(R.id.btn_start).performClick();
        // Retrying returns to the training intro rather than straight to the exam.
        waitUntil("training again", () -> shown(splash) instanceof TrainingReadyFragment);
    }

    /** Logs in as 孙培训, who has not passed the training exam, and starts the training list. */
    private SplashActivity openTraining() {
        SplashActivity splash = launch(SplashActivity.class, null);
        submitLogin(splash, "13800000004", "123456");
        waitUntil("the training intro", () -> shown(splash) instanceof TrainingReadyFragment);
        splash.findViewById(R.id.btn_start).performClick();
        waitUntil("the training list", () -> shown(splash) instanceof TrainingFragment && items(splash) == 3);
        return splash;
    }

    /** Ticks the given option of each question in turn, then hands in. */
    private static void takeExam(SplashActivity a, String[] titles, String... choices) {
        // Each question is waited for by its title and by its three options, so ticks are never
        // made on the previous question's radio buttons.
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            waitUntil("question " + title, () -> title.equals(text(a, R.id.tv_id))
                    && ((RadioGroup) a.findViewById(R.id.radio_group)).getChildCount() == 3);
            boolean last = i == titles.length - 1;
            // The first question has no earlier tick to check against, and the last one hands in
            // through btn_complete instead of btn_next.
            if (i > 0 && !last) {
                // the question before's tick does not count for this one
                a.findViewById(R.id.btn_next).performClick();
                // Tapping next before ticking is refused, which shows that the earlier question's
                // tick was not carried over.
                assertEquals("请先答题", ShadowToast.getTextOfLatestToast());
            }
            choose(a, choices[i]);
            // The complete button shows only on the last question; every other question moves on
            // with btn_next.
            assertEquals(last, a.findViewById(R.id.btn_complete).getVisibility() == View.VISIBLE);
            a.findViewById(last ? R.id.btn_complete : R.id.btn_next).performClick();
        }
    }

    /** Ticks the option with the given text. */
    private static void choose(SplashActivity a, String option) {
        // Every button whose text matches is clicked; if no option matches, nothing is ticked and
        // no error is raised.
        RadioGroup group = a.findViewById(R.id.radio_group);
        for (int j = 0; j < group.getChildCount(); j++) {
            RadioButton button = (RadioButton) group.getChildAt(j);
            if (button.getText().toString().equals(option)) {
                button.performClick();
            }
        }
    }

    /** Draws a stroke on the signature pad and confirms. */
    private static void sign(SplashActivity a) {
        // The exam fragment is captured first, because the pad is a child dialog tagged "sign" in
        // that fragment's own fragment manager.
        Fragment exam = shown(a);
        // Both the dialog and its view must exist before its views can be looked up.
        waitUntil("the signature pad", () -> exam.getChildFragmentManager().findFragmentByTag("sign") != null
                && ((SignatureDialog) exam.getChildFragmentManager().findFragmentByTag("sign")).getView() != null);
        View dialog = exam.getChildFragmentManager().findFragmentByTag("sign").requireView();
        View pad = dialog.findViewById(R.id.doodleView);
        // A down, move and up sequence 50 ms apart, running from (20,20) to (200,90), draws one
        // stroke so there is a signature to send.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 90, 0));
        dialog.findViewById(R.id.btn_sure).performClick();
    }

    private static int items(SplashActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Returns 0 while the shown layout has no recyclerView, so waits can poll before the list
        // exists.
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Looks the employee up by id in the server's recorded state, giving the value as stored after
     * the test's actions.
     */
    private StandInState.Employee employee(long id) {
        return server.state().employees().get(id);
    }
}
