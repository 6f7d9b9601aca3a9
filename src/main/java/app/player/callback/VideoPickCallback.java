/*
 * Callback contract for picking videos: activity results arrive by request code, and the finish
 * call carries a cancel flag plus a callback that receives the loaded media list.
 */
package app.player.callback;

import android.content.Intent;

import com.yixia.module.common.bean.ContentMediaVideoBean;

import java.util.List;

public interface VideoPickCallback {

    void onActivityResult(int requestCode, Intent data);

    void onPickFinished(boolean isCancel, VideoPickCallback.MediaListCallback mediaListCallback);

    interface MediaListCallback{
        void onMediasLoaded(List<ContentMediaVideoBean> medias);
    }
}
