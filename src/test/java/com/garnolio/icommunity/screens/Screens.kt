package com.garnolio.icommunity.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garnolio.mabanyEdris.R

/** The screen a host activity's graph shows now. */
fun FragmentActivity.screen(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
