/*
 * Base fragment that builds its view from getFragmentBinding, keeps the binding in an autoCleared
 * delegate, and forwards lifecycle callbacks to abstract hooks. onPostInit runs after the view is
 * created, onActivityCreation after onActivityCreated, onResumption on every resume, and
 * onOptionsSelected for each selected menu item. Each hook runs after the matching super call.
 */
package com.example.homework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.example.homework.utils.autoCleared

abstract class BaseFragment<B : ViewBinding> : Fragment() {
    protected var binding by autoCleared<B>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = getFragmentBinding(inflater, container)
        // The binding's root becomes the fragment's view, so getFragmentBinding should not attach
        // it to container.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPostInit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onOptionsSelected(item)
        // The hook returns nothing, so the result always comes from super and the hook cannot mark
        // the item as handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityCreation()
    }

    /**
     * Returns the builder without showing it; requireContext throws when the fragment is not
     * attached.
     */
    protected fun alert(title: String, message: String, cancelable: Boolean = true) =
        AlertDialog.Builder(requireContext()).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(cancelable)
        }

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): B
    abstract fun onPostInit()
    abstract fun onResumption()
    abstract fun onOptionsSelected(item: MenuItem)
    abstract fun onActivityCreation()

    override fun onResume() {
        super.onResume()
        onResumption()
    }
}
