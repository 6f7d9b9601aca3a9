package lib.module.common.msg.request.param;

import com.google.gson.annotations.SerializedName;

/**
 * Params of the message operations (MsgOptViewModel): the group whose unread is cleared
 * (/message/clearNoRead) or the message deleted (/message/userDeleteMessage); neither for
 * /message/clearAllNoRead.
 */
public class MessageOptRequest {

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("msgId")
    private String msgId;

    public MessageOptRequest(String groupId, String msgId) {
        this.groupId = groupId;
        this.msgId = msgId;
    }
}
