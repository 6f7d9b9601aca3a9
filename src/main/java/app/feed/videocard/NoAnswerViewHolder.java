/*
 * Holds a question card with no answers. Each bindAsk call replaces the row's tap listener with
 * one that opens the question-detail route for that question's id.
 */
package app.feed.videocard;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.library.statistic.bean.NowFeedStatisticBean;

import app.ui.binding.ItemCardNoAskAnswerLayoutBinding;

/**
 * A question card without answers: a tap on it opens the question.
 */
public class NoAnswerViewHolder extends BaseViewHolder {

    public NoAnswerViewHolder(@NonNull ItemCardNoAskAnswerLayoutBinding binding) {
        super(binding);
    }

    public void bindAsk(AskBean ask, String searchContent, NowFeedStatisticBean statistic) {
        // The listener is set per bind because the id comes from the question now bound to this
        // recycled row.
        itemView.setOnClickListener(v -> ARouter.getInstance().build("/home/question/detail")
                .withString("qid", ask.getId()).navigation(v.getContext()));
    }
}
