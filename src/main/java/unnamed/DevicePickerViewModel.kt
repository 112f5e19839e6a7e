/*
 * Keeps the picker's device list as LiveData, starting as an empty list rather than null;
 * setDevices replaces the list whole.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the nearby tuner devices the picker lists.
 */
@HiltViewModel
class DevicePickerViewModel @Inject constructor() : ViewModel() {

    private val _devices = MutableLiveData<List<DeviceInfo>>(emptyList())
    val devices: LiveData<List<DeviceInfo>> = _devices

    fun setDevices(devices: List<DeviceInfo>) {
        // Uses setValue, so call it on the main thread.
        _devices.value = devices
    }
}
