/*
 * Shows DeviceInfo rows in a RecyclerView and diffs list updates with DeviceDiffCallback. A tapped
 * row hands its device to onDeviceSelected, which does nothing by default.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class DeviceListAdapter(private val onDeviceSelected: (DeviceInfo) -> Unit = {}) :
  ListAdapter<DeviceInfo, DeviceListAdapter.DeviceViewHolder>(DeviceDiffCallback()) {
  override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
    val deviceInfo = getItem(position)!!
    holder.bind(deviceInfo)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ItemDeviceBinding.inflate(inflater, parent, false)
    return DeviceViewHolder(binding)
  }

  // Inner so each holder can reach the adapter's onDeviceSelected.
  inner class DeviceViewHolder(val binding: ItemDeviceBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(deviceInfo: DeviceInfo) {
      binding.idText.text = deviceInfo.id
      binding.nameText.text = deviceInfo.name
      binding.ivChecked.setVisibilityAndAlpha(deviceInfo.isChecked)

      // The listener is set again on every bind, so a recycled holder reports the device it now
      // shows, not an earlier one.
      binding.root.setOnClickListener { onDeviceSelected(deviceInfo) }
    }
  }
}
