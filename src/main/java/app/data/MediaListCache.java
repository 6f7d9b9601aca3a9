package app.data;

import com.yixia.module.common.bean.ContentMediaVideoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide lists keyed by string, created on the first getInstance call.
 */
public class MediaListCache {

    private static MediaListCache instance;

    private final Map<String, List<ContentMediaVideoBean>> cache;

    private MediaListCache(){
        this.cache = new HashMap<>();
    }

    public static MediaListCache getInstance(){
        if (instance == null){
            synchronized (MediaListCache.class){
                if (instance == null){
                    instance = new MediaListCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the key is absent.
     */
    public List<ContentMediaVideoBean> get(String key){
        return cache.get(key);
    }

    public void remove(String key){
        cache.remove(key);
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show up in get().
     * Putting an existing key replaces the old list.
     */
    public void put(String key, List<ContentMediaVideoBean> list){
        cache.put(key, list);
    }


}
