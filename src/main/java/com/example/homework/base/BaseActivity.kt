/*
 * Gives activities a shared setup: onCreate inflates the layout from getLayout() through data
 * binding, stores it in binding, and then calls onPostInit, so subclasses can use binding from
 * onPostInit onward. preferenceHelper is filled by field injection, and subclasses must set
 * appBarConfiguration themselves before reading it.
 */
package com.example.homework.base

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.ui.AppBarConfiguration
import androidx.viewbinding.ViewBinding
import com.example.homework.utils.PreferenceHelper
import javax.inject.Inject

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    protected lateinit var binding: B
    protected lateinit var appBarConfiguration: AppBarConfiguration

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayout()) as B
        onPostInit()
    }

    /**
     * Returns the configured builder without showing it; callers call show().
     */
    protected open fun alert(title: String, message: String, cancelable: Boolean = true) =
        AlertDialog.Builder(this).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(cancelable)
        }

    abstract fun getLayout(): Int
    abstract fun onPostInit()
    abstract fun getActivity(): AppCompatActivity
}
