/*
 * Describes one piece of dialog text: its content plus optional bold, size and colour. Fields left
 * unset stay false, 0.0f and 0, which both dialog builders read as "keep the default". Each
 * constructor fills a longer run of these fields.
 */
package app.ui.dialog;

public class DialogText {
    private boolean bold;
    /**
     * An ARGB colour int; the builders treat 0 as unset.
     */
    private int     color;
    private String  content;
    /**
     * Passed to TextView.setTextSize, so it is in scaled pixels; a value of 0 or below is treated
     * as unset.
     */
    private float   size;

    public DialogText(String content) {
        this.content = content;
    }

    public int getColor() {
        return this.color;
    }

    public String getContent() {
        return this.content;
    }

    public float getSize() {
        return this.size;
    }

    public boolean isBold() {
        return this.bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public DialogText(String content, boolean bold) {
        this.content = content;
        this.bold = bold;
    }

    public DialogText(String content, boolean bold, float size) {
        this.content = content;
        this.bold = bold;
        this.size = size;
    }

    public DialogText(String content, boolean bold, float size, int color) {
        this.content = content;
        this.bold = bold;
        this.size = size;
        this.color = color;
    }
}
