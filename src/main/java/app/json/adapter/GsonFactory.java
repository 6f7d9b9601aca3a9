package app.json.adapter;

import d.j.c.e_2;
import d.j.c.f_2;

public class GsonFactory {

    /**
     * Built once when the class loads and shared by every caller.
     */
    public static e_2 gson = GsonFactory.createGson();

    public static f_2 createBuilder() {
        // Each adapter is passed for both the primitive and the wrapper class, since int.class and
        // Integer.class are distinct Class objects.
        return new f_2().k(boolean.class, new BooleanTypeAdapter())
                .k(Boolean.class, new BooleanTypeAdapter())
                .k(long.class, new LongTypeAdapter())
                .k(Long.class, new LongTypeAdapter())
                .k(int.class, new IntegerTypeAdapter())
                .k(Integer.class, new IntegerTypeAdapter())
                .k(float.class, new FloatTypeAdapter())
                .k(Float.class, new FloatTypeAdapter())
                .k(double.class, new DoubleTypeAdapter())
                .k(Double.class, new DoubleTypeAdapter());
    }

    public static e_2 createGson() {
        return GsonFactory.createBuilder().d();
    }
}
