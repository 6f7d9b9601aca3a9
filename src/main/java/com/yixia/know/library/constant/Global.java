package com.yixia.know.library.constant;

/**
 * App-wide switches. Feed videos start by themselves unless auto play is switched off.
 */
public class Global {

    private static final Global INSTANCE = new Global();

    private boolean autoPlayDisabled;

    public static Global get() {
        return INSTANCE;
    }

    public boolean isAutoPlayDisabled() {
        return autoPlayDisabled;
    }
}
