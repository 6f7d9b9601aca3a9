/*
 * Gson adapter that reads doubles leniently from numbers or numeric strings and falls back to 0
 * for anything else.
 */
package app.json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Double> {
    @Override
    public Double read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case NUMBER:
                return jsonReader.nextDouble();
            case STRING:
                try {
                    String value = jsonReader.nextString();
                    // An empty string reads as 0 instead of raising an error.
                    if ("".equals(value))
                        return 0D;
                    return Double.parseDouble(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unparseable text such as "abc" reads as 0 after its trace is printed.
                    return 0D;
                }
            default:
                // null, booleans, arrays and objects are consumed and read as 0, so this adapter
                // never yields null.
                jsonReader.skipValue();
                return 0D;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Double aDouble) throws IOException {
        jsonWriter.value(aDouble);
    }
}
