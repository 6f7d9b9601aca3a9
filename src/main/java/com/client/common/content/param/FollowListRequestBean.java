package com.client.common.content.param;

import app.model.PageResult;

/**
 * Answer of /user/follow/updateFollowList: a page of the followed users.
 */
public class FollowListRequestBean<T> extends PageResult<T> {
}
