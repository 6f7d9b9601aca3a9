/*
 * Contract for an object holding a readable and writable int offset and a settable extent.
 */
package app.scroll;

public interface OffsetRange {

    void setOffset(int offset);

    int getOffset();

    void setExtent(int extent);
}
