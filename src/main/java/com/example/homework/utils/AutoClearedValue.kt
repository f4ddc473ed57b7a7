/*
 * Gives fragments a property delegate whose value is dropped when the fragment's view is
 * destroyed. On fragment creation it watches the view-lifecycle LiveData and hooks each new view
 * lifecycle's destruction to null the stored value. Reads after that, or before any write, throw.
 */
package com.example.homework.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val observer = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            _value = null
                        }
                    })
                }
                // The fragment is the owner here, so this subscription lasts for the fragment's
                // whole lifetime and sees every view it creates.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, observer)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // error throws IllegalStateException, so an early or late read fails loudly instead of
        // returning null.
        return _value ?: error("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
