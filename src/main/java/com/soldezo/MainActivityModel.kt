/*
 * Holds app-wide state as state flows: section data, notes, bookmarks, native ad slots, products
 * and the premium sheet flag. Each mutable flow has a read-only view for observers. Notes,
 * bookmarks, note deletion and bookmark removal run on the IO dispatcher through helper classes
 * that get this model. Creating the model also reads every home-screen data file and picks the
 * content of the day once.
 */
package com.soldezo

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.lambdas.DeleteNoteLambda
import app.lambdas.LoadBookmarksLambda
import app.lambdas.LoadNotesLambda
import app.lambdas.RemoveBookmarkLambda
import com.android.billingclient.api.ProductDetails
import com.google.firebase.messaging.FirebaseMessaging
import com.soldezo.ad.NativeAdResult
import com.soldezo.data.Bookmark
import com.soldezo.data.Content
import com.soldezo.data.Note
import com.soldezo.data.Part
import com.soldezo.data.Repository.DataStoreManager
import com.soldezo.data.Sections
import com.soldezo.data.getFile
import com.soldezo.helper.pickDailyRandomContent
import com.soldezo.views.homeScreen.AppConfig
import com.soldezo.views.subscriptionScreen.SubscriptionFeatureManager
import com.soldezo.views.subscriptionScreen.UserTier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainActivityModel(application: Application) : AndroidViewModel(application) {


    private val _availableProducts = MutableStateFlow<List<ProductDetails>>(emptyList())
    val availableProducts: StateFlow<List<ProductDetails>> = _availableProducts
    private val _showPremiumBottomSheet = MutableStateFlow(false)
    val showPremiumBottomSheet: StateFlow<Boolean> = _showPremiumBottomSheet
    /**
     * The ad, note and bookmark flows are internal rather than private, so code elsewhere in the
     * module can write them; outside readers use the read-only views.
     */
    internal val _homeAd = MutableStateFlow<NativeAdResult?>(null)
    val homeAd: StateFlow<NativeAdResult?> = _homeAd
    internal val _homeAd2 = MutableStateFlow<NativeAdResult?>(null)
    val homeAd2: StateFlow<NativeAdResult?> = _homeAd2
    internal val _sectionAd = MutableStateFlow<NativeAdResult?>(null)
    val sectionAd: StateFlow<NativeAdResult?> = _sectionAd
    internal val _contentAd = MutableStateFlow<NativeAdResult?>(null)
    val contentAd: StateFlow<NativeAdResult?> = _contentAd
    private val featureManager = SubscriptionFeatureManager.getInstance()
    internal val _notes: MutableStateFlow<List<Note>> = MutableStateFlow(emptyList())
    val notes: StateFlow<List<Note>> = _notes
    internal val _bookmarks: MutableStateFlow<List<Bookmark>> = MutableStateFlow(emptyList())
    val bookmarks: StateFlow<List<Bookmark>> = _bookmarks
    internal val dataStoreManager = DataStoreManager(application)
    private val _data = MutableStateFlow<List<Sections>>(emptyList())
    val data: StateFlow<List<Sections>> = _data

    /**
     * Every home-screen file merged together, filled once in init; data below holds only the last
     * file loaded.
     */
    private val _allData: MutableStateFlow<List<Sections>> = MutableStateFlow(emptyList())
    val allData: StateFlow<List<Sections>> = _allData

    private val _contentOfTheDay: MutableStateFlow<Triple<Sections, Part, Content>?> = MutableStateFlow(null)
    val contentOfTheDay: StateFlow<Triple<Sections, Part, Content>?> = _contentOfTheDay

    /**
     * Assigned first in init, before any file read needs it.
     */
    lateinit var context: Context

    init {
        context = application
        // Notes and bookmarks load asynchronously, while the file reads below run on the thread
        // creating the model.
        loadNotes()
        loadBookmarks()
        for (homeScreenItem in AppConfig.homeScreenItems) {
            if (!homeScreenItem.fileName.isNullOrEmpty()) {
                // Items with a null or empty file name are skipped; each += replaces the list, so
                // observers get a new value.
                _allData.value += getFile(context, homeScreenItem.fileName)
            }
        }
        // Chosen once from all merged data; it does not change while this model lives.
        _contentOfTheDay.value = pickDailyRandomContent(_allData.value)
    }

    fun loadData(fileName: String) {
        // Replaces the previous file's sections instead of adding to them.
        _data.value = getFile(context, fileName)
    }

    fun loadNotes() {
        viewModelScope.launch(Dispatchers.IO) { LoadNotesLambda(this@MainActivityModel).run() }
    }

    fun deleteNote(note: Note) {
        viewModelScope.launch(Dispatchers.IO) { DeleteNoteLambda(this@MainActivityModel, note).run() }
    }

    fun loadBookmarks() {
        viewModelScope.launch(Dispatchers.IO) { LoadBookmarksLambda(this@MainActivityModel).run() }
    }

    fun removeBookmark(bookmark: Bookmark) {
        viewModelScope.launch(Dispatchers.IO) { RemoveBookmarkLambda(this@MainActivityModel, bookmark).run() }
    }

    fun setShowPremiumBottomSheet(show: Boolean) {
        // True only when asked to show and the user tier is Free; a Pro user never gets the sheet.
        _showPremiumBottomSheet.value = if (show && SubscriptionFeatureManager.getInstance().getUserTier().value == UserTier.Free) {
            true
        } else {
            false
        }
    }

    fun updateAvailableProducts(availableProducts: List<ProductDetails>) {
        // Only IDs already stored are filtered out. Example: stored [a], incoming [a, b] adds b,
        // giving [a, b]; two new entries with the same ID in one call are both kept.
        val newProducts = availableProducts.filter { newProduct ->
            _availableProducts.value.none { existingProduct ->
                existingProduct.productId == newProduct.productId
            }
        }
        _availableProducts.value += newProducts
    }

    fun updateUserHasPremium(hasActiveSubscription: Boolean, context: Context) {
        // The sheet is hidden whatever the result.
        _showPremiumBottomSheet.value = false
        if (hasActiveSubscription) {
            featureManager.updateUserTier(UserTier.Pro)
            Log.d("MainActivityModel", "User has an active subscription.")
            // Each branch subscribes to its tier's topic and leaves the other, so a device is in
            // only one of the two.
            FirebaseMessaging.getInstance().subscribeToTopic("premium_users")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("non_premium_users")
        } else {
            // User does not have an active subscription
            viewModelScope.launch(Dispatchers.IO) { NativeAdLoader(this@MainActivityModel).load() }

            featureManager.updateUserTier(UserTier.Free)
            Log.d("MainActivityModel", "User does not have an active subscription.")
            FirebaseMessaging.getInstance().subscribeToTopic("non_premium_users")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("premium_users")
        }
    }


}
