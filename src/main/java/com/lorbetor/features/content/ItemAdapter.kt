package com.lorbetor.features.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter of items of type T, each shown in a view binding of type B that
 * [viewBindingFactory] inflates and [binder] fills.
 */
class ItemAdapter<T : Any, B : ViewBinding>(
    differ: DiffUtil.ItemCallback<T>,
    private val binder: (T, B) -> Unit,
    private val viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> B,
) : ListAdapter<T, ItemAdapter.ItemViewHolder<B>>(differ) {

    class ItemViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<B> =
        ItemViewHolder(viewBindingFactory(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder<B>, position: Int) {
        binder(getItem(position), holder.binding)
    }
}
