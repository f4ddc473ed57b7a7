package com.example.homework

import ai.pic.solve.answer.photo.math.mcq.homework.R
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The single activity: activity_main holds nav_host_fragment, which runs starting_nav_graph.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun getLayout(): Int = R.layout.activity_main

    override fun onPostInit() {}

    override fun getActivity(): AppCompatActivity = this
}
