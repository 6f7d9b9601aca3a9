package app.feed.model;

import d.j.c.u.c_2;

/**
 * Both fields are null until set, and neither is checked here.
 */
public class TextItem {

    @c_2("id")
    private String id;

    @c_2("text")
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
