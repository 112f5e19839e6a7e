package unnamed

import remote.models.ApiProfileData

fun UserProfile.toApi(): ApiProfileData =
    ApiProfileData(
        user = UserMapper.toApi(user),
        profile = toApiProfile(profile),
        password = toApiPassword(password),
        membership = MembershipMapper.toApi(membership),
    )

/**
 * Each absent section becomes its empty default, so a partial response still yields a complete
 * profile.
 */
fun ApiProfileData.fromApi(): UserProfile =
    UserProfile(
        user = user?.let(UserMapper::fromApi) ?: User.empty,
        profile = profile?.let(::fromApiProfile) ?: Profile.empty,
        password = password?.let(::fromApiPassword) ?: Password.empty,
        membership = membership?.let(MembershipMapper::fromApi) ?: Membership.empty,
    )
