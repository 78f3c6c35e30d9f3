/*
 * Holds stateless static helpers: string and StringBuilder concatenation, small float arithmetic,
 * filling maps and list items, an EditText emptiness test, fragment configuration lookup and a
 * Glide options factory. Each method works only on its arguments. The helpers that take a
 * StringBuilder append to it, and those that return a String return the builder's whole content,
 * including anything already in it. PaymentClickListener uses newBuilderWith for its payment URL
 * and isEmptyText for its input check.
 */
package app.util.text;

import android.animation.FloatEvaluator;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.model.ListItem;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.calmelin.moshaverino.Fragments.HomeOptions.HomeSendAgencyFragment;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterDoctorFragment;
import com.calmelin.moshaverino.Fragments.Login.LoginRegisterUserFragment;

import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Computes (v - a) * b + c; for example, v=5, a=1, b=2, c=3 gives 11.
     */
    public static float lerp(float v, float a, float b, float c) {
        return (v - a) * b + c;
    }

    /**
     * FloatEvaluator interpolates from a to endScale by the fraction elapsedDecay; for example,
     * 0.5 with a=1.0 and endScale=3 gives 2.0.
     */
    public static float evaluateFloat(float endScale, FloatEvaluator evaluator, float elapsedDecay, Double a) {
        return evaluator.evaluate(elapsedDecay, a, endScale);
    }

    public static String concatUri(String base, Uri uri) {
        // The Uri is joined through its string form.
        return base + uri;
    }

    public static String concatWithFragment(String base, Fragment fragment, String suffix) {
        return base + fragment + suffix;
    }

    public static String concat2(String a, String b) { return a + b; }

    public static String concat3(String a, String b, String c) { return a + b + c; }

    /**
     * The returned string includes anything the builder held before, and the builder itself keeps
     * the appended text.
     */
    public static String appendIntAndString(StringBuilder sb, int num, String suffix) {
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithIntBetween(String base, int num, String suffix) {
        return new StringBuilder().append(base).append(num).append(suffix);
    }

    public static StringBuilder newBuilderWithTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static Configuration getSendAgencyConfiguration(HomeSendAgencyFragment fragment) {
        // getContext returns null when the fragment is not attached, so this must be called while
        // the fragment is attached; the same holds for the two other configuration getters.
        return fragment.getContext().getResources().getConfiguration();
    }

    public static StringBuilder newBuilderWithThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Puts four pairs in argument order (key1->value1, key2->value2, key3->value3,
     * key4->value4); a repeated key keeps the later value.
     */
    public static void putAllCodes(int value1, HashMap<String, Integer> map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * Returns nothing; the field's text and the suffix are only added to the builder.
     */
    public static void appendText(EditText editText, StringBuilder sb, String suffix) {
        sb.append(editText.getText().toString()).append(suffix);
    }

    /**
     * The id is joined to the message with no separator, so "code " and 7 log "code 7".
     */
    public static void logWarning(String message, int id, String tag) {
        Log.w(tag, message + id);
    }

    /**
     * Only added goes into the list; next is only given its photo and text here.
     */
    public static void addThenSetUpNext(List<ListItem> items, ListItem added, ListItem next, int photo, String text) {
        items.add(added);
        next.setItemPhoto(photo);
        next.setItemTxt(text);
    }

    /**
     * Whitespace counts as text, so "  " is not empty. Callers that need a blank check must also
     * trim, as PaymentClickListener does.
     */
    public static boolean isEmptyText(EditText input) {
        return input.getText().toString().isEmpty();
    }

    public static Configuration getDoctorConfiguration(LoginRegisterDoctorFragment fragment) {
        return fragment.getContext().getResources().getConfiguration();
    }

    public static Configuration getUserConfiguration(LoginRegisterUserFragment fragment) {
        return fragment.getContext().getResources().getConfiguration();
    }

    /**
     * Each call builds a fresh RequestOptions with fit-center scaling.
     */
    public static BaseRequestOptions<?> fitCenterOptions() {
        return new RequestOptions().fitCenter();
    }

    /**
     * Returns b minus the product, boxed; for example, a=2, a2=3, b=10 gives 4.0.
     */
    public static Double computeRemainder(double a, double a2, double b) {
        return b - (a * a2);
    }

    public static String appendRecyclerView(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.toString());
        return sb.toString();
    }

    public static String concatInt(String base, int num) {
        return base + num;
    }

    public static String concatLong(String base, long num) {
        return base + num;
    }
}
