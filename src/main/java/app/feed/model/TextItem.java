/*
 * Gson-mapped id and text pair from keys "id" and "text", with plain accessors; either is null
 * when its key is absent.
 */
package app.feed.model;

import com.google.gson.annotations.SerializedName;

public class TextItem {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    public String getId() {
        return this.id;
    }

    public String getText() {
        return this.text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

}
