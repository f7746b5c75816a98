/*
 * Static helpers that each wrap one short step. They build strings through presized
 * StringBuilders, attach a colour-matrix filter to an ImageView, read a binder interface out of a
 * Parcel, and forward values to methods of classes named by letters. The methods share no state,
 * and each can be called on its own.
 */
package app.util;

import android.graphics.ColorMatrixColorFilter;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b.c.b.a.b.l.d_2;
import b.c.b.a.e.a.c12;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class MiscUtil {

    /**
     * n only sets the builder's starting capacity, and the builder grows past it if needed. The
     * builder is returned unfinished so the caller can keep appending.
     */
    public static StringBuilder buildFiveParts(int n, String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(n);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb;
    }

    /**
     * The message and cause go only to d_2.d2. The returned RemoteException carries neither of
     * them.
     */
    public static RemoteException createRemoteException(String msg, Throwable th) {
        d_2.d2(msg, th);
        return new RemoteException();
    }

    /**
     * The label is appended after whatever the builder already holds, and the whole contents are
     * returned.
     */
    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.exceptionLabel());
        return sb.toString();
    }

    /**
     * The two A0 calls run before the put, so if either throws, extras is left unchanged.
     */
    public static void putVerified(String name, String path, c12 mainKey, String value, LinkedHashMap extras, String p_key, c12 p_key_extra){
        d_2.A0(name, path);
        d_2.A0(mainKey, value);
        extras.put(p_key, p_key_extra);
    }

    public static void applyColorMatrixFilter(float[] matrix, ImageView iv){
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * The parser's position description is placed before str, and both are added to the existing
     * builder contents.
     */
    public static String appendPositionDescription(XmlPullParser p, StringBuilder sb, String str) {
        sb.append(p.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * The parcel is recycled once its binder is read, so the caller must not touch it afterwards.
     */
    public static b.c.b.a.c.a_2 readBinderInterface(Parcel p) {
        b.c.b.a.c.a_2 binder = b.c.b.a.c.a_2.a_3.D1(p.readStrongBinder());
        p.recycle();
        return binder;
    }

    public static String concatTwo(String fx, String var){
        return fx + var;
    }

    /**
     * String.valueOf turns a null str into "null", so null counts as 4. For example, ("ab", 3)
     * gives 5.
     */
    public static int addLength(String str, int n) {
        return String.valueOf(str).length() + n;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static String concatThreeParts(int n, String str, String str2, String str3) {
        return new StringBuilder(n).append(str).append(str2).append(str3).toString();
    }

    /**
     * Both ints are appended as decimal text. For example, (8, "x=", 3, ",y=", 4) gives "x=3,y=4".
     */
    public static String concatAlternating(int n, String str, int i, String str2, int i2) {
        return new StringBuilder(n).append(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatTextAndNumber(int n, String str, int i) {
        return new StringBuilder(n).append(str).append(i).toString();
    }
}
