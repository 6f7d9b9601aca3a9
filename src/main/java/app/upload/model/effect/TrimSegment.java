/*
 * Marks a named span between inPoint and outPoint, both longs whose unit is not fixed here, and
 * carries a result flag. Both constructors set that flag to false.
 */
package app.upload.model.effect;

public class TrimSegment {
    private long inPoint;
    private long outPoint;
    private boolean result;
    private String name;

    public TrimSegment() {
        this.result = false;
    }

    public boolean isResult() {
        return result;
    }

    public long getInPoint() {
        return inPoint;
    }

    public String getName() {
        return name;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    /**
     * Stores the span exactly as given; nothing checks that inPoint is before outPoint or that
     * either is non-negative.
     */
    public TrimSegment(String name, long inPoint, long outPoint) {
        this.name = name;
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        this.result = false;
    }
}
