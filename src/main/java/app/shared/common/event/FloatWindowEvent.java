package app.shared.common.event;

import com.yixia.know.library.bean.AnswerBean;

/**
 * Posted on the EventBus when the viewer asks to keep the answer playing in a floating window.
 */
public class FloatWindowEvent {

    private final AnswerBean answer;

    public FloatWindowEvent(AnswerBean answer) {
        this.answer = answer;
    }

    public AnswerBean getAnswer() {
        return answer;
    }
}
