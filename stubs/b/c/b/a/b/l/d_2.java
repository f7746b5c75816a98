// Stand-in for an internal class of the Google ad library, under the obfuscated name MiscUtil uses (no full name
// for it exists in the project and the library is not reachable here): only the two members MiscUtil calls.
package b.c.b.a.b.l;

import android.util.Log;

public class d_2 {

    /** Logs the message and its cause. */
    public static void d2(String msg, Throwable th) {
        Log.e("d_2", msg, th);
    }

    /** Returns value, or throws NullPointerException with the message when value is null. */
    public static <T> T A0(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
