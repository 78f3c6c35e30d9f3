/*
 * Single slider image whose pic key is read into mPic.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SliderItem {

    @SerializedName("pic")
    private String mPic;

    public String getPic() {
        return mPic;
    }
}
