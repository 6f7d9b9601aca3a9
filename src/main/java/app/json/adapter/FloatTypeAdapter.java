/*
 * Gson adapter that reads floats leniently from numbers or numeric strings and falls back to 0 for
 * anything else.
 */
package app.json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public Float read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case NUMBER:
                // Reads as double and then narrows, so 0.1 becomes the nearest float and values
                // beyond float range become infinity.
                return (float) jsonReader.nextDouble();
            case STRING:
                try {
                    String value = jsonReader.nextString();
                    if ("".equals(value))
                        return 0F;
                    return Float.parseFloat(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An empty string reads as 0 directly; unparseable text reaches this fallback
                    // after its trace is printed.
                    return 0F;
                }
            default:
                // null, booleans, arrays and objects are consumed and read as 0, so this adapter
                // never yields null.
                jsonReader.skipValue();
                return 0F;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Float aFloat) throws IOException {
        jsonWriter.value(aFloat);
    }
}
