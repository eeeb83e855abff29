/*
 * Base for Robolectric tests that drive the real screens against a server started fresh for each
 * test. startServer prepares Retrofit and the view model factory, then starts the server on the
 * app's api_base_url. launch records each activity so that stopServer can close them. The static
 * helpers find views, tap, lay out lists and pump the main looper; waitUntil is the way tests wait
 * for network answers, and login runs the real login flow to obtain MainActivity's intent.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.SplashActivity;
import com.fennovo.fish.sharkapp.views.main.client.RepayFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Runs each test against a fresh stand-in server at the address the app's setting names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    /**
     * Every activity launched in the test, closed in stopServer.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws ReflectiveOperationException {
        // Retrofit picks its platform once, by the VM's name: as on a device, its Android one, which hands
        // Call callbacks (WageFragment) to the main thread
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // Class.forName with true runs the class's static setup right now, while the property
        // still reads Dalvik; the old name is put back immediately afterwards.
        Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
        // lifecycle keeps the first Application it is given for every later view model: hand it this test's
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Clearing the cached instance makes the next getInstance build a factory with the current
        // Application.
        factory.set(null, null);
        // This is the same resource SharkApplication reads, so the app's client reaches this
        // server with no further setup.
        server = StandInServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @After
    public void stopServer() {
        // closing the screens unregisters them from the process-wide EventBus
        started.forEach(ActivityController::close);
        server.stop();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so its views and first
        // fragment exist when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Lets the main thread run, with the clock moving, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The limit is 15 seconds of wall time. Each round moves the paused main looper's clock on
        // by 100 ms and runs whatever is due, then sleeps 10 ms so OkHttp's background threads can
        // answer. A condition that already holds returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A missing id fails with a NullPointerException, and a view that is not a TextView fails with
     * a ClassCastException.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the activity's navigation host shows. */
    protected static Fragment shown(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        // The primary navigation fragment is the current destination, so the value changes after
        // every navigate or Back.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The first view under view that shows exactly this text. */
    protected static View find(View view, String text) {
        // Searches depth first, parent before children, in child order; the whole text must match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An image file in the device's Pictures folder, where the picker looks. */
    protected static File picture(String name, int color) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, which is fine here.
        folder.mkdirs();
        File file = new File(folder, name);
        // The image is 8 by 8 pixels of a single color, and a file with the same name is
        // overwritten.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Gives the list a size so that its rows exist. */
    protected static RecyclerView layOut(RecyclerView list) {
        // A spec of 0 is UNSPECIFIED. The 1080 by 1920 layout then binds only the rows that fit,
        // so getChildAt(i) is the i-th row shown from the top.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the home screen's entrance at this grid position (entrance id - 1). */
    protected static void tapTile(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // The adapter needs more than position items: position 6 waits for at least 7.
        waitUntil("the entrances", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > position);
        layOut(grid).getChildAt(position).performClick();
        // Idling runs the navigation the click starts before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the clickable view that holds exactly this text under root. */
    protected static void tap(View root, String text) {
        View found = find(root, text);
        assertTrue("no " + text, found != null);
        // Climbs from the text to its nearest clickable ancestor, which is what a finger on the
        // text would hit.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the 支付订单 screen: the 支付宝 page, 抹零 if asked, the amount paid (yuan), 确认支付 and yes. */
    protected static void payOrder(MainActivity main, boolean zero, String paid) {
        waitUntil("the pay screen", () -> shown(main) instanceof RepayFragment);
        View page = alipayPage(shown(main));
        if (zero) {
            // 抹零 is tapped before the amount is typed, so the typed amount is the last value
            // written to the field.
            page.findViewById(R.id.btn_zero).performClick();
        }
        ((TextView) page.findViewById(R.id.et_price_real)).setText(paid);
        // Paying opens a confirmation. The newest dialog's positive button is the yes, and idling
        // afterwards runs the payment.
        page.findViewById(R.id.btn_pay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pay screen's first page (支付宝), once its view is made. */
    protected static View alipayPage(Fragment repay) {
        // Pages are told apart by their position argument, 0 for 支付宝. The wait covers the pager
        // making that page's view later than the screen itself.
        waitUntil("the Alipay page", () -> repay.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && f.requireArguments().getInt("position") == 0));
        return repay.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.requireArguments().getInt("position") == 0).findFirst().get().requireView();
    }

    /** Fills the login form on the launcher and taps 登录. */
    protected static void submitLogin(Activity splash, String phone, String password) {
        ((TextView) splash.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) splash.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) splash.findViewById(R.id.cb_agree)).setChecked(true);
        splash.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in from the launcher as the user would; returns the home screen's intent it starts. */
    protected Intent login(String phone, String password) {
        // A null intent starts the launcher as if from the home screen; with no token stored, it
        // shows the login graph.
        SplashActivity splash = launch(SplashActivity.class, null);
        submitLogin(splash, phone, password);
        // peek only looks without taking the intent; get then takes it, so it is not seen twice.
        waitUntil("the next screen to start", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishing after starting MainActivity matches the code 5 case of
        // SplashActivity.route.
        assertTrue(splash.isFinishing());
        return next;
    }
}
