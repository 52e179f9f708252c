/*
 * Shows saved Process entries in a RecyclerView, always led by a fixed "add" tile at position 0.
 * update replaces the whole backing list with a blank placeholder Process followed by the given
 * entries, then redraws everything. getItemViewType sends position 0 to the add layout and every
 * other position to the item layout. onBindViewHolder fills only item rows, and the click handlers
 * read that bound data back when they report to the optional listener.
 */
package io.talvenix.autoclick.ui.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.talvenix.autoclick.databinding.ProcessAddBinding
import io.talvenix.autoclick.databinding.ProcessItemBinding
import io.talvenix.autoclick.db.entity.Process

/**
 * 流程列表项适配器
 */
class ProcessRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * After update, index 0 always holds the placeholder, so real entries start at index 1; before
     * the first update the list is empty and not even the add tile shows.
     */
    private val list = ArrayList<Process>()

    var listener: ClickListener? = null

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add tile has no data to bind.
        if (getItemViewType(position) == ITEM_TYPE_NORMAL) {
            val binding = (holder as ItemViewHolder).binding
            binding.item = list[position]
            binding.position = position
            // Applies the new values at once, so a recycled holder never shows an earlier row's
            // data.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_ADD) {
            val binding = ProcessAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            binding.root.setOnClickListener { listener?.onAddClick() }

            return AddViewHolder(binding)
        } else {
            val binding = ProcessItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The item and position are read at click time because one holder is reused for many
            // rows; the !! depends on onBindViewHolder having set both first.
            binding.root.setOnClickListener { listener?.onItemClick(binding.item!!, binding.position!!) }
            binding.ivDelete.setOnClickListener { listener?.onDeleteClick(binding.item!!, binding.position!!) }

            return ItemViewHolder(binding)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(processes: List<Process>?) {
        list.clear()
        // Example: three processes give four rows, and the process at list index k is shown and
        // reported at position k+1.
        list.add(Process())

        if (!processes.isNullOrEmpty()) {
            list.addAll(processes)
        }

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ITEM_TYPE_ADD
        }
        return ITEM_TYPE_NORMAL
    }

    companion object {
        private const val ITEM_TYPE_ADD = 0
        private const val ITEM_TYPE_NORMAL = 1
    }


    class ItemViewHolder(val binding: ProcessItemBinding) : RecyclerView.ViewHolder(binding.root)

    class AddViewHolder(val binding: ProcessAddBinding) : RecyclerView.ViewHolder(binding.root)

    interface ClickListener {
        fun onItemClick(item: Process, position: Int)
        fun onAddClick()

        fun onDeleteClick(item: Process, position: Int)
    }

}
