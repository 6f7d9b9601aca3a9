package app.share.links;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.know.widgets.CardAvatarTitleWidget;
import com.yixia.know.widgets.CardLittleAvatarTitleWidget;

/**
 * The binding adapters that the bindings' executeBindings call: pictures from URLs (Fresco),
 * question titles and the avatar-and-name rows of the cards.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    public static void setTitle(AskTitleView view, String title) {
        view.setTitle(title);
    }

    public static void loadAvatarTitle(CardLittleAvatarTitleWidget view, String name, String avatarUrl, boolean unknown) {
        view.updateCard(avatarUrl, name, unknown);
    }

    public static void loadAvatarTitle(CardAvatarTitleWidget view, String name, String avatarUrl, String time,
                                       boolean showTime, boolean unknown) {
        view.updateCard(avatarUrl, name, time, showTime, unknown);
    }
}
