/*
 * Exercises MiscUtil's helpers in a single Robolectric test. These cover string concatenation and
 * builders, length adding, appending RecyclerView and XML parser descriptions, setting a
 * colour-matrix filter on an ImageView, a null-checked map put, reading a binder from a Parcel,
 * and creating a remote exception.
 */
package app.util;

import static org.junit.Assert.*;

import android.graphics.ColorMatrixColorFilter;
import android.os.Binder;
import android.os.Parcel;
import android.util.Xml;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b.c.b.a.e.a.c12;

import java.io.StringReader;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilTest {

    @Test
    public void helpersDoWhatTheirNamesSay() throws Exception {
        // The leading numbers passed to these helpers never appear in the results; only the text
        // arguments and the numbers placed between them do.
        assertEquals("abcd", MiscUtil.buildFiveParts(1, "a", "b", "c", "d").toString());
        assertEquals("ab", MiscUtil.concatTwo("a", "b"));
        assertEquals("abc", MiscUtil.concatThree("a", "b", "c"));
        assertEquals("abc", MiscUtil.concatThreeParts(2, "a", "b", "c"));
        assertEquals("a1b2", MiscUtil.concatAlternating(2, "a", 1, "b", 2));
        assertEquals("a7", MiscUtil.concatTextAndNumber(2, "a", 7));
        assertEquals("a", MiscUtil.startBuilder("a").toString());
        // 3 + 2 = 5. In the next line null gives 6 = 4 + 2, as if the text were "null".
        assertEquals(5, MiscUtil.addLength("abc", 2));
        assertEquals(6, MiscUtil.addLength(null, 2));
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        // The expected string is built from the same view's exceptionLabel, so the test does not
        // depend on that label's wording.
        assertEquals("rv" + rv.exceptionLabel(), MiscUtil.appendExceptionLabel(rv, new StringBuilder("rv")));
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // The position description goes between the prefix and the suffix.
        assertEquals("x" + parser.getPositionDescription() + "!",
                MiscUtil.appendPositionDescription(parser, new StringBuilder("x"), "!"));

        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Twenty zeros form the 4x5 matrix. Only the type of the resulting filter is checked.
        MiscUtil.applyColorMatrixFilter(new float[20], view);
        assertTrue(view.getColorFilter() instanceof ColorMatrixColorFilter);

        LinkedHashMap<String, c12> extras = new LinkedHashMap<String, c12>();
        c12 key = new c12();
        try {
            // A null first argument throws NullPointerException carrying the message given for it,
            // and the map is left unchanged.
            MiscUtil.putVerified(null, "name missing", key, "key missing", extras, "k", key);
            fail();
        } catch (NullPointerException e) {
            assertEquals("name missing", e.getMessage());
        }
        assertTrue(extras.isEmpty());
        // With both values present, the key object is stored under "k" as the same instance.
        MiscUtil.putVerified("n", "name missing", key, "key missing", extras, "k", key);
        assertSame(key, extras.get("k"));

        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // Rewinding to position 0 is needed before reading back what was just written.
        parcel.setDataPosition(0);
        // Within one process the binder read back is the very object that was written.
        assertSame(binder, MiscUtil.readBinderInterface(parcel).asBinder());

        // Only checks that an exception object is returned.
        assertNotNull(MiscUtil.createRemoteException("failed", new IllegalStateException()));
    }
}
