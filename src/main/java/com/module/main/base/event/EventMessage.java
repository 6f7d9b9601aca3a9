package com.module.main.base.event;

/**
 * A message handed to the pages registered with EventManager; code says what happened.
 */
public class EventMessage {

    private final int code;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
