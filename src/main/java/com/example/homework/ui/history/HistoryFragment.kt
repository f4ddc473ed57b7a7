/*
 * Shows saved history entries in a list and lets the user delete one through a confirmation
 * dialog, while non-premium users with a network connection get a banner ad. onCreate requests the
 * ad, then onCreateView starts a background database read, creates the adapter, and registers back
 * handling. When the read finishes on the main thread, it either fills the recycler view or shows
 * the not-found text and hides the ad container. Taps reach onClicked through OnHistoryItemClick
 * and open the delete dialog, which updates the adapter at once while the row is deleted on the IO
 * dispatcher.
 */
package com.example.homework.ui.history

import ai.pic.solve.answer.photo.math.mcq.homework.databinding.DeleteDialogLayoutBinding
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentHistoryBinding
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.homework.adsManger.AdsManger
import com.example.homework.database.DbHistory
import com.example.homework.database.HistoryDao
import com.example.homework.listener.OnHistoryItemClick
import com.example.homework.ui.history.adapter.HistoryAdapter
import com.example.homework.utils.PreferenceHelper
import com.example.homework.utils.init
import com.example.homework.utils.hide
import com.example.homework.utils.isNetworkAvailable
import com.example.homework.utils.isZero
import com.example.homework.utils.listen
import com.example.homework.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
 class HistoryFragment : Hilt_HistoryFragment(), OnHistoryItemClick {

    /**
     * Inflated on first use, which is loadAds in onCreate; the same view tree is kept for the
     * fragment's lifetime, so onCreateView returns this one binding every time.
     */
    private val binding by lazy { FragmentHistoryBinding.inflate(layoutInflater) }

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Set in onAttach; loadAds only passes a context to the ads manager when this is non-null.
     */
    private var mContext: Context? = null

    @Inject
    lateinit var adsManger: AdsManger

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun loadAds() {
        // A missing premium flag counts as not premium, and no network also hides the container,
        // so the banner is requested only when both checks pass.
        if (!preferenceHelper.getBoolean("IsPremiumKey", false) && isNetworkAvailable(requireContext())) {
            mContext?.let {
                adsManger.loadBannerAd(it, binding.bannerFrameLAyout, binding.shimmerBannerLayout)
            }
        } else {
            binding.bannerAdContainer.visibility = View.GONE
        }
    }


    /**
     * Assigned only when the query returns rows, and setupRecyclerView is called only on that
     * path.
     */
    private lateinit var dbHistory: ArrayList<DbHistory>

    @Inject
    lateinit var historyDao: HistoryDao

    private lateinit var historyAdapter: HistoryAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadAds()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The read is launched before setupAdapters, but its results are handed back to the main
        // thread, which is still running onCreateView, so historyAdapter is assigned before they
        // are used.
        getAllHistory()
        setupAdapters()
        onBackPress()
        setupListener()

        return binding.root
    }

    private fun setupListener() {

        binding.tvBack.listen {
            findNavController().popBackStack()
        }

    }

    private fun onBackPress() {
        if (isAdded && activity != null) {
            // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Posting defers the pop until after the dispatcher callback returns. While
                    // this view is started, this callback takes every back press.
                    Handler(Looper.getMainLooper()).post {
                        findNavController().popBackStack()
                    }
                }
            })
        }

    }


    fun checkHistoryList() {
        // An empty adapter hides the whole ad container and shows the placeholder; it is checked
        // again after each delete.
        if (historyAdapter.itemCount.isZero()) {
            binding.bannerAdContainer.visibility = View.GONE
            binding.textViewNotFound.show()
        } else {
            // If there's data, hide the placeholder
            binding.textViewNotFound.hide()
        }
    }


    private fun getAllHistory() {

        lifecycleScope.launch(Dispatchers.IO) {
            val allHistory = historyDao.getAllHistoryWithoutLiveData()

            // A null or empty result skips the list setup and goes straight to the empty-state
            // check.
            if (!allHistory.isNullOrEmpty()) {
                dbHistory = ArrayList()
                // Null rows are dropped, then the order is flipped; for example, query rows a, b,
                // c display as c, b, a.
                dbHistory.addAll(allHistory.filterNotNull())
                dbHistory.reverse()
                // The view can only be touched on the main thread, so the list setup is posted
                // there.
                requireActivity().runOnUiThread {
                    setupRecyclerView()
                }
            } else {

                lifecycleScope.launch(Dispatchers.Main) {
                    checkHistoryList()
                }
            }
        }
    }

    private fun setupAdapters() {
        historyAdapter = HistoryAdapter(this)

    }

    private fun setupRecyclerView() {
        binding.rvHistory.init(
            requireContext(),
            historyAdapter
        )
        // Receives the reversed copy, not the query's own list.
        historyAdapter.addItems(dbHistory)
    }

    override fun onClicked(history: DbHistory) {
        showDeleteDialog(history)
    }

    private fun showDeleteDialog(history: DbHistory) {

        val dialog = Dialog(requireContext())
        // Inflated when setContentView reads its root, a fresh binding for each dialog.
        val dialogBinding by lazy { DeleteDialogLayoutBinding.inflate(layoutInflater) }

        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.buttonDelete.setOnClickListener {
            // The database delete is not awaited; the row leaves the adapter immediately, and the
            // dialog closes whether or not the delete has finished.
            lifecycleScope.launch(Dispatchers.IO) {
                historyDao.deleteHistory(history)
            }
            historyAdapter.removeItems(history)
            // Shows the placeholder once the last entry has been removed.
            checkHistoryList()
            dialog.dismiss()
        }
        dialogBinding.buttonCencel.setOnClickListener {
            dialog.dismiss()
        }

        // Transparent, so only the inflated layout is drawn around the dialog content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()
    }


}
