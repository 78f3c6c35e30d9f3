/*
 * Title-and-description pair in which the title key fills topic.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TopicItem {

    @SerializedName("title")
    private String topic;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getTopic() {
        return topic;
    }
}
