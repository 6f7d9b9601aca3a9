package lib.module.common.model.push;

/**
 * The account's push notice setting: status 1 is on.
 */
public class PushStatus {

    private int status;

    public int getStatus() {
        return status;
    }
}
