/*
 * Builds Gson instances that use the lenient number and boolean adapters for both primitive and
 * boxed types, so a field of either form tolerates strings, empty values and nulls.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory {

    /**
     * Shared instance created when the class loads.
     */
    public static Gson gson = GsonFactory.createGson();

    /**
     * Returns the builder rather than a Gson so callers can register more adapters or options
     * before calling create.
     */
    public static GsonBuilder createBuilder() {
        return new GsonBuilder().registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter());
    }

    public static Gson createGson() {
        return GsonFactory.createBuilder().create();
    }
}
