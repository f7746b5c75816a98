// Stand-in for AndroidX AppCompat Toolbar (Google's Maven repository is not reachable here): the framework
// Toolbar under the AndroidX name, usable as a layout tag.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
