// Stand-in for an internal binder interface of the Google ad library, under the obfuscated name MiscUtil uses
// (no full name for it exists in the project and the library is not reachable here).
package b.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    /** Turns a binder into an a_2. */
    class a_3 {
        public static final String DESCRIPTOR = "b.c.b.a.c.a_2";

        /** Null for null; the local interface if the binder holds one; else a proxy over the binder. */
        public static a_2 D1(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return new a_2() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
