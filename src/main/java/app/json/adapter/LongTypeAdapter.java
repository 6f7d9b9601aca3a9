/*
 * Gson adapter that reads longs leniently from numbers or numeric strings and falls back to 0 for
 * anything else.
 */
package app.json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public Long read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case NUMBER:
                try {
                    // nextLong throws for fractional or out-of-range numbers such as 1.5. The
                    // token is still pending then, so skipValue consumes it before 0 is returned.
                    return jsonReader.nextLong();
                } catch (NumberFormatException e) {
                    jsonReader.skipValue();
                    return 0L;
                }
            case STRING:
                try {
                    String value = jsonReader.nextString();
                    // "" reads as 0, "12" reads as 12, and "1.5" fails to parse and falls to the
                    // catch, which also returns 0.
                    if ("".equals(value))
                        return 0L;
                    return Long.parseLong(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0L;
                }
            default:
                // null, booleans, arrays and objects are consumed and read as 0, so this adapter
                // never yields null.
                jsonReader.skipValue();
                return 0L;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Long aLong) throws IOException {
        jsonWriter.value(aLong);
    }
}
