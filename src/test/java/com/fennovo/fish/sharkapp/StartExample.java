/*
 * Launches the launcher activity on a fixed 360x640dp xhdpi screen, walks its window to print
 * every visible text view, then draws the window into a bitmap and saves it as PNG. NATIVE
 * graphics mode makes the drawing produce real pixels.
 */
package com.fennovo.fish.sharkapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.fish.sharkapp.views.SplashActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (README): the stand-in server and the launcher activity under Robolectric. It
 * prints what the screen shows and saves a screenshot to target/start.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample extends AppTest {
    @Test
    public void start() throws IOException {
        SplashActivity splash = launch(SplashActivity.class, null);
        View screen = splash.getWindow().getDecorView();
        System.out.println("The launcher shows:");
        print(screen);
        // The bitmap takes the decor view's size, which the launch has already laid out.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * A hidden or gone view is skipped with its whole subtree. The hint is shown in brackets only
     * when one is set.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() == null ? "" : " [" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
