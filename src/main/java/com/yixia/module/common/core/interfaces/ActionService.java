package com.yixia.module.common.core.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Implemented elsewhere and looked up through ARouter as an IProvider; callers here only read
 * these flags.
 */
public interface ActionService extends IProvider {

    /**
     * 是否要求登陆
     *
     * @return true则需要，反之则不需要
     */
    boolean isLoginRequired();

    /**
     * 是否自动播放
     *
     * @return true则自动播放，反之不自动播放
     */
    boolean isAutoPlayEnabled();

    /**
     * 是否开启缓存
     */
   boolean isCacheEnabled();

    boolean isPlaying();

    /**
     * 是否开启通知
     * @return true则开启，反之则不开启
     */
    boolean isNotificationEnabled();
}
