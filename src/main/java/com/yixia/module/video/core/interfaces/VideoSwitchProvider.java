/*
 * ARouter provider of four on/off flags, one each for subtitle switching, clarity switching,
 * saving and caching.
 */
package com.yixia.module.video.core.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Which player features the app offers.
 */
public interface VideoSwitchProvider extends IProvider {

    boolean isSubtitleSwitchEnabled();

    boolean isClaritySwitchEnabled();

    boolean isSaveEnabled();

    boolean isCacheEnabled();
}
