/*
 * Shows SaveMoneyStrategy rows in a RecyclerView, diffing each submitted list with DiffCallback.
 * Each holder inflates the row layout once. bind then fills the text views, picks an emoji and a
 * text colour for the difficulty label from the item's category, and sends taps to the onItemClick
 * lambda.
 */
package com.garnotix.tool.function.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garnotix.tool.function.bean.SaveCategory
import com.garnotix.tool.function.bean.SaveMoneyStrategy
import com.norvovia.R

class SaveMoneyAdapter(
    private val onItemClick: (SaveMoneyStrategy) -> Unit
) : ListAdapter<SaveMoneyStrategy, SaveMoneyAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_medicine_reminder, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val emojiView: TextView = itemView.findViewById(R.id.tv_emoji)
        private val titleView: TextView = itemView.findViewById(R.id.tv_strategy_title)
        private val contentView: TextView = itemView.findViewById(R.id.tv_strategy_content)
        private val categoryView: TextView = itemView.findViewById(R.id.tv_strategy_category)
        private val difficultyView: TextView = itemView.findViewById(R.id.tv_strategy_difficulty)
        /**
         * Like the other views, it is looked up once per holder and reused when the row is
         * recycled.
         */
        private val savingView: TextView = itemView.findViewById(R.id.tv_strategy_saving)

        fun bind(item: SaveMoneyStrategy) {
            titleView.text = item.title
            contentView.text = item.content
            categoryView.text = item.category.displayName
            // expectedSaving is shown as-is, with no formatting.
            savingView.text = item.expectedSaving

            // Every branch passes item.difficulty through unchanged, so only the emoji and the
            // colour depend on the category. For example, FLASH_SALE gives "⚡" and "#F44336". The
            // when is exhaustive over SaveCategory, so a new category needs a branch before the
            // code compiles.
            val (emoji, difficulty, color) = when (item.category) {
                SaveCategory.COUPON -> Triple("🎫", item.difficulty, "#FF6F00")
                SaveCategory.CASHBACK -> Triple("💵", item.difficulty, "#4CAF50")
                SaveCategory.GROUP_BUY -> Triple("👥", item.difficulty, "#9C27B0")
                SaveCategory.MEMBERSHIP -> Triple("👑", item.difficulty, "#FF5722")
                SaveCategory.FLASH_SALE -> Triple("⚡", item.difficulty, "#F44336")
                SaveCategory.FULL_REDUCTION -> Triple("🏷️", item.difficulty, "#795548")
                SaveCategory.POINTS -> Triple("🪙", item.difficulty, "#607D8B")
                SaveCategory.PROMOTION -> Triple("📢", item.difficulty, "#2196F3")
            }

            emojiView.text = emoji
            difficultyView.text = difficulty
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
            // every literal above uses the #RRGGBB form. The colour is set on every bind, because
            // a recycled row would otherwise keep the previous item's colour.
            difficultyView.setTextColor(Color.parseColor(color))

            // Replaced on each bind, so a tap reports the item the row currently shows.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SaveMoneyStrategy>() {
        override fun areItemsTheSame(oldItem: SaveMoneyStrategy, newItem: SaveMoneyStrategy): Boolean {
            // Matching ids mark the same strategy across the old and new lists.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SaveMoneyStrategy, newItem: SaveMoneyStrategy): Boolean {
            // Relies on SaveMoneyStrategy.equals to decide whether a row needs rebinding.
            return oldItem == newItem
        }
    }
}
