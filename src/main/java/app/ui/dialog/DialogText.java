package app.ui.dialog;

/**
 * Text plus style for dialog parts. Size 0 and color 0 mean unset. The dialogs apply a size only
 * when it is above 0 and a color only when it is not 0, so color value 0 cannot be chosen.
 */
public class DialogText {
    private boolean bold;
    private int     color;
    private String  content;
    private float   size;

    public DialogText(String str) {
        this.content = str;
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

    public void setBold(boolean z) {
        this.bold = z;
    }

    public void setColor(int i) {
        this.color = i;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setSize(float f) {
        this.size = f;
    }

    public DialogText(String str, boolean z) {
        this.content = str;
        this.bold = z;
    }

    public DialogText(String str, boolean z, float f) {
        this.content = str;
        this.bold = z;
        this.size = f;
    }

    public DialogText(String str, boolean z, float f, int i) {
        this.content = str;
        this.bold = z;
        this.size = f;
        this.color = i;
    }
}
