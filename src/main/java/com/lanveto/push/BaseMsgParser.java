package com.lanveto.push;

/**
 * A channel's parser whose messages carry their body as it came.
 */
public class BaseMsgParser<T> implements IMsgParser<T> {
}
