/*
 * Wraps a single int count, set at construction and changeable through its setter.
 */
package teenager.bean;

public class CountBean {

    private int count;

    public CountBean(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
