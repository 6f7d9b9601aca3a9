package com.yixia.know.library.constant;

/**
 * The share targets of the share sheets: WeChat friend, WeChat Moments, QQ, QZone, Weibo, the
 * system share sheet and copying the link.
 */
public enum ShareConstant {
    SHARE_WE_CHAT,
    SHARE_FRIEND,
    SHARE_QQ,
    SHARE_QQ_SPACE,
    SHARE_WEIBO,
    SHARE_SYSTEM,
    SHARE_COPY
}
