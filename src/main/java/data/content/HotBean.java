package data.content;

import com.google.gson.annotations.SerializedName;

/**
 * A hot search: a question's title and a line about it.
 */
public class HotBean {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
