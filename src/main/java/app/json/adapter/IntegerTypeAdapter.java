package app.json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Reads numbers or numeric strings as int and returns 0 instead of null for anything else.
 */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public Integer read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case NUMBER:
                try {
                    return jsonReader.nextInt();
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonReader.skipValue();
                    return 0;
                }
            case STRING:
                try {
                    String value = jsonReader.nextString();
                    if ("".equals(value))
                        return 0;
                    // Strings with a fraction or outside the int range, like "1.5" or
                    // "3000000000", throw here and give 0.
                    return Integer.parseInt(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            // Null and non-numeric tokens are skipped and read as 0.
            default:
                jsonReader.skipValue();
                return 0;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Integer integer) throws IOException {
        jsonWriter.value(integer);
    }
}
