/*
 * Binds an answer and its video content onto a card made of a question title view and an included
 * card binding. Setters store a value, mark a dirty bit and request a rebind. executeBindings
 * later snapshots and clears the bits, derives texts and flags only for the inputs whose bits are
 * set, and pushes them into the title view and the included card. Bit 0x8 from invalidateAll
 * counts as both inputs changed, so the first pass after construction fills everything. The
 * included card is tracked as local field 0 and is invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yixia.know.R;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.library.bean.QuestionInfoBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.MediaInfoBean;
import com.yixia.module.common.bean.MediaStatsBean;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.SubtitleBean;
import com.yixia.module.common.bean.UserBean;

import java.util.List;

import app.share.links.ImageLoader;
import app.util.NumberFormatUtils;

public class AnswerVideoBinding extends AskCardVideoMsgBinding
{
    /**
     * Declares one included layout inside the root (slot 0) whose binding lands in slot 2; the
     * table is sized for the six binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts( 6 );
        sIncludes.setIncludes( 0, new String[]
                { "play_card_debris_ask_normal" }, new int[]
                { 2 }, new int[]
                { R.layout.play_card_debris_ask_normal } );
        // Views that have ids but no binding expressions, mapped to slots 3 to 5 so mapBindings
        // can hand them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.txt_time, 3 );
        sViewsWithIds.put( R.id.txt_rec, 4 );
        sViewsWithIds.put( R.id.view_line, 5 );
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardDebrisAskNormal
        flag 1 (0x2L): answer
        flag 2 (0x4L): contentMedia
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): subtitles != null
        flag 5 (0x20L): subtitles == null
        flag 6 (0x40L): question info == null
        flag 7 (0x80L): question info != null
    flag mapping end*/

    public AnswerVideoBinding( @Nullable DataBindingComponent bindingComponent,
            @NonNull View root )
    {
        // mapBindings walks the root view and fills a six-slot array: slot 0 the root layout, 1
        // the title view, 2 the included card binding, and 3 to 5 the id-mapped views; the private
        // constructor then casts each slot.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 6, sIncludes, sViewsWithIds ) );
    }

    private AnswerVideoBinding( DataBindingComponent bindingComponent,
            View root,
            Object[] bindings )
    {
        // A local field count of 1 reserves field 0 for the included card, so its changes reach
        // onFieldChange.
        super( bindingComponent, root, 1, ( PlayCardDebrisAskNormalBinding ) bindings[2],
                ( AskTitleView ) bindings[1],
                ( ConstraintLayout ) bindings[0],
                ( TextView ) bindings[4],
                ( TextView ) bindings[3],
                ( View ) bindings[5] );
        // Links the included binding to this one as its container.
        setContainedBinding( this.cardDebrisAskNormal );
        // Clears the tags the layout used for binding lookup, now that mapBindings has resolved
        // the views.
        this.askTitleView.setTag( null );
        this.constrItemVideoBody.setTag( null );
        setRootTag( root );
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x8 and a first full bind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Reports pending work if any own dirty bit is set or the included card still has work;
        // the lock guards mDirtyFlags against setters called on other threads.
        synchronized( this )
        {
            if( mDirtyFlags != 0 )
            {
                return true;
            }
        }
        if( cardDebrisAskNormal.hasPendingBindings() )
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized( this )
        {
            // Assigns rather than ORs, because bit 0x8 alone is enough: every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        cardDebrisAskNormal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable )
    {
        // Ids 14 and 13 are the same ids the setters pass to notifyPropertyChanged for answer and
        // contentMedia; any other id is left unset and reported with false.
        boolean variableSet = true;
        if( 14 == variableId )
        {
            setAnswer( ( AnswerBean ) variable );
        }
        else if( 13 == variableId )
        {
            setContentMedia( ( ContentMediaVideoBean ) variable );
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentMedia( @Nullable ContentMediaVideoBean ContentMedia )
    {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x4 also
        // reads the new value.
        this.contentMedia = ContentMedia;
        synchronized( this )
        {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged( 13 );
        // Only schedules work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setAnswer( @Nullable AnswerBean Answer )
    {
        // Mirrors setContentMedia, using bit 0x2 and id 14.
        this.answer = Answer;
        synchronized( this )
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 14 );
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner( @Nullable LifecycleOwner lifecycleOwner )
    {
        super.setLifecycleOwner( lifecycleOwner );
        // Forwards the owner so the included card uses the same one.
        cardDebrisAskNormal.setLifecycleOwner( lifecycleOwner );
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        // Only local field 0, the included card, is observed; its field 0 sets bit 0x1 and returns
        // true to report the change as handled.
        switch( localFieldId )
        {
            case 0:
            {
                return onChangeCardDebrisAskNormal( ( PlayCardDebrisAskNormalBinding ) object, fieldId );
            }
        }
        return false;
    }

    private boolean onChangeCardDebrisAskNormal( PlayCardDebrisAskNormalBinding CardDebrisAskNormal,
            int fieldId )
    {
        switch( fieldId )
        {
            case 0:
            {
                synchronized( this )
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized( this )
        {
            // Snapshots and clears the bits under the lock; a setter called while the rest of this
            // method runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnswerBean answer = this.answer;
        ContentMediaVideoBean contentMedia = this.contentMedia;
        // 0xa combines bit 0x2 (answer) and 0x8 (invalidate all), so the question part is
        // recomputed on either.
        long answerDirty = dirtyFlags & 0xaL;
        QuestionInfoBean questionInfo;
        boolean hasQuestionInfo;
        if( answerDirty != 0 )
        {
            if( answer != null )
            {
                questionInfo = answer.getQuestionInfo();
            }
            else
            {
                questionInfo = null;
            }
            hasQuestionInfo = questionInfo != null;
            if( answerDirty != 0 )
            {
                // Records the null check as bit 0x80 or 0x40 on the local copy only; bit 0x80
                // later decides whether the question title is read.
                if( hasQuestionInfo )
                {
                    dirtyFlags |= 0x80L;
                }
                else
                {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        else
        {
            questionInfo = null;
            hasQuestionInfo = false;
        }
        // 0xc combines bit 0x4 (contentMedia) and 0x8. Every nested bean may be null, and a
        // missing part falls back to null text, status 0 and counts of 0.
        long contentMediaDirty = dirtyFlags & 0xcL;
        List<SubtitleBean> subtitles;
        boolean publicStatusIs3;
        boolean subtitlesNull;
        String avatarUrl;
        String nickName;
        String title;
        String commentNumText;
        String upNumText;
        if( contentMediaDirty != 0 )
        {
            MediaInfoBean mediaInfo;
            MediaVideoBean mediaVideo;
            MediaStatsBean stats;
            UserBean user;
            if( contentMedia != null )
            {
                mediaInfo = contentMedia.getMediaInfo();
                mediaVideo = contentMedia.getMediaVideo();
                stats = contentMedia.getStats();
                user = contentMedia.getUser();
            }
            else
            {
                user = null;
                mediaInfo = null;
                mediaVideo = null;
                stats = null;
            }
            int publicStatus;
            if( mediaInfo != null )
            {
                title = mediaInfo.getTitle();
                publicStatus = mediaInfo.getPublicStatus();
            }
            else
            {
                publicStatus = 0;
                title = null;
            }
            if( mediaVideo != null )
            {
                subtitles = mediaVideo.getSubtitles();
            }
            else
            {
                subtitles = null;
            }
            long commentNum;
            long upNum;
            if( stats != null )
            {
                commentNum = stats.getCommentNum();
                upNum = stats.getUpNum();
            }
            else
            {
                commentNum = 0L;
                upNum = 0L;
            }
            CoverBean avatar;
            if( user != null )
            {
                nickName = user.getNickName();
                avatar = user.getAvatar();
            }
            else
            {
                avatar = null;
                nickName = null;
            }
            // Example: a status of 3 gives true; a null mediaInfo leaves the status at 0 and gives
            // false.
            publicStatusIs3 = publicStatus == 3;
            subtitlesNull = subtitles == null;
            // When stats is null both counts are 0 and are still formatted, so the card receives
            // formatCount(0) rather than null.
            commentNumText = NumberFormatUtils.formatCount( commentNum );
            upNumText = NumberFormatUtils.formatCount( upNum );
            // Bit 0x10 marks a non-null subtitle list and 0x20 a null one; only 0x10 lets the list
            // size be read below.
            if( contentMediaDirty != 0 )
            {
                if( subtitlesNull )
                {
                    dirtyFlags |= 0x20L;
                }
                else
                {
                    dirtyFlags |= 0x10L;
                }
            }
            if( avatar != null )
            {
                avatarUrl = avatar.getBestMediumUrl();
            }
            else
            {
                avatarUrl = null;
            }
        }
        else
        {
            avatarUrl = null;
            nickName = null;
            publicStatusIs3 = false;
            subtitlesNull = false;
            title = null;
            subtitles = null;
            commentNumText = null;
            upNumText = null;
        }
        String questionTitle = ( dirtyFlags & 0x80L ) != 0 && questionInfo != null ? questionInfo.getTitle() : null;
        // Example: a list of two subtitles sets 0x10, and a size of 2 gives true; an empty list
        // sets 0x10 but a size of 0 gives false; a null list sets 0x20 and gives false.
        boolean subtitlesNotEmpty = ( dirtyFlags & 0x10L ) != 0 && ( subtitles != null ? subtitles.size() : 0 ) > 0;
        long contentMediaDirtyAfter = dirtyFlags & 0xcL;
        // True only when content media was rebound in this pass, the list is non-null and it has
        // entries.
        boolean showSubtitles = contentMediaDirtyAfter != 0 && !subtitlesNull ? subtitlesNotEmpty : false;
        long answerDirtyAfter = dirtyFlags & 0xaL;
        // When the answer was rebound but has no question info, the title becomes an empty string
        // rather than null; when the answer was not rebound the value is unused, because the title
        // update below is skipped.
        if( answerDirtyAfter != 0 )
        {
            if( !hasQuestionInfo )
            {
                questionTitle = "";
            }
        }
        else
        {
            questionTitle = null;
        }
        // Writes the seven derived content-media values to the included card only when bit 0x4 or
        // 0x8 was set, so an answer-only change leaves the card untouched.
        if( contentMediaDirtyAfter != 0 )
        {
            this.cardDebrisAskNormal.setTitle( title );
            this.cardDebrisAskNormal.setDetail( upNumText );
            this.cardDebrisAskNormal.setAvatarUrl( commentNumText );
            this.cardDebrisAskNormal.setEndorsed( showSubtitles );
            this.cardDebrisAskNormal.setShowDetail( publicStatusIs3 );
            this.cardDebrisAskNormal.setVideoUrl( avatarUrl );
            this.cardDebrisAskNormal.setNickname( nickName );
        }
        // setShowVideo runs only on a full invalidation, never on a setter change.
        if( ( dirtyFlags & 0x8L ) != 0 )
        {
            this.cardDebrisAskNormal.setShowVideo( Boolean.TRUE );
        }
        if( answerDirtyAfter != 0 )
        {
            // Updated only when the answer changed or a full invalidation was marked.
            ImageLoader.setTitle( this.askTitleView, questionTitle );
        }
        // Runs the included card's own pending bindings after its setters were called above, so it
        // applies the values pushed in this pass.
        executeBindingsOn( this.cardDebrisAskNormal );
    }
}
