/*
 * Wraps a list of MediaItem objects, each holding a url string; the list is stored and returned as
 * given and is null until set.
 */
package app.upload.model;

import java.util.List;

public class MediaList {
    private List<MediaItem> items;

    public List<MediaItem> getItems() {
        return items;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    public class MediaItem {
        public String url;
    }
}
