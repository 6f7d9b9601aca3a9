package app.player.media;

import androidx.annotation.Nullable;

import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;

import java.util.List;

/**
 * Picks the source a video plays from: the one of the clarity the viewer chose last, else the
 * first one.
 */
public final class VideoSourceUtils {

    @Nullable
    private static String clarity;

    private VideoSourceUtils() {
    }

    /**
     * Set when the viewer picks a clarity; later picks prefer sources of it.
     */
    public static void setClarity(@Nullable String value) {
        clarity = value;
    }

    @Nullable
    public static VideoSourceBean getVideoSource(@Nullable MediaVideoBean media) {
        List<VideoSourceBean> sources = media == null ? null : media.getSources();
        if (sources == null || sources.isEmpty()) {
            return null;
        }
        for (VideoSourceBean source : sources) {
            if (clarity != null && clarity.equals(source.getClarity())) {
                return source;
            }
        }
        return sources.get(0);
    }

    /**
     * "width:height" for ConstraintSet.setDimensionRatio; 16:9 when the size is unknown.
     */
    public static String getDimensionRatio(@Nullable VideoSourceBean source) {
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return "16:9";
        }
        return source.getWidth() + ":" + source.getHeight();
    }
}
