/*
 * Holds four observable values for one video: comment count, collect state, follow state and like
 * state, each a MutableLiveData created once in the constructor. Every getter returns the same
 * instance each time, so all observers and writers that obtain this ViewModel share one state.
 * None of the four has a value until a caller sets one.
 */
package video.fastswitch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model2.MediaCommentCount;
import app.model2.CollectState;
import app.model2.FollowState;
import app.model2.LikeState;

public class MediaStateViewModel extends ViewModel {

    public MutableLiveData<MediaCommentCount> getCommentCountLiveData() {
        return commentCountLiveData;
    }

    private final MutableLiveData<MediaCommentCount> commentCountLiveData;

    private final MutableLiveData<CollectState> collectLiveData;
    private final MutableLiveData<FollowState> followLiveData;
    private final MutableLiveData<LikeState> likeLiveData;

    public MediaStateViewModel() {
        followLiveData = new MutableLiveData<>();
        likeLiveData = new MutableLiveData<>();
        collectLiveData = new MutableLiveData<>();
        commentCountLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<CollectState> getCollectLiveData() {
        return collectLiveData;
    }

    public MutableLiveData<FollowState> getFollowLiveData() {
        return followLiveData;
    }

    public MutableLiveData<LikeState> getLikeLiveData() {
        return likeLiveData;
    }
}
