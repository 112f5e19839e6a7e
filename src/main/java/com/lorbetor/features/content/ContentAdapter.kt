package com.lorbetor.features.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.CarouselAdapter
import unnamed.CarouselItem
import unnamed.CarouselItemBinding
import unnamed.ContentSection
import unnamed.ContentType2
import unnamed.hide

/**
 * The rows of the movie and show screens: each row is its title over its items (CarouselAdapter).
 * A view-more tile hands on the row's link, and a key press on an item is reported with the row's
 * position.
 */
class ContentAdapter(
    private val onItemClicked: (CarouselItem) -> Unit,
    private val onViewMoreClicked: (String, CarouselItem) -> Unit,
    private val onSubscriptionClicked: (CarouselItem) -> Unit,
    private val onAddSubscriptionClicked: () -> Unit,
    private val onRowKeyEvent: (Int, Int) -> Unit,
    private val contentType: ContentType2,
) : ListAdapter<ContentSection, ContentAdapter.RowViewHolder>(DIFF_CALLBACK) {

    fun submitRows(rows: List<ContentSection>) = submitList(rows)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class RowViewHolder(private val binding: CarouselItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(row: ContentSection) {
            binding.logoImageView.hide()
            binding.titleTextView.text = row.title
            binding.content.adapter = CarouselAdapter(
                onItemClicked,
                { item -> onViewMoreClicked(row.link, item) },
                { onAddSubscriptionClicked() },
                onSubscriptionClicked,
                { },
                { keyCode -> onRowKeyEvent(keyCode, bindingAdapterPosition) },
                contentType,
            ).apply { submitList(row.items) }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContentSection>() {
            override fun areItemsTheSame(oldItem: ContentSection, newItem: ContentSection) =
                oldItem.title == newItem.title && oldItem.slug == newItem.slug

            override fun areContentsTheSame(oldItem: ContentSection, newItem: ContentSection) =
                oldItem == newItem
        }
    }
}
