/*
 * Looks up the launcher activity through the package manager instead of naming a class, so the run
 * follows whatever the manifest declares. It advances the main looper's clock by 3 s so the
 * splash's delayed start fires, builds the activity the splash started from its intent, and
 * renders that screen's decor view to a PNG.
 */
package com.bridedex.diwali.diwaliphototediting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start run (README: mvn -B test -Pstart): the manifest's launcher activity, its 3 s splash, then a PNG of the
 * screen it reaches in start-screen.png. Named so that a plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Set at run time because the class has no `@Config`; these are the same screen qualifiers
        // the other tests use.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-xxhdpi");
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry; its component names the class built on the next
        // line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // Advances the fake clock by 3 s, so posts delayed up to that long run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        // Lets the new screen lay out, so the decor view has the size the qualifiers give.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Written to the working directory of the test run.
        try (FileOutputStream out = new FileOutputStream("start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start: " + splash.getClass().getSimpleName() + " -> " + screen.getClass().getSimpleName() + ", screen written to start-screen.png");
    }
}
