package app.answer.adapter

//新人欢迎
const val WELCOME = 0

//关注人
const val FOLLOWERS = 1

//有意思的人
const val INTERESTING_USER = 2

//完善个人信息
const val PERFECT_USER_INFO = 3

//我的点赞
const val MINE_LIKE = 4

//我的收藏
const val MINE_FAVORITE = 5

//黑名单
const val BLACK_LIST = 6
