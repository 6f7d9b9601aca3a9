package teenager.dialog;

import a.t.e0;
import a.t.v;

public class TeenagerViewModel extends e0 {

    /**
     * Created with the model, so getResultLiveData never returns null and always returns this one
     * instance.
     */
    private v<Boolean> resultLiveData = new v<>();

    public v<Boolean> getResultLiveData() {
        return resultLiveData;
    }
}
