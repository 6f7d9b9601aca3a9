/*
 * Mutable holder of one int status; the no-argument constructor leaves it at 0.
 */
package app.model.activity;

/**
 * 状态数据持有类
 */
public class StatusHolder {

    /*状态*/
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public StatusHolder() {
    }

    public StatusHolder(int status) {
        this.status = status;
    }
}
