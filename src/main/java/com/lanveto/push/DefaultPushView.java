package com.lanveto.push;

/**
 * The base of the app's push view.
 */
public abstract class DefaultPushView implements IPushView {
}
