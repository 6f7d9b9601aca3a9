package com.lanveto.util;

/**
 * Marks the push classes that are created by name (receivers, presenters), so they keep their
 * names.
 */
public interface Unobfuscatable {
}
