/*
 * One option with an id, a type and a label, starting neither selected nor enabled.
 */
package app.upload.model.effect;

public class OptionItem {
    public boolean selected = false;
    public boolean enabled = false;
    public int itemId;
    public int itemType;
    public String label;

}
