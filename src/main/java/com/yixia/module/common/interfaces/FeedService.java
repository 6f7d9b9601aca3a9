/*
 * Routable provider that builds a feed from JSON, parses a feed id from text, and loads a feed
 * given a retry count.
 */
package com.yixia.module.common.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;

import com.google.gson.JsonObject;
import app.feed.model.FeedItemPayload;

public interface FeedService extends IProvider {
    Object buildFeed(JsonObject json);

    Integer parseFeedId(String s);

    Object loadFeed(int retryCount, FeedItemPayload payload);
}
