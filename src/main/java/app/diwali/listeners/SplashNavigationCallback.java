package app.diwali.listeners;

import android.content.Intent;

import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.SplashScreen;

public class SplashNavigationCallback extends b.c.b.a.a.c_2 {

    final SplashScreen activity;

    public SplashNavigationCallback(SplashScreen activity) {

        this.activity = activity;

    }
    @Override
    public void e() {

    }

    @Override
    public void m() {

    }

    @Override
    public void f() {

    }

    /**
     * Opens MainActivity and finishes the splash screen, so Back does not return to it.
     */
    @Override
    public void a() {

        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void b(int i) {

    }

    @Override
    public void g() {

    }
}
