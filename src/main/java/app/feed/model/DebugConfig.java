/*
 * Gson-mapped debug switches: three print flags, a show toggle and an integer tag. getPrintFlags
 * folds the three print booleans into one bit mask using the DebugFlags constants, so callers can
 * test a single int instead of three getters. Every field carries @Expose, so it stays in the JSON
 * even when the Gson in use excludes fields without that annotation.
 */
package app.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DebugConfig {

    @Expose
    @SerializedName("showDebug")
    private boolean showDebug;
    @Expose
    @SerializedName("print_low")
    private boolean printLow;
    @Expose
    @SerializedName("print_height")
    private boolean printHeight;
    @Expose
    @SerializedName("print_ad")
    private boolean printAd;
    @Expose
    @SerializedName("debugTag")
    private int debugTag;

    public int getDebugTag(){
        return this.debugTag;
    }

    public boolean getShowDebug() {
        return showDebug;
    }

    /**
     * Each true flag ORs in its own bit; for example printLow and printAd true with printHeight
     * false gives 1 | 4 = 5.
     */
    public int getPrintFlags() {
        int flags = 0;
        if (printLow)
            flags |= DebugFlags.FLAG_PRINT_LOW;
        if (printHeight)
            flags |= DebugFlags.FLAG_PRINT_HEIGHT;
        if (printAd)
            flags |= DebugFlags.FLAG_PRINT_AD;
        return flags;
    }

    public boolean getPrintAd(){
        return this.printAd;
    }

    public boolean getPrintHeight(){
        return this.printHeight;
    }

    public boolean getPrintLow(){
        return this.printLow;
    }

    public void setDebugTag(int debugTag) {
        this.debugTag = debugTag;
    }

    /**
     * The parameter name differs, but it sets showDebug.
     */
    public void setShowDebug(boolean displayDevelopInfo) {
        this.showDebug = displayDevelopInfo;
    }

    public void setPrintAd(boolean printAd) {
        this.printAd = printAd;
    }

    public void setPrintHeight(boolean printHeight) {
        this.printHeight = printHeight;
    }

    public void setPrintLow(boolean printLow) {
        this.printLow = printLow;
    }

    /**
     * SOURCE retention keeps the annotation out of compiled classes; the int constants are still
     * usable at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DebugFlags {

        /**
         * Each constant is a distinct single bit, so any OR of them can be split back apart with a
         * bitwise AND.
         */
        int FLAG_PRINT_LOW = 1;
        int FLAG_PRINT_HEIGHT = 1 << 1;
        int FLAG_PRINT_AD = 1 << 2;
    }
}
