package com.soldezo.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import ui.NavigationBarContent

@Composable
fun BottomNavigationBar(navController: NavHostController) {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    NavigationBar {
        NavigationBarContent(navBackStackEntry?.destination, navController)
    }
}

/** A tab's icon, size in dp. */
@Composable
fun TabIcon(painter: Painter, contentDescription: String?, size: Float) {
    Icon(painter, contentDescription, Modifier.size(size.dp))
}
