package userinfo

/**
 * A UserInfoProvider whose user info can be replaced.
 */
interface MutableUserInfoProvider : UserInfoProvider
