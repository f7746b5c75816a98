// Stand-in for AndroidX AppCompatActivity (Google's Maven repository is not reachable here): a plain framework
// Activity with only the members this app calls, handed on to the framework action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** The framework action bar (null when the theme has none). */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /** Makes the toolbar this screen's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
