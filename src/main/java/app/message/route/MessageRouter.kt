/*
 * Maps a message page URL to a numeric message category by substring match, checked in a fixed
 * order so the first matching path wins.
 */
package app.message.route

class MessageRouter {
    companion object {
        fun getTypeByUrl(url: String): Int {
            var type = 0
            when {
                url.contains("/home/message/system") -> {
                    //系统
                    type = 1
                }
                url.contains("/home/message/follow") -> {
                    //关注
                    type = 5
                }
                url.contains("/home/message/praise") -> {
                    //赞
                    type = 3
                }
                url.contains("/home/message/comment") -> {
                    //评论
                    type = 4
                }
                url.contains("/home/message/question") -> {
                    //问答
                    type = 2
                }
            }
            // Any URL that matches none of the five paths returns 0.
            return type
        }

    }
}
