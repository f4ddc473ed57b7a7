/*
 * Adapts BaseFragment for subclasses by supplying injected ads, history and preference helpers,
 * routing the binding request to an overridable getBinding hook, and forwarding post-init to
 * onFragmentReady while leaving the other callbacks empty.
 */
package com.example.homework.base

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.example.homework.adsManger.AdsManger
import com.example.homework.database.HistoryDao
import com.example.homework.utils.PreferenceHelper
import javax.inject.Inject

open class PxBaseFragment<B : ViewBinding> : BaseFragment<B>() {

    @Inject
    lateinit var adsManger: AdsManger

    @Inject
    lateinit var historyDao: HistoryDao

    @Inject
    lateinit var preferenceHelper: PreferenceHelper


    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): B {
        return getBinding(inflater, container)
    }

    /**
     * Subclasses must override this because the default throws, so a fragment without an override
     * fails as soon as its binding is requested.
     */
    protected open fun getBinding(inflater: LayoutInflater, container: ViewGroup?): B {
        throw IllegalStateException("Please return binding to make fragment works")
    }

    override fun onActivityCreation() {}

    override fun onResumption() {}

    override fun onOptionsSelected(item: MenuItem) {}

    override fun onPostInit() {
        onFragmentReady()
    }

    protected open fun onFragmentReady() {}

}
