/*
 * Sets up and hosts the app's Compose user interface. onCreate starts the in-app update check and
 * the review prompt, then sets the content through ActivityContent inside AppTheme. MyApp turns
 * the view model's flows into Compose state and reads deep-link extras from the launching intent.
 * It then starts one-time effects for the notification permission, ad consent followed by billing
 * setup, deep-link navigation, a delayed data flag and back-stack observation. funSetupBilling
 * keeps the BillingHelper in a field, and the public mutable states let other code drive the
 * premium sheet and the search text.
 */
package com.soldezo

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.lambdas.ActivityContent
import app.lambdas.BackStackObserver
import app.lambdas.DelayedStateUpdate
import app.lambdas.MainScaffoldContent
import app.travu.helper.InAppUpdateManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.soldezo.ad.GoogleMobileAdsConsentManager
import com.soldezo.composables.BottomNavigationBar
import com.soldezo.helper.InAppReviewManager
import com.soldezo.ui.theme.AppTheme
import com.soldezo.views.subscriptionScreen.BillingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity() {
    /**
     * The viewModels delegate scopes the model to this activity, so it outlives configuration
     * changes.
     */
    val viewModel by viewModels<MainActivityModel>()
    /**
     * Inside with blocks and coroutine lambdas, this means something else, so activityRef keeps a
     * handle on the activity.
     */
    private val activityRef = this

    /**
     * Stays null until funSetupBilling runs.
     */
    var billingHelper: BillingHelper? = null
    /**
     * Compose state: composables that read it recompose when it changes. It starts as false, and
     * the search text starts empty.
     */
    val premiumSheetState = mutableStateOf(false)
    val searchTextState = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Any exception from the update or review managers is swallowed, so setContent below still
        // runs.
        try {
            // Both callbacks are empty, so an update failure or no available update changes
            // nothing here.
            with(InAppUpdateManager(this,object :InAppUpdateManager.InAppUpdateCallBack{
                override fun inAppUpdateFailure() {}
                override fun isNotUpdateAvailable() {}
            })){
                checkUpdateAvailable()
            }

            // Inside with, this is the manager, so the activity is passed as this@MainActivity.
            with(InAppReviewManager(this)) {
                showReviewOnSecondAndFifthLaunch(activity = this@MainActivity)
            }
        } catch (e: Exception) {
        }

        setContent { AppTheme { ActivityContent(activityRef)() } }
    }

    /**
     * Called from MyApp's effect before billing setup. It sets GeneralUtils.isConsent from an IO
     * coroutine that is not awaited and again on the main thread, then asks the consent manager
     * singleton to gather consent with an empty completion lambda.
     */
    suspend fun showAdConsent(activity: Activity) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                GeneralUtils.isConsent = activity
            }

            withContext(Dispatchers.Main) {
                GeneralUtils.isConsent = activity
            }
            lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
            googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(context = applicationContext)

            googleMobileAdsConsentManager.gatherConsent(
                activity
            ) {}
        } catch (e: Exception) {
            println(e)
        }
    }

    // Creates the billing helper and forwards its callbacks to the given handlers
    fun funSetupBilling(
        onProductsLoaded: (List<ProductDetails>) -> Unit,
        onPurchaseSuccess: (Purchase) -> Unit,
        onPurchaseFailed: (BillingResult) -> Unit,
        onPremiumStatusChanged: (Boolean) -> Unit
    ) {
        // Each call replaces any earlier helper. Each lambda forwards to the handler passed to
        // this call.
        billingHelper = BillingHelper(
            this,
            this,
            { onProductsLoaded(it) },
            { onPurchaseSuccess(it) },
            { onPurchaseFailed(it) },
            { onPremiumStatusChanged(it) }
        )
    }


    @Composable
    fun MyApp(viewModel: MainActivityModel, onSubscribe: (ProductDetails) -> Unit) {
        val context = LocalContext.current
        // The result callback is empty, so a grant or a denial has no effect here.
        val requestPermissionLauncher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) {}

        val navController = rememberNavController()
        val navBackStackEntryState = navController.currentBackStackEntryAsState()
        // The by delegate makes the bottom bar's reads recompose when the back stack changes.
        val navBackStackEntry by navBackStackEntryState

        val data = viewModel.data.collectAsState()
        val allDataEntity = viewModel.allData.collectAsState()
        // Until the flow emits, products is an empty list.
        val products = viewModel.availableProducts.collectAsState(initial = emptyList())
        val showPremiumBottomSheet = viewModel.showPremiumBottomSheet.collectAsState()

        val homeAd = viewModel.homeAd.collectAsState()
        val homeAd2 = viewModel.homeAd2.collectAsState()
        val sectionAd = viewModel.sectionAd.collectAsState()
        val contentAd = viewModel.contentAd.collectAsState()

        val contentOfTheDayModel = viewModel.contentOfTheDay.collectAsState()

        // remember keeps the flag across recompositions. It starts as false and is passed to
        // DelayedStateUpdate.
        val isDataEnable = remember { mutableStateOf(false) }

        // Deep link parameters
        val deepLinkStringTileKey = intent?.getStringExtra("sectionTileKey")
        // toIntOrNull gives null for a missing or non-numeric extra: "7" becomes 7, and "7a"
        // becomes null.
        val deepLinkSectionId = intent?.getStringExtra("sectionId")?.toIntOrNull()
        val deepLinkPartId = intent?.getStringExtra("partId")?.toIntOrNull()
        val deepLinkContentId = intent?.getStringExtra("contentId")?.toIntOrNull()


        // A Unit key runs each effect once when MyApp enters composition, not on recomposition.
        LaunchedEffect(Unit) { handleNotificationPermission(context,requestPermissionLauncher) }
        // showAdConsent suspends and finishes before BillingSetupLambda runs, so consent comes
        // first.
        LaunchedEffect(Unit) {
            showAdConsent(activityRef)
            BillingSetupLambda(activityRef, viewModel, context).run()
        }
        LaunchedEffect(Unit) { DeepLinkNavigationLambda(deepLinkSectionId , deepLinkPartId , deepLinkContentId , activityRef , navController , deepLinkStringTileKey).run() }
        LaunchedEffect(Unit) { DelayedStateUpdate(isDataEnable)(this) }
        // Keyed on navController, so the observer restarts only if the controller instance
        // changes.
        LaunchedEffect(navController) { BackStackObserver(navController)(this) }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                // The tabs' bar shows only while a tab destination is current.
                val onTab = tabScreens.any { navBackStackEntry?.destination?.hasRoute(it::class) == true }
                AnimatedVisibility(visible = onTab) { BottomNavigationBar(navController) }
            },
            floatingActionButton = { ChatIconContent(navController, navBackStackEntryState) },

            content = { innerPadding ->
                MainScaffoldContent(viewModel , activityRef , showPremiumBottomSheet , navController , onSubscribe as (Any?) -> Unit , products , contentOfTheDayModel , homeAd , homeAd2 , allDataEntity , sectionAd , data , contentAd , isDataEnable)(innerPadding)
            }
        )
    }
}
