package com.lanveto.push;

/**
 * The parser of one channel's messages.
 */
public interface IMsgParser<T> {
}
