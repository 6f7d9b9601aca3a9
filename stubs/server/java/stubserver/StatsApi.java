// Stand-in for the app's backend: the statistics endpoints and the log upload.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import static stubserver.Call.obj;

/**
 * The statistics URLs are {@code <firstValue><apiPath>/event(s)}; the leading segments drop off
 * as for any API path. Bodies come gzip-encoded.
 * /event (JSON {order, common, params: {event: [...]}}) -> each event is kept in Store.events with
 *   the batch's common block.
 * /events (a file of the native log writer) -> kept as bytes in Store.eventFiles.
 * /report.osp (a log file; headers dd = device id, fn = file name) -> kept in Store.logFiles.
 */
final class StatsApi {
    private StatsApi() {
    }

    static void register(StubServer s) {
        s.route("/event", c -> {
            JsonObject batch = JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : batch.getAsJsonObject("params").getAsJsonArray("event")) {
                JsonObject event = e.getAsJsonObject().deepCopy();
                event.add("common", batch.get("common"));
                c.store.events.add(event);
            }
            return obj();
        });
        s.route("/events", c -> {
            c.store.eventFiles.add(c.body);
            return obj();
        });
        s.route("/report.osp", c -> {
            String name = c.exchange.getRequestHeaders().getFirst("dd") + "/" + c.exchange.getRequestHeaders().getFirst("fn");
            c.store.logFiles.put(name, c.body);
            return obj();
        });
    }
}
