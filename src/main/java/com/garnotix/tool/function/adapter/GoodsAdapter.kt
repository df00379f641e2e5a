/*
 * Shows GoodsItem rows in a RecyclerView. ListAdapter diffs each submitted list with DiffCallback
 * and rebinds only the rows that changed. onCreateViewHolder inflates one row layout per holder,
 * and onBindViewHolder passes the item at that position to ViewHolder.bind. bind fills the text
 * views and sends row taps to the onItemClick lambda given to the constructor.
 */
package com.garnotix.tool.function.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garnotix.tool.function.bean.GoodsCategory
import com.garnotix.tool.function.bean.GoodsItem
import com.norvovia.R

class GoodsAdapter(
    private val onItemClick: (GoodsItem) -> Unit
) : ListAdapter<GoodsItem, GoodsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_housework, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so that bind can reach the adapter's onItemClick.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused for later items, so bind must overwrite
         * every field on each call.
         */
        private val emojiView: TextView = itemView.findViewById(R.id.tv_emoji)
        private val titleView: TextView = itemView.findViewById(R.id.tv_housework_title)
        private val descriptionView: TextView = itemView.findViewById(R.id.tv_housework_description)
        private val categoryView: TextView = itemView.findViewById(R.id.tv_housework_category)
        private val ratingPriceView: TextView = itemView.findViewById(R.id.tv_housework_frequency)

        fun bind(item: GoodsItem) {
            titleView.text = item.name
            descriptionView.text = item.description
            categoryView.text = item.category.displayName
            // A rating of 4.8 and a price of 39.9 give "★ 4.8  39.9", with two spaces before the
            // price.
            ratingPriceView.text = "★ ${item.rating}  ${item.price}"
            // This when is an expression over the enum, so it must be exhaustive, and a new
            // GoodsCategory without a branch stops compilation.
            emojiView.text = when (item.category) {
                GoodsCategory.FOOD -> "🍰"
                GoodsCategory.DIGITAL -> "📱"
                GoodsCategory.FASHION -> "👗"
                GoodsCategory.HOME -> "🏠"
                GoodsCategory.MOM -> "👶"
                GoodsCategory.SPORTS -> "⚽"
                GoodsCategory.BEAUTY -> "💄"
                GoodsCategory.BOOKS -> "📚"
            }

            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows, not an earlier one.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GoodsItem>() {
        override fun areItemsTheSame(oldItem: GoodsItem, newItem: GoodsItem): Boolean {
            // Rows count as the same item when their ids match, which lets DiffUtil move a row
            // instead of removing it and inserting it again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GoodsItem, newItem: GoodsItem): Boolean {
            // Uses GoodsItem.equals, and any difference it reports makes DiffUtil rebind that row.
            return oldItem == newItem
        }
    }
}
