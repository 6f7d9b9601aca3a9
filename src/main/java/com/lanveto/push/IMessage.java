package com.lanveto.push;

/**
 * One pushed message of a channel: the channel's own message (getMessage), its body text and the
 * fields of that body.
 */
public interface IMessage<T> {
    T getMessage();

    void setMessage(T message);

    String getMsgBody();

    /**
     * The channel: 1 Xiaomi, 11 Heytap (OPPO), 13 vivo.
     */
    int getType();

    /**
     * True when the user tapped the message, so it is opened rather than shown.
     */
    boolean nowJump();

    void setNowJump(boolean nowJump);

    String getMsgId();

    String getTitle();

    String getConetnt();

    String getVId();

    String getId();

    String getABId();

    String getTaskId();

    int getContentType();

    int getShowType();

    String getCMId();

    String getInformType();

    int getSoundType();

    int getIsGoldTask();

    int getGoldNum();
}
