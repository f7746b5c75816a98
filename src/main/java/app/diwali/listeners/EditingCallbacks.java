package app.diwali.listeners;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;

public class EditingCallbacks extends b.c.b.a.a.c_2 {
    public final EditingActivity activity;

    public EditingCallbacks(EditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Deselects the current sticker before starting a new AdClosedTask; the other callbacks do
     * nothing.
     */
    @Override
    public void a() {
        this.activity.deselectSticker();
        this.activity.new AdClosedTask().execute(new Void[0]);
    }

    @Override
    public void b(int errorCode) {}

    @Override
    public void e() {}

    @Override
    public void f() {}

    @Override
    public void g() {}

    @Override
    public void m() {}
}
