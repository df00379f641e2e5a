/*
 * Shows UsageTip rows in a RecyclerView, diffing each submitted list with DiffCallback. bind takes
 * the emoji and category text directly from the item. It maps the difficulty enum to a label and a
 * colour, and sends row taps to onItemClick.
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

import com.garnotix.tool.function.bean.DifficultyLevel
import com.garnotix.tool.function.bean.UsageTip
import com.norvovia.R

class UsageTipAdapter(
    private val onItemClick: (UsageTip) -> Unit
) : ListAdapter<UsageTip, UsageTipAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_life_tip, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val emojiView: TextView = itemView.findViewById(R.id.tv_emoji)
        private val titleView: TextView = itemView.findViewById(R.id.tv_tip_title)
        private val notesView: TextView = itemView.findViewById(R.id.tv_tip_content)
        private val categoryView: TextView = itemView.findViewById(R.id.tv_tip_category)
        private val difficultyView: TextView = itemView.findViewById(R.id.tv_tip_difficulty)

        fun bind(item: UsageTip) {
            titleView.text = item.title
            notesView.text = item.notes
            // productCategory is shown as its raw string, and the emoji comes from the item rather
            // than from a category mapping.
            categoryView.text = item.productCategory
            emojiView.text = item.emoji

            // Exhaustive over DifficultyLevel. For example, MEDIUM gives the label "中等" in
            // "#FF9800".
            val (difficulty, color) = when (item.difficulty) {
                DifficultyLevel.EASY -> Pair("简单", "#4CAF50")
                DifficultyLevel.MEDIUM -> Pair("中等", "#FF9800")
                DifficultyLevel.HARD -> Pair("较难", "#F44336")
            }
            difficultyView.text = difficulty
            // Both the text and the colour are written on every bind, so a recycled row never
            // keeps the previous tip's colour.
            difficultyView.setTextColor(Color.parseColor(color))

            // Rebound each time, so a tap passes the tip this row currently shows.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<UsageTip>() {
        override fun areItemsTheSame(oldItem: UsageTip, newItem: UsageTip): Boolean {
            // Matching ids mean the same tip, which DiffUtil can move rather than recreate.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UsageTip, newItem: UsageTip): Boolean {
            // Uses UsageTip.equals, and any difference it reports triggers a rebind of that row.
            return oldItem == newItem
        }
    }
}
