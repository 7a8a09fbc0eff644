package userinfo

import user.UserInfo

/**
 * A UserInfoProvider provides information about the user
 * @see UserInfo
 */
interface UserInfoProvider {
    /**
     * Get the `UserInfo` object
     */
    fun getUserInfo(): UserInfo
}
