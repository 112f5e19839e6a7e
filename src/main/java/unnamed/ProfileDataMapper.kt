/*
 * Maps a UserProfile to the remote ApiProfileData and back, part by part.
 */
package unnamed

import remote.models.ApiProfileData

fun UserProfile.toApi(): ApiProfileData =
    ApiProfileData(
        user = UserMapper.toApi(user),
        profile = toApiProfile(),
        password = toApiPassword(password),
        membership = MembershipMapper.toApi(membership),
    )

/**
 * Missing remote parts fall back to empty values, so a partial response still yields a full
 * profile.
 */
fun ApiProfileData.fromApi(): UserProfile =
    (profile?.toUserProfile() ?: Profile.empty).copy(
        data = user?.let(UserMapper::fromApi) ?: User.empty,
        password = password?.let(::fromApiPassword) ?: Password.empty,
        membership = membership?.let(MembershipMapper::fromApi) ?: Membership.EMPTY,
    )
