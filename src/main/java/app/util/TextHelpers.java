/*
 * Static helpers that build short texts from strings and numbers, mostly for log and error
 * messages, and keep no state between calls. Many start a StringBuilder whose first int only sets
 * its starting capacity, then join their other arguments in order with no separators. Others
 * append to a builder the caller passes in and return all of its content, so any text already in
 * it comes first. A few pass the built text or value on to other objects, two read package-private
 * library methods by reflection, and some do small int or float arithmetic.
 */
package app.util;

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

import i.d.a.b.e1;
import i.d.a.b.p1;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TextHelpers {

    /**
     * A null argument is appended as the four letters null, as StringBuilder does, so (null, "x")
     * gives "nullx".
     */
    public static StringBuilder newBuilderPair(String s1, String s2) {

        final StringBuilder builder = new StringBuilder();

        return builder.append(s1).append(s2);
    }

    public static StringBuilder newBuilderTriple(String s1, String s2, String s3) {

        final StringBuilder builder = new StringBuilder();


        return builder.append(s1).append(s2).append(s3);
    }


    /**
     * The map is copied before wrapping, so later changes to the given map do not show through the
     * returned view, and the view rejects puts with UnsupportedOperationException.
     */
    public static Map copyUnmodifiable(HashMap map) {

        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void logWarningWithIndex(int initexcept, String callee, int index, String tag){
        final int init = initexcept;
        final String CALLEE = callee;
        final int index$1 = index;
        final String tag$2 = tag;

        // The first int is only the builder's starting capacity, and a negative value throws
        // NegativeArraySizeException; with callee "at " and index 3 the warning text is "at 3".
        final StringBuilder logMsg = new StringBuilder(init);

        logMsg.append(CALLEE).append(index$1);

        Log.w(tag$2, logMsg.toString());
    }

    public static void setTextFromResId(MainActivity activity, int resId, TextView textView) {
        // getString throws Resources.NotFoundException when resId names no string resource.
        textView.setText(activity.getResources().getString(resId));
    }


    public static void logDebugMessage(zzgk client, String LOG) {

        final String LOG$1 = LOG;
        // The three log helpers differ only in which accessor of zzay() they call before zza: zzd
        // here, zzj and zzk in the next two.
        client.zzay().zzd().zza(LOG$1);
    }

    public static void logInfoMessage(zzgk client, String LOG) {

        final String LOG$1 = LOG;
        client.zzay().zzj().zza(LOG$1);
    }

    public static void logWarnMessage(zzgk client, String LOG) {

        final String LOG$1 = LOG;
        client.zzay().zzk().zza(LOG$1);
    }

    public static b createMillisSetting(TimeUnit timeUnit, long duration, String name) {

        // toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing; SECONDS
        // with 5 passes 5000 to b.a along with the name.
        return b.a(name, Long.valueOf(timeUnit.toMillis(duration)));
    }



    public static void logPair(String s1, String s2, v logger, String tag) {

        // The tag and the joined text go to logger.b, so ("a", "b") sends "ab".
        logger.b(tag, s1 + s2);
    }


    public static void concatPairViaBuilder(StringBuilder builder, String s1, char c, String s2) {

        final StringBuilder builder$1 = builder;
        final String str1 = s1;
        final String str4 = s2;

        // The caller's builder is changed in place and nothing is returned; with "k", '=' and "v"
        // it gains "k=v".
        builder$1.append(str1);
        builder$1.append(c);
        builder$1.append(str4);
    }


    public static e1.b createBuilder(int version) {

        final int VERSION = version;
        e1.b builder = new e1.b();
        // The builder is returned after b(version) so the caller can keep configuring it.
        builder.b(VERSION);
        return builder;
    }

    public static p1 createError(int capacity, String message, int value, Throwable cause) {

        // As with the other int-first builders here, the first int only sets the capacity. The
        // text is message followed by value.
        final StringBuilder logMsg = new StringBuilder(capacity);

        logMsg.append(message).append(value);

        return p1.a(logMsg.toString(), cause);
    }


    public static String concatPairViaBuilder(int len, String message, int code) {

        final int init = len;
        final String log_msg = message;
        final int api_code = code;

        final StringBuilder logMsg = new StringBuilder(init);

        // With (16, "code ", 404) the result is "code 404".
        logMsg.append(log_msg).append(api_code);

        return logMsg.toString();
    }

    public static String concatQuint(int capacity, String first, int second, String third, int fourth) {

        // The capacity is not appended. The remaining four values are joined in argument order
        // without separators.
        final StringBuilder builder = new StringBuilder(capacity);
        // With ("w", 3, "h", 4) the result is "w3h4".
        builder.append(first).append(second).append(third).append(fourth);

        return builder.toString();
    }

    public static  String concatMessage(int initialcapacity, String part, long comp, String log) {

        final int length = initialcapacity;
        final String APIBASE = part;
        final long initialpage$2 = comp;
        final String msg$4 = log;

        final StringBuilder logMsg = new StringBuilder(length);

        // The long is appended in decimal, so ("p", 2L, "/x") gives "p2/x".
        logMsg.append(APIBASE).append(initialpage$2).append(msg$4);
        return logMsg.toString();
    }

    public static  float eqtnCalcFloat(float value, float origin, float scale, float offset) {

        // Shifts by origin, scales, then adds offset: (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
        return (value - origin) * scale + offset;
    }

    public static int eqtnCalcInt(int value, int multiplier, int divisor, int offset) {

        // Multiplies before dividing, all in int: (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. The
        // quotient truncates toward zero, a zero divisor throws ArithmeticException, and a product
        // beyond int range wraps before the division.
        return (value * multiplier / divisor) + offset;
    }



    public static String concatQuad(int i, String name2, String itders, String name) {

        final StringBuilder initialprefix = new StringBuilder(i);

        // Only the three strings form the text; i sets the capacity.
        return initialprefix.append(name2).append(itders).append(name).toString();
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) throws ReflectiveOperationException {
        // exceptionLabel() is package-private in RecyclerView, so it is reached by reflection.
        Method exceptionLabel = RecyclerView.class.getDeclaredMethod("exceptionLabel");
        exceptionLabel.setAccessible(true);
        // The label is appended to the caller's builder and the builder's whole content is
        // returned; failures to find or call the method reach the caller as
        // ReflectiveOperationException.
        builder.append(exceptionLabel.invoke(view));
        return builder.toString();
    }

    /**
     * The reader's next token and its location are appended to the given builder, and any
     * IOException from the reader propagates.
     */
    public static String appendReaderInfo(JsonReader reader, StringBuilder builder) throws IOException, ReflectiveOperationException {
        // peek reads the next token without consuming it, and the JsonToken is appended by its
        // constant name, such as BEGIN_OBJECT.
        builder.append(reader.peek());
        // locationString() is package-private in JsonReader, so it is reached by reflection.
        Method locationString = JsonReader.class.getDeclaredMethod("locationString");
        locationString.setAccessible(true);
        builder.append(locationString.invoke(reader));
        return builder.toString();
    }



    public static String concatPairWithInt(String itders, int i) {

        final String EventExceptionLabel = itders;
        final int lifecycleState = i;

        // String concatenation turns a null string into "null"; ("n", 4) gives "n4".
        return EventExceptionLabel + lifecycleState;
    }

    public static String concatTripleWithInt(String itders, int i, String mode) {
        final String prefixo = itders;
        final int espelho = i;
        final String SELECTED = mode;

        // ("a", 1, "b") gives "a1b".
        return prefixo + espelho + SELECTED;
    }

    public static String concatQuadWithInts(String itders, int i, String in, int mode) {
        final String EventExceptionLabel = itders;
        final int lifecycleState = i;
        final String StateKeyword = in;
        final int onCreate = mode;

        // ("a", 1, "b", 2) gives "a1b2".
        return EventExceptionLabel + lifecycleState + StateKeyword + onCreate;
    }

    public static String concatQuintWithInts(String itders, int count, String value, int length , String empty) {
        final String parentkey = itders;
        final int count$7 = count;

        final String key = value;

        final int length$6 = length;
        final String empty$8 = empty;

        // ("k", 2, "v", 3, "") gives "k2v3".
        return  parentkey + count$7 + key + length$6 + empty$8;
    }

    public static String concatPairWithLong(String callee, long mulsdiv) {

        final String TAG = callee;
        final long muldiv$1 = mulsdiv;

        // ("t", 10L) gives "t10".
        return TAG + muldiv$1;
    }

    public static String concatPairWithUri(String callee, Uri i) {

        final String EventExceptionLabel = callee;
        final Uri lifecycleState = i;

        // The Uri is joined by its toString form, and a null Uri becomes "null".
        return EventExceptionLabel + lifecycleState;
    }


    public static String concatWithFragment(String msg, Fragment lifecycleStatus, String onstartstate) {

        final String lifecycleMessage = msg;
        final Fragment fragment = lifecycleStatus;

        // The fragment is joined by its toString form, after msg and before onstartstate.
        return lifecycleMessage + fragment + onstartstate;
    }


    public static int lengthPlusInt(String callee, int viewOperandIndex) {

        final String TAG = callee;
        final int intSpecified = viewOperandIndex;

        // String.valueOf turns null into "null", so ("abc", 2) gives 5 and (null, 2) gives 6.
        return String.valueOf(TAG).length() + intSpecified;
    }

    public static String concatPair(String callee, String appOnCreatedLifecycleState) {

        final String TAG = callee;
        final String logInfo$34 = appOnCreatedLifecycleState;

        return TAG + logInfo$34;
    }

    public static String concatTriple(String callee, String appOnCreatedLifecycleState, String state) {

        final String TAG = callee;
        final String logInfo$34 = appOnCreatedLifecycleState;
        final String onCreate = state;

        return TAG + logInfo$34 + onCreate;
    }

    public static String concatPairVariation(StringBuilder builder, int length, String appOnCreatedLifecycleState) {

        final StringBuilder builder$1 = builder;
        final int length$3 = length;
        final String length$4 = appOnCreatedLifecycleState;

        // Both overloads append to the caller's builder and return all of its text, so a builder
        // holding "x" with (5, "y") returns "x5y".
        builder$1.append(length$3);
        builder$1.append(length$4);

        return builder$1.toString();
    }

    public static String concatPairVariation(StringBuilder builder, long length, String appOnCreatedLifecycleState) {

        final StringBuilder builder$1 = builder;
        final long length$3 = length;
        final String length$4 = appOnCreatedLifecycleState;

        builder$1.append(length$3);
        builder$1.append(length$4);

        return builder$1.toString();
    }

    public static String concatPair(StringBuilder builder, String s1, String s2) {

        final StringBuilder builder$1 = builder;

        // Text already in the builder stays in front of s1 and s2 in the returned string.
        builder$1.append(s1);
        builder$1.append(s2);

        return builder$1.toString();
    }

    public static String concatTriple(StringBuilder builder, String appOnCreatedLifecycleState, String state, String s2) {

        final StringBuilder builder$1 = builder;
        final String length$3 = appOnCreatedLifecycleState;

        final String length$4 = state;
        final String length$5 = s2;

        builder$1.append(length$3);
        builder$1.append(length$4);
        builder$1.append(length$5);


        return builder$1.toString();
    }

    /**
     * Appends four strings to the caller's builder.
     */
    public static String concatQuad(StringBuilder builder, String s1, String s2, String s3, String s4) {

        final StringBuilder builder$1 = builder;
        final String length$3 = s1;

        final String length$4 = s2;
        final String length$5 = s3;
        final String length$6 = s4;


        // The returned string also holds anything the builder had before these four.
        builder$1.append(length$3);
        builder$1.append(length$4);
        builder$1.append(length$5);
        builder$1.append(length$6);

        return builder$1.toString();
    }



    public static StringBuilder newBuilderIntAndStrings(int c3, String period, long timeNs, String asterix) {


        final int c3onlyTag = c3;
        final String period$1 = period;
        final long timeNs$1 = timeNs;
        final String asterix$1 = asterix;
        // The int is only the capacity and is not appended, so (8, "p", 5L, "*") yields "p5*"; the
        // builder itself is returned so callers can keep appending.
        final StringBuilder DELTA = new StringBuilder(c3onlyTag);

        DELTA.append(period$1).append(timeNs$1).append(asterix$1);
        return DELTA;
    }


    public static StringBuilder newBuilderQuad(int c3, String eventExceptionLabel, String state, String onSavedInstanceState, String timeStampsEnabled) {

        final int c3onlyTag = c3;
        final String period$1 = eventExceptionLabel;
        final String timeNs$1 = state;
        final String asterix$1 = onSavedInstanceState;
        final String DELTA = timeStampsEnabled;
        // Only the four strings are appended; c3 sets the capacity.
        final StringBuilder initialString = new StringBuilder(c3onlyTag);

        initialString.append(period$1).append(timeNs$1).append(asterix$1).append(DELTA);
        return initialString;
    }



    public static StringBuilder newBuilder(String timeNs) {

        final String timeNs$1 = timeNs;

        return new StringBuilder().append(timeNs$1);
    }

    public static int hashCodePlusTimes(String MIN, int GEN_BEGIN, int factor) {

        final String minusDefault = MIN;
        final int minusDefaultHash = GEN_BEGIN;

        // Int arithmetic that wraps on overflow: ("a", 1, 31) gives (97 + 1) * 31 = 3038; a null
        // MIN throws NullPointerException.
        return (minusDefault.hashCode() + minusDefaultHash) * factor;
    }

    public static StringBuilder newBuilderIntAndString(String weburi, int i, String g) {

        final String weburi$1 = weburi;
        final int i$2 = i;
        final String g_timelapsefragment$3 = g;

        // ("u", 7, "g") gives "u7g".
        return new StringBuilder().append(weburi$1).append(i$2).append(g_timelapsefragment$3);
    }

    public static StringBuilder newBuilderQuint(String weburi, int first, String middle, int second, String last) {

        final StringBuilder prefix = new StringBuilder();
        final String weburi$1 = weburi;

        // Arguments are joined in order with no separators, so ("u", 1, "-", 2, "z") gives
        // "u1-2z".
        return prefix.append(weburi$1).append(first).append(middle).append(second).append(last);
    }

}
