/*
 * Immutable event that carries whether the soft keyboard was shown or hidden, and its height; both
 * values are fixed in the constructor and only exposed through getters.
 */
package com.ixrorel.basic.bean.event;

/**
 * 键盘弹出和收起事件
 */
public class UIKeyboardDidChangeEventBean {

    private UIKeyboardDidChangeEventBean.Action action;

    private int height;

    public UIKeyboardDidChangeEventBean(Action action, int height) {
        this.action = action;
        this.height = height;
    }

    public Action getAction() {
        return action;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 键盘动作
     */
    public enum Action {
        /**
         * 键盘弹出
         */
        SHOW,
        /**
         * 键盘隐藏
         */
        HIDE
    }
}
