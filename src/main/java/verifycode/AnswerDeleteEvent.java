package verifycode;

/**
 * Posted (EventBus) when the signed-in author has deleted an answer: its id.
 */
public class AnswerDeleteEvent {
    private final String answerId;

    public AnswerDeleteEvent(String answerId) {
        this.answerId = answerId;
    }
}
