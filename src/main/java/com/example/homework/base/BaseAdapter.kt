/*
 * Base RecyclerView adapter whose rows live in an AsyncListDiffer. Callers submit lists to differ,
 * which diffs them in the background and notifies this adapter, and item count and binding both
 * read differ.currentList. Every row inflates the same getRowLayout() through data binding, and
 * the holder from getViewHolder must implement Binder so that onBindViewHolder can hand it its
 * item.
 */
package com.example.homework.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T : Any, B : ViewDataBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val differCallback = object : DiffUtil.ItemCallback<T>() {
        // Identity is plain equals, so an item whose fields change counts as removed and re-added
        // rather than changed, and areContentSame only runs for pairs that are already equal.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return areContentSame(oldItem, newItem)
        }
    }

    val differ = AsyncListDiffer(this, differCallback)
    interface ItemClickListener<T> {
        fun onItemClick(data: T, itemType: String = "")
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that do not implement Binder fail here with a ClassCastException.
        val item = differ.currentList[position]
        (holder as Binder<T>).bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so the adapter supports a single row type.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getRowLayout(),
            parent,
            false
        )
        return getViewHolder(binding as B)
    }

    interface Binder<T> {
        fun bind(items: T?)
    }

    abstract fun getRowLayout(): Int
    abstract fun areContentSame(paramsOne: T, paramsTwo: T): Boolean
    abstract fun getViewHolder(itemView: B): RecyclerView.ViewHolder
}
