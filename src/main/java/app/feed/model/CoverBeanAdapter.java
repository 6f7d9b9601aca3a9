/*
 * Gson TypeAdapter for CoverBean. read walks a JSON object and passes the keys "b", "m", "s" and
 * "w" through parseUrl into four url setters, skipping any other key. parseUrl accepts a url
 * either as a bare string or as an object with a "url" member. write emits those four keys from
 * the bean's getters.
 */
package app.feed.model;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.yixia.module.common.bean.CoverBean;

import com.google.gson.TypeAdapter;

import java.io.IOException;

public class CoverBeanAdapter extends TypeAdapter<CoverBean> {

    /** Reads a url given either as a plain string or as an object with a "url" field. */
    private String parseUrl(final JsonReader in) throws IOException {
        // A null token is consumed with nextNull so the reader stays positioned after it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        if (in.peek() == JsonToken.STRING) {
            return in.nextString();
        }

        // Only the "url" member is kept and other members are skipped; if "url" repeats the last
        // one wins, and a null "url" leaves the result null.
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            String url = null;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if ("url".equals(name) && in.peek() != JsonToken.NULL) {
                    url = in.nextString();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return url;

        } else {
            // Numbers, booleans and arrays are skipped whole and give a null url.
            in.skipValue();
        }
        return null;
    }

    @Override
    public CoverBean read(final JsonReader in) throws IOException {
        // A JSON null gives an empty CoverBean, so read never returns null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return new CoverBean();
        }

        CoverBean coverBean = new CoverBean();
        // Any token other than null or an object makes beginObject throw.
        in.beginObject();
        while (in.hasNext()) {
            // A repeated key calls its setter again, so the later value overwrites the earlier
            // one.
            switch (in.nextName()) {
                case "b":
                    coverBean.setOriginalUrl(parseUrl(in));
                    break;
                case "m":
                    coverBean.setLargeUrl(parseUrl(in));
                    break;
                case "s":
                    coverBean.setMediumUrl(parseUrl(in));
                    break;
                case "w":
                    coverBean.setSmallUrl(parseUrl(in));
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return coverBean;
    }

    @Override
    public void write(final JsonWriter out, final CoverBean value) throws IOException {
        if (value == null) {
            return;
        }
        // Writes the same four keys that read reads.
        out.beginObject();
        // JsonWriter.value writes JSON null for a null getter result, so an absent url still
        // appears as a key.
        out.name("b").value(value.getUrl());
        out.name("m").value(value.getBestLargeUrl());
        out.name("s").value(value.getBestMediumUrl());
        out.name("w").value(value.getBestSmallUrl());
        out.endObject();
    }
}
