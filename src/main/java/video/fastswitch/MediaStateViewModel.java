package video.fastswitch;

import androidx.lifecycle.ViewModel;
import a.t.v;

import app.model2.MediaCommentCount;
import app.model2.CollectState;
import app.model2.FollowState;
import app.model2.LikeState;

/**
 * All four holders are created once in the constructor and kept in final fields. Observers
 * attached to a getter's result therefore stay on the same object for the view model's lifetime.
 */
public class MediaStateViewModel extends ViewModel {

    public v<MediaCommentCount> getCommentCountLiveData() {
        return commentCountLiveData;
    }

    private final v<MediaCommentCount> commentCountLiveData;

    private final v<CollectState> collectLiveData;
    private final v<FollowState> followLiveData;
    private final v<LikeState> likeLiveData;

    public MediaStateViewModel() {
        followLiveData = new v<>();
        likeLiveData = new v<>();
        collectLiveData = new v<>();
        commentCountLiveData = new v<>();
    }

    public v<CollectState> getCollectLiveData() {
        return collectLiveData;
    }

    public v<FollowState> getFollowLiveData() {
        return followLiveData;
    }

    public v<LikeState> getLikeLiveData() {
        return likeLiveData;
    }
}
