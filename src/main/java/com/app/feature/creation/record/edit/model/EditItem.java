/*
 * Holds a type, a name and an int image value for one edit entry, with TYPE_FIRST and TYPE_SECOND
 * as the two declared type values.
 */
package com.app.feature.creation.record.edit.model;

public class EditItem {

    public static final int TYPE_FIRST  = 1;
    public static final int TYPE_SECOND = 2;

    private int type;

    private String name;

    private int imagePath;

    public int getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
