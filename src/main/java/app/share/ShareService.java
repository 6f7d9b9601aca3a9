/*
 * Sends share requests to WeChat, QQ, Weibo, the clipboard and the system share chooser. Each
 * image-bearing method builds a ShareParams and passes it through a chain of B3, i6, R3, t4 and f6
 * calls. The Function given to R3 downloads the image with loadBitmap and stores it on the params,
 * and the Consumer given to f6 hands those params to a new WeChatShare or WeiboShare, while a
 * second Consumer prints any Throwable. The QQ, clipboard and chooser methods act at once without
 * an image. The class has no fields, so calls share no state.
 */
package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.helper.AppContext;
import app.util.ToastUtils;
import app.share2.QqShare;
import app.share2.WeChatShare;
import app.share2.WeiboShare;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class ShareService {
    public ShareService(){
    }

    /**
     * 从网络地址加载图片，失败时返回 null
     *
     * @param appContext
     * @param imageUrl
     * @return
     */
    public static Bitmap loadBitmap(ShareService shareService, Context appContext, String imageUrl) throws ExecutionException, InterruptedException {
        // Static entry that delegates to the given instance's private fetchBitmap; each pipeline
        // Function passes ShareService.this and the application Context here.
        return shareService.fetchBitmap(appContext, imageUrl);
    }

    /**
     * Any failure, such as a null or malformed URL, a network error, content that is not an
     * InputStream or an error while closing the stream, is caught and turned into null. Callers
     * therefore never see an exception, only a null Bitmap.
     */
    private Bitmap fetchBitmap(Context appContext, String imageUrl) throws ExecutionException, InterruptedException {
        try {
            // new URL throws for a null or malformed imageUrl, and the catch below turns that into
            // a null result.
            final URL vv = new URL(imageUrl);
            // URL.getContent performs blocking network I/O; try-with-resources closes the stream
            // after decoding, and decodeStream returns null for bytes it cannot decode.
            try (InputStream stream = (InputStream) vv.getContent()) {
                return BitmapFactory.decodeStream(stream);
            }
        } catch (Exception ex) {
            // Returning null keeps the pipeline going: the R3 Function stores a null bitmap, and
            // the share call still receives the texts.
            return null;
        }
    }

    /**
     * 复制到剪贴版本
     *
     * @param context
     * @param targetUrl
     */
    public void copyToClipboard(Context context, String targetUrl) {
        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the app's package name and its text is targetUrl exactly as given.
        final ClipData clipData = ClipData.newPlainText(context.getPackageName(), targetUrl);

        // A null clipboard manager skips setting the clip; the toast after it runs either way.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        ToastUtils.show(context, "复制成功");
    }

    /**
     * 分享链接到微信（场景 1）
     *
     * @param shareUrl
     * @return
     */
    public Disposable shareLinkToSession(Context context, final String imageUrl, final String name,
                                           final String title, final String linkUrl, final String shareUrl) {
        final Disposable subscription =
                Observable.B3(new ShareParams(context, imageUrl, name, title, linkUrl, shareUrl))
                .i6(io.reactivex.rxjava3.schedulers.Schedulers.b(
                        AppContext.getExecutor()
                ))
                .R3(new Function<ShareParams, ShareParams>() {
                    @Override
                    public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                        // Runs inside the Function given to R3. It downloads with the application
                        // Context and stores the result, possibly null, on the same params object.
                        final Bitmap bitmap =
                                loadBitmap(ShareService.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                        shareParams.setBitmap(bitmap);
                        // Returning the same instance keeps every caller-supplied field and adds
                        // only the bitmap.
                        return shareParams;
                    }

                })
                .t4(
                        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d()
                )
                .f6(new Consumer<ShareParams>() {
                    @Override
                    public void b(ShareParams shareParams) {
                        // Passes scene value 1, then bitmap, name, content and subtitle. The last
                        // argument is the link, or the subtitle (linkUrl) when the link is null or
                        // empty.
                        new WeChatShare().shareLink(
                                shareParams.getContext(),
                                1,
                                shareParams.getBitmap(),
                                shareParams.getName(),
                                shareParams.getContent(),
                                shareParams.getSubtitle(),
                                TextUtils.isEmpty(shareParams.getLink()) ? shareParams.getSubtitle() : shareParams.getLink()
                        );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void b(Throwable throwable) {
                        // Given a Throwable, this Consumer only prints it; the caller is not told
                        // the share failed.
                        throwable.printStackTrace();
                    }
                });
        // The Disposable returned by f6 is handed back to the caller for this one share.
        return subscription;
    }

    /**
     * 分享链接到微信（场景 0）
     *
     * @param shareUrl
     * @return
     */
    public Disposable shareLinkToTimeline(Context context, final String imageUrl, final String name,
                                            final String title, final String linkUrl, final String shareUrl) {
        // Same mapping and steps as shareLinkToSession; only the scene value handed to shareLink
        // differs, 0 here.
        final Disposable subscription =
                Observable.B3(new ShareParams(context, imageUrl, name, title, linkUrl, shareUrl))
                        .i6(io.reactivex.rxjava3.schedulers.Schedulers.b(
                                AppContext.getExecutor()
                        ))
                        .R3(new Function<ShareParams, ShareParams>() {
                            @Override
                            public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                                final Bitmap bitmap =
                                        loadBitmap(ShareService.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                                shareParams.setBitmap(bitmap);
                                return shareParams;
                            }

                        })
                        .t4(
                                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d()
                        )
                        .f6(new Consumer<ShareParams>() {
                            @Override
                            public void b(ShareParams shareParams) {
                                // Mirrors the session variant's call with scene value 0 and the
                                // same link-or-subtitle fallback for the last argument.
                                new WeChatShare().shareLink(
                                        shareParams.getContext(),
                                        0,
                                        shareParams.getBitmap(),
                                        shareParams.getName(),
                                        shareParams.getContent(),
                                        shareParams.getSubtitle(),
                                        TextUtils.isEmpty(shareParams.getLink()) ? shareParams.getSubtitle() : shareParams.getLink()
                                );
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void b(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
        return subscription;
    }

    /**
     * 分享到微信
     *
     * @param context
     * @param imageUrl
     * @param subTitle
     * @param link
     * @param title
     * @param shareText
     * @return
     */
    public Disposable  shareImageToFriends(Context context, final String imageUrl, final String subTitle, final String link, final String title, final String shareText) {
        // Uses the seven-argument ShareParams, so name and content stay null and the trailing 0
        // fills index. imageUrl, subTitle, link, title and shareText land in the fields of
        // matching meaning.
        final Disposable subscription =
                Observable.B3(new ShareParams(context, imageUrl, subTitle, link, title, shareText,0))
                        .i6(io.reactivex.rxjava3.schedulers.Schedulers.b(
                                AppContext.getExecutor()
                        ))
                        .R3(new Function<ShareParams, ShareParams>() {
                            @Override
                            public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                                final Bitmap bitmap =
                                        loadBitmap(ShareService.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                                shareParams.setBitmap(bitmap);
                                return shareParams;
                            }

                        })
                        .t4(
                                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d()
                        )
                        .f6(new Consumer<ShareParams>() {
                            @Override
                            public void b(ShareParams shareParams) {
                                // The link is passed as stored, with no fallback to the subtitle,
                                // unlike the link and web-page methods here.
                                new WeChatShare().shareImageText(
                                        shareParams.getContext(),
                                        shareParams.getTitle(),
                                        shareParams.getShareText(),
                                        shareParams.getBitmap(),
                                        shareParams.getSubtitle(),
                                        shareParams.getLink()
                                );
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void b(Throwable throwable) {
                                // As in the other pipelines, a failure is only printed.
                                throwable.printStackTrace();
                            }
                        });
        return subscription;
    }

    /**
     *  分享到微信（场景 1）
     *
     * @param context
     * @param imageUrl
     * @param tite
     * @param subTitle
     * @param linkUrl
     * @return
     */
    public Disposable shareTextToSession(Context context, final String imageUrl, final String subTitle, final String tite, final String linkUrl) {
        // Five-argument ShareParams mapping: subTitle becomes name, tite becomes subtitle and
        // linkUrl becomes link, while content stays null. Example: linkUrl "" with tite "T" makes
        // the final shareWebPage argument "T".
        final Disposable subscription =
                Observable.B3(new ShareParams(context, imageUrl, subTitle, tite, linkUrl))
                        .i6(io.reactivex.rxjava3.schedulers.Schedulers.b(
                                AppContext.getExecutor()
                        ))
                        .R3(new Function<ShareParams, ShareParams>() {
                            @Override
                            public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                                final Bitmap bitmap =
                                        loadBitmap(ShareService.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                                shareParams.setBitmap(bitmap);
                                return shareParams;
                            }

                        })
                        .t4(
                                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d()
                        )
                        .f6(new Consumer<ShareParams>() {
                            @Override
                            public void b(ShareParams shareParams) {
                                // Passes scene value 1 with the bitmap, name and subtitle to
                                // shareWebPage.
                                new WeChatShare().shareWebPage(
                                        shareParams.getContext(),
                                        1,
                                        shareParams.getBitmap(),
                                        shareParams.getName(),
                                        shareParams.getSubtitle(),
                                        TextUtils.isEmpty(shareParams.getLink()) ? shareParams.getSubtitle() : shareParams.getLink()
                                );
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void b(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
        return subscription;
    }

    /**
     * 分享到Qq
     *
     * @param context
     * @param subTitle
     * @param tite
     * @param linkUrl
     * @param shareText
     */
    public void shareMediaChannelTwo(Context context, final String subTitle, final String tite, final String linkUrl, final String shareText) {
        new QqShare().share(
                context,
                2,
                subTitle,
                tite,
                linkUrl,
                TextUtils.isEmpty(shareText) ? linkUrl : shareText
        );
    }

    /**
     * 分享到QQ
     *
     * @param context
     * @param subTitle
     * @param tite
     * @param linkUrl
     * @param shareText
     */
    public void shareMediaChannelOne(Context context, final String subTitle, final String tite, final String linkUrl, final String shareText) {
        // Calls QqShare with the value 1 and passes shareText unchanged, even when it is empty or
        // null.
        new QqShare().share(
                context,
                1,
                subTitle,
                tite,
                linkUrl,
                shareText
        );
    }

    /**
     * 分享到微信（场景 0）
     *
     * @param context
     * @param imageUrl
     * @param subTitle
     * @param tite
     * @param linkUrl
     * @return
     */
    public Disposable shareTextToTimeline(Context context, final String imageUrl, final String subTitle, final String tite, final String linkUrl) {
        // Same as shareTextToSession, except that shareWebPage receives scene value 0.
        final Disposable subscription =
                Observable.B3(new ShareParams(context, imageUrl, subTitle, tite, linkUrl))
                        .i6(io.reactivex.rxjava3.schedulers.Schedulers.b(
                                AppContext.getExecutor()
                        ))
                        .R3(new Function<ShareParams, ShareParams>() {
                            @Override
                            public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                                final Bitmap bitmap =
                                        loadBitmap(ShareService.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                                shareParams.setBitmap(bitmap);
                                return shareParams;
                            }

                        })
                        .t4(
                                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d()
                        )
                        .f6(new Consumer<ShareParams>() {
                            @Override
                            public void b(ShareParams shareParams) {
                                // Scene value 0; the last argument falls back to tite when linkUrl
                                // is empty.
                                new WeChatShare().shareWebPage(
                                        shareParams.getContext(),
                                        0,
                                        shareParams.getBitmap(),
                                        shareParams.getName(),
                                        shareParams.getSubtitle(),
                                        TextUtils.isEmpty(shareParams.getLink()) ? shareParams.getSubtitle() : shareParams.getLink()
                                );
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void b(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
        return subscription;
    }

    /**
     *  分享到系统
     *
     * @param context
     * @param subTitle
     * @param link
     */
    public void shareByIntent(Context context, String subTitle, String link) {
        try {
            // The calling app's ApplicationInfo supplies the chooser title.
            final ApplicationInfo info = context.getApplicationInfo();
            // When labelRes is 0, the app's nonLocalizedLabel text titles the chooser; any other
            // labelRes uses the fixed string.
            final String chooserTitle =
                    info.labelRes == 0 ?
                            info.nonLocalizedLabel.toString() : "示例应用";
            // 设置一个启动的目标
            final Intent intent = new Intent(Intent.ACTION_SEND);
            // 设置intent传递分享的数据类型
            intent.setType("text/plain");
            // 分享的链接的名称（非正文）
            intent.putExtra(Intent.EXTRA_SUBJECT, subTitle);
            // EXTRA_TEXT carries link as the message body the chosen app receives.
            intent.putExtra(Intent.EXTRA_TEXT, link);
            // createChooser wraps the ACTION_SEND intent, so the user picks the target app each
            // time instead of a remembered default.
            context.startActivity(Intent.createChooser(
                    intent, chooserTitle));
        } catch (Exception ex) {
            // Any exception from building the title or starting the chooser is printed and
            // swallowed, so the method returns normally even when no chooser was shown.
            ex.printStackTrace();
        }
    }

    /**
     * 分享到微博
     */
    public Disposable shareFileToPlatform(Context context, final String imageUrl, final String subTitle, final String tite, final String linkUrl) {
        // Same five-argument mapping as shareTextToSession: subTitle to name, tite to subtitle and
        // linkUrl to link. The downloaded image goes to Weibo instead of WeChat.
        final Disposable subscription =
                Observable.B3(new ShareParams(context, imageUrl, subTitle, tite, linkUrl))
                        .i6(io.reactivex.rxjava3.schedulers.Schedulers.b(AppContext.getExecutor()))
                        .R3(new Function<ShareParams, ShareParams>() {
                            @Override
                            public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                                // Downloads with the application Context; a null image does not
                                // stop the Weibo step that follows.
                                final Bitmap bitmap =
                                        loadBitmap(ShareService.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                                shareParams.setBitmap(bitmap);
                                return shareParams;
                            }
                        })
                        .t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
                        .f6(new Consumer<ShareParams>() {
                            @Override
                            public void b(ShareParams shareParams) {
                                WeiboShare weiboShare = new WeiboShare();
                                // init receives the params' Context on the new WeiboShare before
                                // shareLocalImage uses it.
                                weiboShare.init(shareParams.getContext());
                                // Passes bitmap, name, subtitle and link, using the subtitle when
                                // the link is empty. A failed download reaches here as a null
                                // bitmap.
                                weiboShare.shareLocalImage(
                                        shareParams.getContext(),
                                        shareParams.getBitmap(),
                                        shareParams.getName(),
                                        shareParams.getSubtitle(),
                                        TextUtils.isEmpty(shareParams.getLink()) ? shareParams.getSubtitle() : shareParams.getLink()
                                );
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void b(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
        return subscription;
    }

}
