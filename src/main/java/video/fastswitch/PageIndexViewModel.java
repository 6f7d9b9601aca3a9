package video.fastswitch;

import androidx.lifecycle.ViewModel;
import a.t.v;

/**
 * The index holder is created once per view model, and getIndexLiveData always returns that same
 * object.
 */
public class PageIndexViewModel extends ViewModel {

    private v<Integer> indexLiveData;

    public PageIndexViewModel() {
        indexLiveData = new v<>();
        indexLiveData.n(1);
    }

    public v<Integer> getIndexLiveData() {
        return indexLiveData;
    }
}
