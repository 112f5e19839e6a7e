/*
 * Tells DiffUtil that two DeviceInfo entries are the same row when ids match, and unchanged only
 * when equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class DeviceDiffCallback : DiffUtil.ItemCallback<DeviceInfo>() {
  override fun areItemsTheSame(oldItem: DeviceInfo, newItem: DeviceInfo): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: DeviceInfo, newItem: DeviceInfo): Boolean {
    return oldItem == newItem
  }
}
