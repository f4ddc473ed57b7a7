/*
 * Shows saved history entries in a RecyclerView, each row holding a scrollable question text, a
 * scrollable answer text and a delete icon. addItems swaps in the caller's list and removeItems
 * drops one entry, and both redraw the whole list. bind fills a row and passes delete taps to the
 * listener with that row's entry. The listener decides what happens next, and the row only
 * disappears when removeItems is called.
 */
package com.example.homework.ui.history.adapter

import ai.pic.solve.answer.photo.math.mcq.homework.databinding.LayoutHistoryBinding
import android.annotation.SuppressLint
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.homework.database.DbHistory
import com.example.homework.listener.OnHistoryItemClick
import com.example.homework.utils.listen
import com.example.homework.utils.value

@SuppressLint("SetTextI18n", "ClickableViewAccessibility", "NotifyDataSetChanged", "InflateParams")
class HistoryAdapter(internal var listener: OnHistoryItemClick? = null) : RecyclerView.Adapter<HistoryAdapter.HistoryItemViewHolder>() {
    /**
     * addItems keeps the caller's list object rather than a copy, so removeItems also removes from
     * that same list.
     */
    private var dbHistoryList: ArrayList<DbHistory> = ArrayList()

    fun addItems(data: ArrayList<DbHistory>) {
        dbHistoryList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dbHistoryList.size
    }

    override fun onBindViewHolder(holder: HistoryItemViewHolder, position: Int) {
        val item = dbHistoryList[position]
        holder.bind(item)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryItemViewHolder {
        val root = LayoutHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryItemViewHolder(root)
    }

    inner class HistoryItemViewHolder(private val itemViewBinding: LayoutHistoryBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bind(item: DbHistory) {
            itemViewBinding.editTextQuestion.value(item.question.trim())
            // The answer shown comes from exactQuestion after getFormattedText strips the
            // short-answer label, and the outer trim removes the space left behind.
            itemViewBinding.editTextExactAnswer.value(getFormattedText(item).trim())
            // Keep the parent list from stealing touches so the text can scroll
            itemViewBinding.editTextExactAnswer.setOnTouchListener { view, _ ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            itemViewBinding.editTextQuestion.setOnTouchListener { view, _ ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            }


            itemViewBinding.editTextQuestion.movementMethod = ScrollingMovementMethod()
            itemViewBinding.editTextExactAnswer.movementMethod = ScrollingMovementMethod()
            // The tap only reports the bound item and does not remove anything here.
            itemViewBinding.imageViewDelete.listen {
                listener?.onClicked(item)
            }


        }
    }

    fun removeItems(history: DbHistory) {
        // remove matches by equals and drops only the first match. If nothing matches, the list is
        // unchanged but the full redraw still happens.
        dbHistoryList.remove(history)
        notifyDataSetChanged()
    }


    private fun getFormattedText(item: DbHistory): String {

        // The lowercase label is checked first, so text containing both spellings loses only that
        // one. For example, "Short answer: 4" becomes " 4" here and "4" after bind trims it.
        return if (item.exactQuestion.contains("Short answer:")) {
            item.exactQuestion.replace("Short answer:", "")
        } else if(item.exactQuestion.contains("Short Answer:")) {
            item.exactQuestion.replace("Short Answer:", "")
        }
        else{
            item.exactQuestion.trim()
        }

    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
