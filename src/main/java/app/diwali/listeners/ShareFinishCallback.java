package app.diwali.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.ShareActivvity;

public class ShareFinishCallback extends b.c.b.a.a.c_2 {

    final ShareActivvity activity;

    public ShareFinishCallback(ShareActivvity activity) {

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
     * Both branches open MainActivity. A counter of 1, set by ShareDeleteListener after a delete,
     * only adds the toast. finish() drops the share screen.
     */
    @Override
    public void a() {

        Intent intent;
        if (activity.counter == 1) {


            Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();
            intent = new Intent(activity,
                    MainActivity.class);

        } else {
            intent = new Intent(activity,
                    MainActivity.class);
        }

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
