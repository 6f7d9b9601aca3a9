/*
 * Holds the current page index as observable data; the starting value 1 is posted, so it reaches
 * the holder asynchronously on the main thread.
 */
package video.fastswitch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class PageIndexViewModel extends ViewModel {

    private MutableLiveData<Integer> indexLiveData;

    public PageIndexViewModel() {
        indexLiveData = new MutableLiveData<>();
        // postValue applies the value later on the main thread, so getValue right after
        // construction can still return null.
        indexLiveData.postValue(1);
    }

    public MutableLiveData<Integer> getIndexLiveData() {
        return indexLiveData;
    }
}
