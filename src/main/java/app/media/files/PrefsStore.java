/*
 * Wraps SharedPreferences for settings and stores serializable objects as Base64 text. The
 * singleton instance reads and writes the private store named "default", held in a static field
 * that is set on the first construction. getObject and putObject instead open the default shared
 * preferences of the context passed in, so objects live in a different file from the instance's
 * values. putBoolean, putFloat, putInt, putLong and putString write only when the key is absent or
 * its value differs, and apply asynchronously, while putObject commits synchronously and returns
 * the result.
 */
package app.media.files;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PrefsStore {
    private static PrefsStore instance;
    private static SharedPreferences prefs;

    private PrefsStore(Context appctx) {
        if (prefs == null)
            prefs = appctx.getSharedPreferences("default", Context.MODE_PRIVATE);
    }

    /**
     * The first context passed decides the store; contexts passed later are ignored.
     */
    public static PrefsStore getInstance(Context context) {
        if (instance == null)
            instance = new PrefsStore(context);
        return instance;
    }

    /**
     * Reverses putObject: the Base64 text is decoded and read back with Java serialization. A
     * missing or empty value, or any decoding or class failure, yields null, so null covers both
     * absence and failure.
     */
    public static Object getObject(Context context, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String productBase64 = pref.getString(key, "");
            if (productBase64 == null || productBase64.equals(""))
                return null;

            Object product;
            byte[] base64Bytes = new byte[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                base64Bytes = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);

            product = ois.readObject();

            bais.close();
            ois.close();

            return product;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean containsAny(String... keys) {
        for (String key : keys) {
            if (prefs.contains(key))
                return true;
        }
        return false;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Absent keys read as 1 here, and getString returns "None" for absent keys.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 1);
    }

    public String getString(String key) {
        return prefs.getString(key, "None");
    }

    public void putBoolean(String key, boolean value) {
        // contains is checked first because the fallback value alone could equal the new value and
        // hide a missing key.
        if (!prefs.contains(key) || prefs.getBoolean(key, false) != value) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public void putFloat(String key, float value) {
        if (!prefs.contains(key) || prefs.getFloat(key, Float.MIN_VALUE) != value) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, value);
            editor.apply();
        }
    }

    public void putInt(String key, int value) {
        if (!prefs.contains(key) || prefs.getInt(key, Integer.MIN_VALUE) != value) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public void putLong(String key, long value) {
        if (!prefs.contains(key) || prefs.getLong(key, Long.MIN_VALUE) != value) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public void putString(String key, String value) {
        if (!prefs.contains(key) || !prefs.getString(key, "None").equals(value)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Each key gets its own editor and apply, so removals are queued one by one rather than in one
     * batch.
     */
    public void removeKeys(String... keys) {
        for (String key : keys) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * 写入对象
     */
    public boolean putObject(Context context, Object obj, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (obj == null) {//如果传入的对象 是null   清除之
            return pref.edit().remove(key).commit();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//定义 字节输出流
        ObjectOutputStream oos;// 对象输出流
        try {
            oos = new ObjectOutputStream(baos);//对象 流文件的输出
            // The object and every object it references must be Serializable, or writeObject
            // throws and false is returned.
            oos.writeObject(obj);//将对象写入字节流
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String productBase64 = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        }

        try {
            baos.close();//关闭 字节输出流
            oos.close(); //关闭 对象输出流
        } catch (IOException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor e = pref.edit();
        e.putString(key, productBase64);

        // commit blocks until the write is done and reports whether it succeeded.
        return e.commit();
    }
}
