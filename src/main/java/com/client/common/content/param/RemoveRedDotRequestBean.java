package com.client.common.content.param;

/**
 * Parameter of /knowvideo/reddot/userRemoveRedDot: the caller's follow red dot is cleared.
 */
public class RemoveRedDotRequestBean {
}
