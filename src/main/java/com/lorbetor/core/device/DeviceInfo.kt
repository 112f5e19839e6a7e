/*
 * Describes the running device: its identifier, maker, model and name, and whether an app is
 * installed, checked by package name.
 */
package com.lorbetor.core.device

interface DeviceInfo {
    val deviceId: String

    fun manufacturer(): String

    fun model(): String

    val deviceName: String

    fun isAppInstalled(packageName: String): Boolean
}
