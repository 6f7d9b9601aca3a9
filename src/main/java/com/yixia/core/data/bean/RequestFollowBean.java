package com.yixia.core.data.bean;

import lib.module.common.content.param.BaseRequestBean;

/**
 * A page request about one user's follows: the user's id with the paging fields.
 */
public class RequestFollowBean extends BaseRequestBean {

    public RequestFollowBean(String userId) {
        setUserId(userId);
    }
}
