/*
 * Per-user key-value store: a singleton that puts "user/" in front of each key before handing it
 * to KeyValueStore and the default MMKV instance. It shares that instance with AppStore but never
 * touches AppStore's "app/" keys. So clear wipes user data while app-level settings, such as those
 * in BasicPermissions, stay. Keys are passed bare; a key that already holds the prefix becomes
 * "user/user/...".
 */
package app.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

/**
 * 以本地储存方式实现的用户使用的方案源
 * <p>
 * 这里的实现并没有统一加密处理
 */
public class UserStore extends KeyValueStore {

    /**
     * Private; getInstance is the only way to obtain an instance.
     */
    private UserStore() {
    }

    /**
     * 前缀
     */
    private static final String KEY_PREFIX = "user/";

    /**
     * volatile, so the second null check in getInstance sees a completely constructed store.
     */
    private volatile static UserStore instance;
    public static UserStore getInstance() {
        if (instance == null) {
            synchronized (UserStore.class) {
                if (instance == null) {
                    instance = new UserStore();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean contains(@NonNull final String key) {
        return super.contains(KEY_PREFIX + key);
    }

    /**
     * 获取int类型的数据
     */
    @Override
    public int getInt(@NonNull final String key,
                       final int defaultValue) {
        // Example: getInt("age", -1) reads "user/age" and returns -1 if that key is missing.
        return super.getInt(KEY_PREFIX + key, defaultValue);
    }

    /**
     * 获取long类型的数据
     */
    @Override
    public long getLong(@NonNull final String key,
                         final long defaultValue) {
        return super.getLong(KEY_PREFIX + key, defaultValue);
    }

    /**
     * 获取String类型的数据
     */
    @Override
    public String getString(@NonNull String key,
                             @Nullable final String defaultValue) {
        // Can return null when the key is missing and defaultValue is null.
        return super.getString(KEY_PREFIX + key, defaultValue);
    }

    /**
     * 获取boolean类型的数据
     */
    @Override
    public boolean getBoolean(@NonNull final String key,
                               final boolean defaultValue) {
        return super.getBoolean(KEY_PREFIX + key, defaultValue);
    }

    /**
     * 删除指定key键的数据
     */
    @Override
    public void remove(@NonNull final String key) {
        super.remove(KEY_PREFIX + key);
    }

    /**
     * 清除储存内容数据（全部）
     */
    @Override
    public void clear() {
        // Lists all keys of the default instance and removes only those that begin with "user/".
        // When allKeys returns null, no key is removed and apply is skipped.
        MMKV kv = MMKV.defaultMMKV();
        String[] keys = kv.allKeys();
        if (keys != null) {
            for (String key : keys) {
                if (key.startsWith(KEY_PREFIX))
                    kv.remove(key);
            }
            kv.apply();
        }
    }

    /**
     * 储存int类型的数据
     */
    @Override
    public void putInt(@NonNull String key,
                        final int value) {
        super.putInt(KEY_PREFIX + key, value);
    }

    /**
     * 储存long类型的数据
     */
    @Override
    public void putLong(@NonNull String key,
                         final long value) {
        super.putLong(KEY_PREFIX + key, value);

    }

    /**
     * 储存String类型的数据
     */
    @Override
    public void putString(@NonNull String key,
                           final String value) {
        super.putString(KEY_PREFIX + key, value);
    }

    /**
     * 存储boolean类型的数据
     */
    @Override
    public void putBoolean(@NonNull String key,
                            final boolean value) {
        super.putBoolean(KEY_PREFIX + key, value);
    }
}
