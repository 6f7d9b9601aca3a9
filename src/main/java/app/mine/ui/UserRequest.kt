package app.mine.ui

import com.google.gson.annotations.SerializedName

/**
 * The params of /user/user/space: whose space to load.
 */
class UserRequest(@SerializedName("userId") val userId: String?)
