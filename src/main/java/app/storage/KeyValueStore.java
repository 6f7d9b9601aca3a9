/*
 * Base key-value store that forwards each contains, typed get, put and remove call straight to
 * MMKV.defaultMMKV(), with the key unchanged. AppStore and UserStore subclass it to add key
 * prefixes and a working clear. Used directly, its keys share the unprefixed space of the same
 * default instance. MMKV must be initialized before any method runs.
 */
package app.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

/**
 * 本地储存，以key_value形式进行存储的存储方案源
 */
public class KeyValueStore {

    /**
     * Public, unlike the subclass constructors, so plain unprefixed instances can be created.
     */
    public KeyValueStore() {
    }

    public boolean contains( @NonNull final String key) {
        return MMKV.defaultMMKV().contains(key);
    }

    /**
     * 获取int类型的数据
     */
    public int getInt( @NonNull final String key,
                        final int defaultValue) {
        // Returns defaultValue when the key is absent.
        return MMKV.defaultMMKV().getInt(key, defaultValue);
    }

    /**
     * 获取long类型的数据
     */
    public long getLong( @NonNull final String key,
                          final long defaultValue) {
        return MMKV.defaultMMKV().getLong(key, defaultValue);
    }

    /**
     * 获取String类型的数据
     */
    public String getString( @NonNull final String key,
                              @Nullable final String defaultValue) {
        // Can return null when defaultValue is null and the key is missing.
        return MMKV.defaultMMKV().getString(key, defaultValue);
    }

    /**
     * 获取boolean类型的数据
     */
    public boolean getBoolean( @NonNull final String key,
                                final boolean defaultValue) {
        return MMKV.defaultMMKV().getBoolean(key, defaultValue);
    }

    /**
     * 删除指定key键的数据
     */
    public void remove( @NonNull final String key) {
        MMKV kv = MMKV.defaultMMKV();
        kv.remove(key);
    }

    /**
     * Does nothing here; only the subclasses remove keys on clear.
     */
    public void clear() {
    }

    /**
     * 储存int类型的数据
     */
    public void putInt( @NonNull String key,
                         final int value) {
        // Each put obtains MMKV.defaultMMKV() again and applies at once; this class keeps no reference of
        // its own.
        MMKV.defaultMMKV().putInt(key, value).apply();
    }

    /**
     * 储存long类型的数据
     */
    public void putLong( @NonNull String key,
                          final long value) {
        MMKV.defaultMMKV().putLong(key, value).apply();

    }

    /**
     * 储存String类型的数据
     */
    public void putString( @NonNull String key,
                            final String value) {
        MMKV.defaultMMKV().putString(key, value).apply();
    }

    /**
     * 存储boolean类型的数据
     */
    public void putBoolean( @NonNull String key,
                             final boolean value) {
        MMKV.defaultMMKV().putBoolean(key, value).apply();
    }
}
