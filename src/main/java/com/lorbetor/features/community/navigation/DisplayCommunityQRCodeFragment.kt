/*
 * Command contract for the community QR code, given the code and the community name.
 */
package com.lorbetor.features.community.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayCommunityQRCodeFragment : NoReturnCommand<DisplayCommunityQRCodeFragment.Args> {
    data class Args(val qrCode: String, val communityName: String)
}
