package userinfo

import app.batch.Sink
import user.UserInfo

internal class UserInfoHolder(
    val userInfoStorage: Sink<UserInfo>
) : MutableUserInfoProvider {

    /**
     * A Reference to a `UserInfo` instance.
     * It is default initialized on creation.
     */
    @JvmField
    var userInfo = UserInfo()

    /**
     * Returns whatever userInfo currently references, so replacing the field changes what later
     * callers get.
     */
    override fun getUserInfo(): UserInfo {
        return userInfo
    }
}
