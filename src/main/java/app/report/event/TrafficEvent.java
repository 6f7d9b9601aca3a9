/*
 * Gson payload with two int codes, way and source, both hinted at the constructor and setters to
 * the TrafficParamDef values 1 and 2. Neither the constructor nor the setters check the range, so
 * any int still gets through.
 */
package app.report.event;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class TrafficEvent {

    @SerializedName("way")
    private int way;
    @SerializedName("source")
    private int source;

    public TrafficEvent(@TrafficParamDef int way, @TrafficParamDef int source) {
        this.way = way;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public int getWay() {
        return way;
    }

    public void setSource(@TrafficParamDef int source) {
        this.source = source;
    }

    public void setWay(@TrafficParamDef int way) {
        this.way = way;
    }

    /**
     * 流量消耗统计
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface TrafficParamDef {
        int VALUE_ONE = 1;
        int VALUE_TWO = 2;
    }
}
