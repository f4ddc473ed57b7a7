/*
 * Declares the callback a history list uses to report a tapped entry.
 */
package com.example.homework.listener

import com.example.homework.database.DbHistory

interface OnHistoryItemClick {
    fun onClicked(history: DbHistory)
}
