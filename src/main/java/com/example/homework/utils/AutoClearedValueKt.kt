package com.example.homework.utils

import androidx.fragment.app.Fragment

/**
 * Use as a delegate, e.g. var x: T by autoCleared().
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
