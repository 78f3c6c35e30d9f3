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

/**
 * Static helpers for building strings; every concat and append uses Java string conversion, so a
 * null argument is written as "null".
 */
public class StringHelper {

    /**
     * Computes (v - a) * b + c; for example v=5, a=1, b=2, c=3 gives 11.
     */
    public static float lerp(float v, float a, float b, float c) {
        return (v - a) * b + c;
    }

    /**
     * Interpolates from a to endScale by the fraction elapsedDecay: 0 yields a, 1 yields endScale,
     * and 0.5 with a=1.0 and endScale=3 yields 2.
     */
    public static float evaluateFloat(float endScale, FloatEvaluator evaluator, float elapsedDecay, Double a) {
        return evaluator.evaluate(elapsedDecay, a, endScale);
    }

    public static String concatUri(String base, Uri uri) {
        return base + uri;
    }

    public static String concatWithModel(String base, Fragment model, String suffix) {
        return base + model + suffix;
    }

    public static String concat2(String a, String b) { return a + b; }

    public static String concat3(String a, String b, String c) { return a + b + c; }

    /**
     * Mutates sb and returns its whole contents, not only the appended part.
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

    public static Configuration getFragmentConfiguration(HomeSendAgencyFragment fragment) {
        return fragment.getContext().getResources().getConfiguration();
    }

    public static StringBuilder newBuilderWithThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Puts four pairs in argument order (authToken->pidWarn, ss->tokenErr, timeErr->pidErr,
     * pidErr2->urPid); a repeated key keeps the later value.
     */
    public static void putAllCodes(int pidWarn, HashMap<String, Integer> callback, String authToken, int tokenErr, String ss, int pidErr, String timeErr, int urPid, String pidErr2) {
        callback.put(authToken, pidWarn);
        callback.put(ss, tokenErr);
        callback.put(timeErr, pidErr);
        callback.put(pidErr2, urPid);
    }

    /**
     * Returns nothing; the result lives only in sb.
     */
    public static void appendText(EditText editText, StringBuilder sb, String suffix) {
        sb.append(editText.getText().toString()).append(suffix);
    }

    public static void logWarning(String idNotFound, int id, String authToken) {
        Log.w(authToken, idNotFound + id);
    }

    public static void addAndConfigure(List<ListItem> items, ListItem get, ListItem item, int ic_folder, String setfiletreminetype) {
        items.add(get);
        item.setItemPhoto(ic_folder);
        item.setItemTxt(setfiletreminetype);
    }

    /**
     * True only for zero-length text; whitespace-only input counts as non-empty.
     */
    public static boolean isEmptyText(EditText input) {
        return input.getText().toString().isEmpty();
    }

    public static Configuration getDoctorConfiguration(LoginRegisterDoctorFragment activity) {
        return activity.getContext().getResources().getConfiguration();
    }

    public static Configuration getUserConfiguration(LoginRegisterUserFragment activity) {
        return activity.getContext().getResources().getConfiguration();
    }

    public static BaseRequestOptions<?> createDefaultCache() {
        return new RequestOptions().fitCenter();
    }

    /**
     * Returns b - a * a2, boxed; for example a=3, a2=4, b=20 gives 8.0.
     */
    public static Double computeRemainder(double a, double a2, double b) {
        return b - (a * a2);
    }

    /**
     * Returns the full builder contents after the append.
     */
    public static String appendItemCount(RecyclerView itemCount, StringBuilder sb) {
        sb.append(itemCount.toString());
        return sb.toString();
    }

    public static String concatInt(String base, int num) {
        return base + num;
    }

    public static String concatLong(String base, long num) {
        return base + num;
    }
}
