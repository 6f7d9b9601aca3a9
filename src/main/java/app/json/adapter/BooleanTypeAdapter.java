/*
 * Gson adapter that reads booleans leniently from JSON booleans, numbers or strings, and writes
 * them as JSON booleans or null.
 */
package app.json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.math.BigDecimal;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.BOOLEAN) {
            return jsonReader.nextBoolean();
        } else if (jsonReader.peek() == JsonToken.NUMBER) {
            String value = jsonReader.nextString();
            // Any nonzero number is true: "0.0" has signum 0 and gives false, while "-2" gives
            // true. BigDecimal keeps tiny values such as "1e-400" from rounding to zero.
            return new BigDecimal(value).signum() != 0;
        } else if (jsonReader.peek() == JsonToken.STRING) {
            try {
                String value = jsonReader.nextString();
                // parseBoolean is true only for "true" in any letter case, so "1" or "yes" read as
                // false.
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // JSON null, arrays and objects are consumed and read as false, so this adapter never
        // yields null.
        jsonReader.skipValue();
        return false;
    }

    @Override
    public void write(JsonWriter jsonWriter, Boolean aBoolean) throws IOException {
        if (aBoolean == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(aBoolean);
        }
    }
}
