/*
 * One filter option with a name, a value and a list of child strings, each bound to its JSON key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Filter {

    @SerializedName("name")
    private String mName;
    @SerializedName("value")
    private String mValue;
    /**
     * Null rather than empty when the key is absent, so check it before iterating.
     */
    @SerializedName("child")
    private ArrayList<String> mChild;
    @SerializedName("date")
    private String mDate;

    public ArrayList<String> getChild() {
        return mChild;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

}
