/*
 * Room entity storing one history row per distinct question string.
 */
package com.example.homework.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbHistory(
    @PrimaryKey
    var question: String = "",
    var exactQuestion: String = "",
    var detailQuestion: String = "",
)
