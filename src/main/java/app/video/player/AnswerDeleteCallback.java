/*
 * Adapts a Kotlin one-argument function to the fragment's answer-delete handler: invoke casts its
 * argument to an Integer view id, forwards it with the captured list and index, and returns null.
 */
package app.video.player;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class AnswerDeleteCallback implements Function1 {
    public final VideoDetailFragment fragment; // outer class reference
    public final List answers;
    public final Integer index;

    public AnswerDeleteCallback(VideoDetailFragment fragment, List answers, Integer index) {
        this.fragment = fragment;
        this.answers = answers;
        this.index = index;
    }

    @Override
    public final Object invoke(Object viewId) {
        fragment.onAnswerDelete(answers, index, (Integer) viewId);
        return null;
    }
}
