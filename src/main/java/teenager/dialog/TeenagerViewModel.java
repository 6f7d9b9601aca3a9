/*
 * Holds one Boolean LiveData that starts with no value, and hands out the mutable instance so
 * holders can both post and observe results.
 */
package teenager.dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class TeenagerViewModel extends ViewModel {

    private MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getResultLiveData() {
        return resultLiveData;
    }
}
