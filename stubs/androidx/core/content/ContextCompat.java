// Stand-in for AndroidX core ContextCompat (Google's Maven repository is not reachable here): only the member
// this app calls, handed on to the framework.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
