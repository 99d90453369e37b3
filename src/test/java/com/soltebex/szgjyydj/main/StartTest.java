/*
 * Renders the app's launch path with native graphics. The test builds the splash screen, advances
 * the main looper two seconds so the splash can start its next screen, and builds the main screen
 * from that very intent. Each screen's drawn decor view is written to a PNG. The qualifiers fix a
 * 360x640 dp xxhdpi screen, which at 3 pixels per dp is exactly the 1080x1920 bitmap that save
 * draws into.
 */
package com.soltebex.szgjyydj.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.main.activity.MainActivity;
import com.soltebex.szgjyydj.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher activity, as the README's start command does: the splash,
 * then the screen it leads to. Each screen is saved as a PNG under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashThenMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "start-1-splash.png");

        // Two simulated seconds is the time the test allows before the splash must have started
        // the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The screenshot is taken only once the content view is shown.
        waitUntil(() -> main.findViewById(android.R.id.content).isShown());
        save(main, "start-2-main.png");
        System.out.println("Screen reached: " + main.getClass().getSimpleName());
    }

    private static final int W = 1080, H = 1920;

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out with exact specs first, so the view has the bitmap's size when it
        // is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, W, H);
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates target/ when it is absent.
        File file = new File("target", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getPath() + " (" + activity.getClass().getSimpleName() + ")");
    }
}
