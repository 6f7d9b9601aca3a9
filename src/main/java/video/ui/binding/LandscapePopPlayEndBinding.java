/*
 * Binds eight views of an end-of-play popup layout: five Button actions of the imported common
 * Button type, two SimpleDraweeView images and a name TextView. bind resolves them by id below the
 * given root and stops at the first absent id, throwing NullPointerException that names it.
 * Otherwise it returns a binding whose final fields hold every view. inflate adds the layout to
 * the caller's parent and binds that parent.
 */
package video.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.R;

import java.util.Objects;

public final class LandscapePopPlayEndBinding implements ViewBinding {
    /**
     * All five action fields use the imported Button type, including favoritesButton. The
     * landscape controller binding reads the same btn_favorites id name as SubmitButton, so each
     * layout must supply the type its own binding expects.
     */
    @NonNull
    public final Button favoritesButton;

    @NonNull
    public final Button followButton;

    @NonNull
    public final Button praiseButton;

    @NonNull
    public final Button replayButton;

    @NonNull
    public final Button shareButton;

    /**
     * avatarImage and vImage are SimpleDraweeView fields. Only the views are found here; no image
     * is requested or set on them.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final SimpleDraweeView vImage;

    @NonNull
    public final TextView nameText;

    /**
     * Five parameters share the Button type and two share SimpleDraweeView, so bind must pass them
     * in this exact order or views end up in the wrong fields without a compile error.
     */
    private LandscapePopPlayEndBinding(@NonNull View rootView,
                                       @NonNull Button favoritesButton,
                                       @NonNull Button followButton,
                                       @NonNull Button praiseButton,
                                       @NonNull Button replayButton,
                                       @NonNull Button shareButton,
                                       @NonNull SimpleDraweeView avatarImage,
                                       @NonNull SimpleDraweeView vImage,
                                       @NonNull TextView nameText) {
        this.rootView = rootView;
        this.favoritesButton = favoritesButton;
        this.followButton = followButton;
        this.praiseButton = praiseButton;
        this.replayButton = replayButton;
        this.shareButton = shareButton;
        this.avatarImage = avatarImage;
        this.vImage = vImage;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    private final View rootView;

    @NonNull
    public static LandscapePopPlayEndBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups go through the five buttons, then iv_avatar, iv_v and tv_name. For example,
            // a layout without iv_v fails at the seventh check after iv_avatar was already found,
            // and tv_name is never looked up.
            id = R.id.btn_favorites;
            Button favoritesButton = rootView.findViewById(id);
            if (favoritesButton != null) {
                id = R.id.btn_follow;
                Button followButton = rootView.findViewById(id);
                if (followButton != null) {
                    id = R.id.btn_praise;
                    Button praiseButton = rootView.findViewById(id);
                    if (praiseButton != null) {
                        id = R.id.btn_replay;
                        Button replayButton = rootView.findViewById(id);
                        if (replayButton != null) {
                            id = R.id.btn_share;
                            Button shareButton = rootView.findViewById(id);
                            if (shareButton != null) {
                                id = R.id.iv_avatar;
                                SimpleDraweeView avatarImage = rootView.findViewById(id);
                                if (avatarImage != null) {
                                    id = R.id.iv_v;
                                    SimpleDraweeView vImage = rootView.findViewById(id);
                                    if (vImage != null) {
                                        id = R.id.tv_name;
                                        TextView nameText = rootView.findViewById(id);
                                        if (nameText != null) {
                                            // Reached only when all eight views were found.
                                            return new LandscapePopPlayEndBinding(rootView, favoritesButton, followButton, praiseButton, replayButton, shareButton, avatarImage, vImage, nameText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LandscapePopPlayEndBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected before inflation because it is both the inflation target and
        // the root given to bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.m_video_widget_control_landscape_pop_play_end, parent);
        // Binds parent rather than the inflated view, so getRoot returns parent and the search
        // also covers any children parent already had.
        return bind(parent);
    }
}
