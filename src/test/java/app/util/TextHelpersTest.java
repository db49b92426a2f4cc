/*
 * Checks TextHelpers under Robolectric, with one test for each group of helpers: plain joins,
 * capacity-first joins, appends to a caller's builder, arithmetic, map copying, logging and
 * helpers over other libraries. The logging test reads back what reached android.util.Log through
 * ShadowLog. The last test builds a real activity to get the app's resources.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import brilliantapps.nowaterdownloader.MainActivity;

import com.applovin.impl.sdk.c.b;
import com.applovin.impl.sdk.v;
import com.google.android.gms.measurement.internal.zzgk;
import com.google.gson.stream.JsonReader;

import i.d.a.b.p1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {

    @Test
    public void plainJoinsWriteNullAsText() {
        // A null piece is appended as the text null, as StringBuilder does, rather than skipped or
        // rejected.
        assertEquals("anull", TextHelpers.newBuilderPair("a", null).toString());
        assertEquals("abc", TextHelpers.newBuilderTriple("a", "b", "c").toString());
        assertEquals("a", TextHelpers.newBuilder("a").toString());
        assertEquals("a1b", TextHelpers.newBuilderIntAndString("a", 1, "b").toString());
        assertEquals("u1-2z", TextHelpers.newBuilderQuint("u", 1, "-", 2, "z").toString());
        assertEquals("a1", TextHelpers.concatPairWithInt("a", 1));
        assertEquals("a1b", TextHelpers.concatTripleWithInt("a", 1, "b"));
        assertEquals("a1b2", TextHelpers.concatQuadWithInts("a", 1, "b", 2));
        assertEquals("a1b2c", TextHelpers.concatQuintWithInts("a", 1, "b", 2, "c"));
        assertEquals("a9", TextHelpers.concatPairWithLong("a", 9L));
        assertEquals("anull", TextHelpers.concatPair("a", null));
        assertEquals("abc", TextHelpers.concatTriple("a", "b", "c"));
        assertEquals("see content://x/y", TextHelpers.concatPairWithUri("see ", Uri.parse("content://x/y")));
        assertEquals("at null", TextHelpers.concatPairWithUri("at ", null));
        Fragment fragment = new Fragment();
        // The fragment appears through its own toString, so the expected text is built the same
        // way.
        assertEquals("a" + fragment + "b", TextHelpers.concatWithFragment("a", fragment, "b"));
    }

    @Test
    public void intFirstHelpersUseTheIntAsCapacityOnly() {
        // The leading 50 only sizes the builder and never shows up in the result.
        assertEquals("x7", TextHelpers.concatPairViaBuilder(50, "x", 7));
        assertEquals("u1d2", TextHelpers.concatQuint(50, "u", 1, "d", 2));
        assertEquals("p3q", TextHelpers.concatMessage(50, "p", 3, "q"));
        assertEquals("abc", TextHelpers.concatQuad(50, "a", "b", "c"));
        assertEquals("p5a", TextHelpers.newBuilderIntAndStrings(50, "p", 5L, "a").toString());
        assertEquals("abcd", TextHelpers.newBuilderQuad(50, "a", "b", "c", "d").toString());
        // A negative capacity reaches the StringBuilder constructor, which throws
        // NegativeArraySizeException.
        assertThrows(NegativeArraySizeException.class, () -> TextHelpers.concatQuad(-1, "a", "b", "c"));
    }

    @Test
    public void builderHelpersAppendToTheCallersBuilder() {
        // One builder, prefilled with 0, runs through every call, so each expected string extends
        // the one before it.
        StringBuilder builder = new StringBuilder("0");
        TextHelpers.concatPairViaBuilder(builder, "a", '-', "b");
        assertEquals("0a-b", builder.toString());
        assertEquals("0a-b1c", TextHelpers.concatPairVariation(builder, 1, "c"));
        assertEquals("0a-b1c2d", TextHelpers.concatPairVariation(builder, 2L, "d"));
        assertEquals("0a-b1c2def", TextHelpers.concatPair(builder, "e", "f"));
        assertEquals("0a-b1c2defghi", TextHelpers.concatTriple(builder, "g", "h", "i"));
        assertEquals("0a-b1c2defghijklm", TextHelpers.concatQuad(builder, "j", "k", "l", "m"));
        // The helpers return the text but write into the caller's builder, which ends up holding
        // the whole result.
        assertEquals("0a-b1c2defghijklm", builder.toString());
    }

    @Test
    public void arithmetic() {
        assertEquals(17f, TextHelpers.eqtnCalcFloat(10, 4, 2, 5), 0f);
        assertEquals(11, TextHelpers.eqtnCalcInt(7, 3, 2, 1));
        // A zero third argument ends in an integer division by zero.
        assertThrows(ArithmeticException.class, () -> TextHelpers.eqtnCalcInt(7, 3, 0, 1));
        // The expected 200 starts from "a".hashCode(), which is 97.
        assertEquals(200, TextHelpers.hashCodePlusTimes("a", 3, 2));
        assertEquals(5, TextHelpers.lengthPlusInt("abc", 2));
        // Null counts as the four letters of the text null, so 4 + 2 gives 6.
        assertEquals(6, TextHelpers.lengthPlusInt(null, 2));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void copyUnmodifiableIsADetachedReadOnlyCopy() {
        HashMap<String, String> map = new HashMap<>(Map.of("k", "v"));
        Map<String, String> copy = TextHelpers.copyUnmodifiable(map);
        // Changing the source after copying must leave the copy as it was.
        map.put("later", "x");
        assertEquals(Map.of("k", "v"), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.put("k", "w"));
        assertThrows(NullPointerException.class, () -> TextHelpers.copyUnmodifiable(null));
    }

    @Test
    public void loggingReachesEachChannel() {
        // The warning joins callee and 4 into one message under tag; the leading 0 does not appear
        // in it.
        TextHelpers.logWarningWithIndex(0, "callee", 4, "tag");
        assertLogged("tag", Log.WARN, "callee4");

        zzgk client = new zzgk();
        TextHelpers.logDebugMessage(client, "d");
        TextHelpers.logInfoMessage(client, "i");
        TextHelpers.logWarnMessage(client, "w");
        // All three channels write under the one tag zzgk, so their levels and order are checked
        // together.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("zzgk");
        assertEquals(List.of(Log.DEBUG, Log.INFO, Log.WARN), logs.stream().map(item -> item.type).toList());
        assertEquals(List.of("d", "i", "w"), logs.stream().map(item -> item.msg).toList());

        // The two strings are joined and passed to v, which logs them at debug level under tag2.
        TextHelpers.logPair("a", "b", new v(), "tag2");
        assertLogged("tag2", Log.DEBUG, "ab");
    }

    /**
     * Looks only at the first entry under the tag, so each tag is used once per test.
     */
    private static void assertLogged(String tag, int type, String message) {
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(tag).get(0);
        assertEquals(type, item.type);
        assertEquals(message, item.msg);
    }

    @Test
    public void helpersOverTheOtherLibraries() throws Exception {
        b key = TextHelpers.createMillisSetting(TimeUnit.SECONDS, 2, "name");
        assertEquals("name", key.name);
        // Two seconds converted to milliseconds: 2 × 1000 = 2000.
        assertEquals(2000L, key.defaultValue);

        assertEquals(3, TextHelpers.createBuilder(3).version);

        Throwable cause = new IOException();
        // The message joins the two pieces, and the cause is passed on as the same object.
        p1 error = TextHelpers.createError(0, "bad ", 12, cause);
        assertEquals("bad 12", error.getMessage());
        assertSame(cause, error.getCause());

        // After the prefix, the expected text gives the reader's next token and its position in
        // the input.
        assertEquals(">BEGIN_ARRAY at line 1 column 2 path $",
                TextHelpers.appendReaderInfo(new JsonReader(new StringReader("[1]")), new StringBuilder(">")));

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        String label = TextHelpers.appendExceptionLabel(view, new StringBuilder(">"));
        // The view's own text differs from one instance to the next, so only the fixed prefix and
        // the null adapter and layout of a fresh view are checked.
        assertTrue(label, label.startsWith("> androidx.recyclerview.widget.RecyclerView{"));
        assertTrue(label, label.contains(", adapter:null, layout:null, context:"));
    }

    @Test
    public void setTextFromResIdShowsTheString() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView view = new TextView(activity);
        TextHelpers.setTextFromResId(activity, com.brilliantapps.nowaterdownloader.R.string.delete, view);
        assertEquals("Delete", view.getText().toString());
        // An id that the test expects to match no string makes the resource lookup throw.
        assertThrows(Resources.NotFoundException.class, () -> TextHelpers.setTextFromResId(activity, 0x7f0fffff, view));
    }
}
