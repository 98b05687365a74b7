/*
 * Serializable record for one home-screen entry: icon, title and subtitle string resources, target
 * Screen, optional file name.
 */
package com.soldezo.views.homeScreen

import androidx.annotation.StringRes
import com.soldezo.Screen
import kotlinx.serialization.Serializable

@Serializable
data class HomeScreenListItem(val icon: Int, @StringRes val title: Int, @StringRes val subtitle: Int, val destination: Screen, val fileName:String? = null)
