package com.yixia.know.video.record.edit.record;

import android.graphics.drawable.Drawable;

/**
 * One effect of record/record.json: its built-in fx id, name, rank and thumbnail, and whether the
 * list shows it selected.
 */
public class RecordFxListItem {
    public String fxID;
    public String fxName;
    public int index;
    public Drawable image_drawable;
    public boolean selected;
}
