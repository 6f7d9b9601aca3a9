package app.feed.videocard;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.library.statistic.bean.NowFeedStatisticBean;

import app.ui.binding.ItemCardNormalBinding;

/**
 * A question card with its first answer: the title and the card report their taps (view ids
 * card_title_constr and constrain_ask_body); the answer's video opens the answer.
 */
public class NormalCardViewHolder extends BaseViewHolder {

    public NormalCardViewHolder(@NonNull ItemCardNormalBinding binding) {
        super(binding);
        binding.cardTitleConstr.setOnClickListener(v -> dispatchClick(0, this, v));
        binding.askBody.setOnClickListener(v -> dispatchClick(0, this, v));
    }

    public void bindAnswer(AnswerBean answer, NowFeedStatisticBean statistic) {
        ((ItemCardNormalBinding) binding).cardDebris.cardDebris.videoCard.setOnClickListener(v -> ARouter.getInstance()
                .build("/home/answer/detail")
                .withString("aid", answer.getId())
                .withParcelable("answer_detail", answer)
                .navigation(v.getContext()));
    }
}
