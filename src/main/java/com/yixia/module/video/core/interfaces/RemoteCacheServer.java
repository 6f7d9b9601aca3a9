/*
 * Provider interface that returns a cache URL for an original video URL, or null when there is
 * none.
 */
package com.yixia.module.video.core.interfaces;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RemoteCacheServer extends IProvider {

    @Nullable
    String getCacheUrl(String originalUrl);
}
