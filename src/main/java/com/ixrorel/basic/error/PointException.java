/*
 * Checked exception that carries an optional message and no other state.
 */
package com.ixrorel.basic.error;

public class PointException extends Exception {

    public PointException() {
        super();
    }


    public PointException(String msg) {
        super(msg);
    }
}
