package com.yixia.module.common.core.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provided through ARouter; every identifier, including the user id, is returned as a String.
 */
public interface IdsService extends IProvider {
    /**
     * 获取deviceid
     * @return deviceid
     */
    String getDeviceId();

    /**
     * 获取appid
     *
     * @return appid
     */
    String getAppId();

    /**
     * 获取渠道
     * @return 渠道
     */
    String getChannelId();

    /**
     * 获取用户id
     *
     * @return 用户id
     */
    String getUserId();
}
