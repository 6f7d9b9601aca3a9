package app.data;

import java.util.HashMap;
import java.util.Map;

import app.player.callback.VideoPickCallback;

/**
 * 回调处理
 */
public class PickCallbackRegistry {

    private static volatile PickCallbackRegistry instance;

    private Map<String ,VideoPickCallback> callbacks;

    private PickCallbackRegistry(){
    }

    /**
     * Created lazily, and the map is set up together with the instance.
     */
    public static PickCallbackRegistry getInstance(){
        if (instance == null){
            synchronized (MediaListCache.class){
                if (instance == null){
                    PickCallbackRegistry registry = new PickCallbackRegistry();
                    registry.callbacks = new HashMap<>();
                    instance = registry;
                }
            }
        }
        return instance;
    }
    /**
     * An unknown key returns null.
     */
    public VideoPickCallback get(String key){
        return callbacks.get(key);
    }

    public void remove(String key){
        callbacks.remove(key);
    }


    /**
     * The first callback for a key is kept. A later register with the same key is ignored until
     * remove(key).
     */
    public void register(String key,VideoPickCallback callback){
        if (!callbacks.containsKey(key)){
            callbacks.put(key,callback);
        }
    }

}
