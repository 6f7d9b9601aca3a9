/*
 * Shared parent for the search payloads, holding the source code that Gson writes as "from"
 * alongside each subclass's own fields, since Gson serializes superclass fields too.
 */
package app.report.event;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class SearchSourceBase {

    @SerializedName("from")
    private int fromSource;

    public SearchSourceBase(@FromSourceDef int from) {
        this.fromSource = from;
    }

    public int getFromSource() {
        return fromSource;
    }

    /**
     * Unlike the constructor, this parameter carries no FromSourceDef marker, so any int is
     * accepted without a hint.
     */
    public void setFromSource(int from) {
        this.fromSource = from;
    }

    /**
     * Source-only marker for parameters, naming the source values 1 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface FromSourceDef {
        int VALUE_ONE = 1;
        int VALUE_TWO = 2;
        int VALUE_THREE = 3;
        int VALUE_FOUR = 4;
    }
}
