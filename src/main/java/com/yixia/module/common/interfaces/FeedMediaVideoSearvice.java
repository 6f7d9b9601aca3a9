/*
 * Routable provider that converts a feed item into a content media bean.
 */
package com.yixia.module.common.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.yixia.module.common.bean.ContentMediaBean;

import app.feed.model.FeedItem;

public interface FeedMediaVideoSearvice extends IProvider {

    ContentMediaBean toContentMediaBean(FeedItem bean);
}
