package com.renvito.slingPlayer.slingClient;

/** Small string helpers for the guide models. */
public final class StringUtils {

    /** Maps an element of a collection to the text shown for it. */
    public interface CollectionMapper<T> {
        String map(T item);
    }

    private StringUtils() {
    }

    /** True when the text holds at least one character that is not white space. */
    public static boolean hasText(String text) {
        return text != null && text.trim().length() > 0;
    }
}
