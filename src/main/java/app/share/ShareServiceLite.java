/*
 * Lighter set of share calls to WeChat, QQ and Weibo built on standard RxJava 3 chains. Each
 * image-bearing method wraps a ShareParams in Observable.just and subscribes on a Scheduler made
 * from AppContext.getExecutor(). It downloads the image there in map through loadBitmap, then
 * moves with observeOn to the Android main thread, where the subscriber hands the params to a new
 * WeChatShare or WeiboShare; errors are printed. The returned Disposable lets the caller dispose
 * the chain, which stops later callbacks. The QQ methods call QqShare directly with no image, and
 * the class has no fields.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.helper.AppContext;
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

/**
 * 分享消息精简版
 *
 */
public class ShareServiceLite {
    public ShareServiceLite(){
    }

    /**
     * 从网络地址加载图片，失败时返回 null
     *
     * @param appContext
     * @param imageUrl
     * @return
     */
    public static Bitmap loadBitmap(ShareServiceLite shareService, Context appContext, String imageUrl) throws ExecutionException, InterruptedException {
        // Delegates to the given instance's private fetchBitmap; each map step passes
        // ShareServiceLite.this and the application Context.
        return shareService.fetchBitmap(appContext, imageUrl);
    }

    /**
     * Returns null instead of throwing for a bad URL, a network error, content that is not an
     * InputStream or data that BitmapFactory cannot decode.
     */
    private Bitmap fetchBitmap(Context appContext, String imageUrl) throws ExecutionException, InterruptedException {
        try {
            final URL vv = new URL(imageUrl);
            // This blocking network call runs inside map, on the executor thread chosen by
            // subscribeOn, never on the main thread.
            final InputStream stream = (InputStream) vv.getContent();
            try {
                return BitmapFactory.decodeStream(stream);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (Exception ex) {
            // Returning null keeps the chain alive: the subscriber still runs with a null bitmap
            // rather than the error Consumer being called.
            return null;
        }
    }

    /**
     * 分享图片到微博
     *
     * @param context
     * @param imageUrl
     */
    public Disposable shareImageToPlatform(Context context, final String imageUrl, final String name, final String title, final String linkUrl) {
        // Five-argument ShareParams mapping: name to name, title to subtitle and linkUrl to link.
        // shareImage later receives the bitmap and the title, which is stored as subtitle.
        final Disposable subscription =
                Observable.just(new ShareParams(context, imageUrl,name,title, linkUrl))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(
                        AppContext.getExecutor()
                ))
                .map(new Function<ShareParams, ShareParams>() {
                    @Override
                    public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                        // Runs on the executor thread because subscribeOn moved the just emission
                        // there; the result may be null.
                        final Bitmap bitmap =
                                loadBitmap(ShareServiceLite.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                        // Returns the same params, so the context and texts reach the subscriber
                        // unchanged.
                        shareParams.setBitmap(bitmap);
                        return shareParams;
                    }

                })
                .observeOn(
                        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                )
                .subscribe(new Consumer<ShareParams>() {
                    @Override
                    public void accept(ShareParams shareParams) {
                        // Runs on the main thread after observeOn; unlike shareTextToPlatform, no
                        // init call precedes the share here.
                        new WeiboShare().shareImage(shareParams.getContext(),shareParams.getBitmap(),shareParams.getSubtitle());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors, including any thrown from map, end the chain here and are only
                        // printed.
                        throwable.printStackTrace();
                    }
                });
        // Disposing this before the download finishes prevents the Weibo call from being made.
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
    public Disposable shareImageToFriends(Context context, final String imageUrl, final String subTitle, final String link, final String title, final String shareText) {
        // Seven-argument ShareParams: imageUrl, subtitle, link, title and shareText are stored,
        // while name and content stay null.
        final Disposable subscription =
                Observable.just(new ShareParams(context, imageUrl, subTitle, link, title, shareText,0))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(
                                AppContext.getExecutor()
                        ))
                        .map(new Function<ShareParams, ShareParams>() {
                            @Override
                            public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                                // The download runs on the executor; a null bitmap still continues
                                // on to shareImageText.
                                final Bitmap bitmap =
                                        loadBitmap(ShareServiceLite.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                                shareParams.setBitmap(bitmap);
                                return shareParams;
                            }

                        })
                        .observeOn(
                                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                        )
                        .subscribe(new Consumer<ShareParams>() {
                            @Override
                            public void accept(ShareParams shareParams) {
                                // The link is passed as stored, with no subtitle fallback.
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
                            public void accept(Throwable throwable) {
                                // Only printed; the caller gets no callback.
                                throwable.printStackTrace();
                            }
                        });
        return subscription;
    }

    /**
     *  分享到微信（场景 0）
     *
     * @param context
     * @param imageUrl
     * @param tite
     * @param subTitle
     * @param linkUrl
     * @return
     */
    public Disposable shareTextToSession(Context context, final String imageUrl, final String subTitle, final String tite, final String linkUrl) {
        // Maps subTitle to name, tite to subtitle and linkUrl to link. shareMessage receives scene
        // 0.
        final Disposable subscription =
                Observable.just(new ShareParams(context, imageUrl, subTitle, tite, linkUrl))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(
                                AppContext.getExecutor()
                        ))
                        .map(new Function<ShareParams, ShareParams>() {
                            @Override
                            public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                                final Bitmap bitmap =
                                        loadBitmap(ShareServiceLite.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                                shareParams.setBitmap(bitmap);
                                return shareParams;
                            }

                        })
                        .observeOn(
                                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                        )
                        .subscribe(new Consumer<ShareParams>() {
                            @Override
                            public void accept(ShareParams shareParams) {
                                // The last argument is the link, or the subtitle (tite) when the
                                // link is null or empty; e.g. linkUrl "" with tite "T" sends "T".
                                new WeChatShare().shareMessage(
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
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
        // Returned to the caller; disposing it before the download ends means shareMessage is
        // never called.
        return subscription;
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
    public void shareMediaChannelTwo(Context context, final String subTitle, final String tite, final String linkUrl, final String shareText) {
        // Value 2 for QqShare; a null or empty shareText falls back to linkUrl.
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
        // Value 1 for QqShare; shareText is passed through even when empty.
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
     * 分享到微信（场景 1）
     *
     * @param context
     * @param imageUrl
     * @param subTitle
     * @param tite
     * @param linkUrl
     * @return
     */
    public Disposable shareTextToTimeline(Context context, final String imageUrl, final String subTitle, final String tite, final String linkUrl) {
        // Same mapping as shareTextToSession, except that shareMessage receives scene 1.
        final Disposable subscription =
                Observable.just(new ShareParams(context, imageUrl, subTitle, tite, linkUrl))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(
                                AppContext.getExecutor()
                        ))
                        .map(new Function<ShareParams, ShareParams>() {
                            @Override
                            public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                                final Bitmap bitmap =
                                        loadBitmap(ShareServiceLite.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                                shareParams.setBitmap(bitmap);
                                return shareParams;
                            }

                        })
                        .observeOn(
                                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                        )
                        .subscribe(new Consumer<ShareParams>() {
                            @Override
                            public void accept(ShareParams shareParams) {
                                // Scene value 1, with the same bitmap, name, subtitle and
                                // link-or-subtitle arguments as shareTextToSession.
                                new WeChatShare().shareMessage(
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
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
        return subscription;
    }

    /**
     * 分享到微博
     *
     * @param context
     * @param imageUrl
     * @param subTitle
     * @param tite
     * @param linkUrl
     * @return
     */
    public Disposable shareTextToPlatform(Context context, final String imageUrl, final String subTitle, final String tite, final String linkUrl) {
        // subTitle to name, tite to subtitle and linkUrl to link, followed by the same
        // download-then-main-thread sequence as the other methods.
        final Disposable subscription =
                Observable.just(new ShareParams(context, imageUrl, subTitle, tite, linkUrl))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(
                                AppContext.getExecutor()
                        ))
                        .map(new Function<ShareParams, ShareParams>() {
                            @Override
                            public ShareParams apply(ShareParams shareParams) throws ExecutionException, InterruptedException {
                                final Bitmap bitmap =
                                        loadBitmap(ShareServiceLite.this, shareParams.getContext().getApplicationContext(), shareParams.getImageUrl());
                                shareParams.setBitmap(bitmap);
                                return shareParams;
                            }
                        })
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ShareParams>() {
                            @Override
                            public void accept(ShareParams shareParams) {
                                // A new WeiboShare is created for each call, so no Weibo object
                                // carries over between shares.
                                WeiboShare weiboShare = new WeiboShare();
                                // init receives the params' Context before shareText runs on this
                                // WeiboShare.
                                weiboShare.init(shareParams.getContext());
                                // The argument order is subtitle, link-or-subtitle, then name;
                                // e.g. ("S", "T", "") sends "T", "T", "S".
                                weiboShare.shareText(
                                        shareParams.getContext(),
                                        shareParams.getSubtitle(),
                                        TextUtils.isEmpty(shareParams.getLink()) ? shareParams.getSubtitle() : shareParams.getLink(),
                                        shareParams.getName()
                                );
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
        return subscription;
    }

}
