/*
 * Groups the string keys that name the kinds of user action: like, comment, favorite and follow.
 */
package app.action;

public class ActionConstants {

    public static class ActionKind {
        public static final String LIKE = "lick";
        public static final String COMMENT = "commont";
        public static final String FAVORITE = "favorite";
        public static final String FOLLOW = "follow";

    }
}
