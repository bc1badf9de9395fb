/*
 * Keeps locally cached remote configuration in step with Firebase Realtime Database and a CDN
 * whenever the device is connected. A long-running collector on the connection state starts three
 * independent one-shot reads on each connected emission. The first triggers a banner download, the
 * second refreshes wallet content when its version changes, and the third copies a count into
 * shared preferences. Two private listener factories turn Firebase callbacks into plain lambdas
 * that receive a fallback value instead of an error. Results are persisted through SharedPrefUtil
 * under fixed keys.
 */
package com.valmedor.di

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.model.firebaseModels.DynamicWalletContent
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Construction starts the connectivity collector at once, so the repository and both database
 * references must be ready to use before the constructor returns.
 */
class CDNFileLoader(private val sharedPrefUtil: SharedPrefUtil,
                    private val repo: NetworkRepository,
                    private val logger: Logger,
                    private val updateConfigReference: DatabaseReference,
                    private val configReference: DatabaseReference
)
{
    init {
        // The collector runs in GlobalScope, not tied to any lifecycle, and repeats every read
        // below on each emission of true, so each reconnect refreshes everything again.
        GlobalScope.launch(Dispatchers.IO) {
            repo.connectivityRepository.connectionState.collect{ isConnected ->
                if (isConnected){
                    logger.writeLog(TAG, "Internet Available")
                    loadCategoryBannersFromCDN()

                    //Firebase get Wallet Content
                    // get Wallet content cdn version
                    val savedInstanceJson = sharedPrefUtil.getGenericString("WALLET_DYNAMIC_CONTENT")
                    // A missing or malformed cached JSON gives null here, which forces the refetch
                    // branch below.
                    val walletDynamicContentInstance = try {
                        Gson().fromJson(savedInstanceJson, DynamicWalletContent::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // This holds the date of the last successful remote fetch as a yyyy-MM-dd
                    // string in the default locale, and is later compared with today's date.
                    val lastUpd =
                        sharedPrefUtil.getGenericString("WALLET_CONTENT_UPD")
                    // The whole node is refetched when nothing is cached, the remote version is
                    // newer, or either version is 0; a missing remote version counts as 0. For
                    // example, cached 3 vs remote 5 refetches, cached 3 vs remote 3 does not, and
                    // cached 3 vs a missing remote refetches.
                    updateConfigReference.child("wcfg")
                        .child("v")
                        .addListenerForSingleValueEvent( getValueFromFirebaseNode<Long> {latestVersionFB->
                            if (walletDynamicContentInstance == null || walletDynamicContentInstance.v < (latestVersionFB ?: 0) || (latestVersionFB
                                    ?: 0) == 0L || walletDynamicContentInstance.v == 0L ){

                                    // The fetched content is stored unmodified under the ORIGINAL
                                    // key before generateDisplayStrings runs, so later days can
                                    // rebuild from it. The fetch date is written only if that call
                                    // returns normally. A null fetch falls back to the cached
                                    // instance.
                                    updateConfigReference.child("wcfg")
                                        .addListenerForSingleValueEvent( getValueFromFirebaseNode<DynamicWalletContent>{ walletContent ->
                                                        walletContent?.let {
                                                            sharedPrefUtil.saveGenericString(
                                                                "WALLET_DYNAMIC_CONTENT_ORIGINAL",
                                                                Gson().toJson(it))
                                                            it.generateDisplayStrings(
                                                                repo.context,
                                                                sharedPrefUtil
                                                            )
                                                            sharedPrefUtil.saveGenericString(
                                                                "WALLET_CONTENT_UPD",
                                                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                                                    .format(Date()))
                                                        } ?:
                                                            walletDynamicContentInstance?.generateDisplayStrings(repo.context,sharedPrefUtil)

                                        })

                            }else{
                                //update strings if already current
                                if (lastUpd != SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())){
                                    // On a new calendar day the strings are rebuilt from the
                                    // stored original, not from the current cached copy. On the
                                    // same day the cached copy is reused.
                                    val savedInstanceOrig = sharedPrefUtil.getGenericString("WALLET_DYNAMIC_CONTENT_ORIGINAL")
                                    val walletInstance = try {
                                        Gson().fromJson(savedInstanceOrig, DynamicWalletContent::class.java)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                    walletInstance?.generateDisplayStrings(
                                        repo.context,
                                        sharedPrefUtil
                                    )
                                }else
                                    walletDynamicContentInstance?.generateDisplayStrings(repo.context,sharedPrefUtil)
                            }
                        })

                    //hide recharge count from CDN
                    configReference.child("mrcsd").addListenerForSingleValueEvent(
                        getValueFromFirebaseNode<Long>{
                            logger.writeLog("DEAL_HIDE_RECHARGE_COUNT",it.toString())
                            // A missing or unreadable value arrives as null and leaves the
                            // previously saved count untouched.
                            it?.let {
                                sharedPrefUtil.saveGenericLong(it,"DEAL_HIDE_RECHARGE_COUNT")
                            }
                        }
                    )
                }
                else
                    logger.writeLog(TAG, "No Internet")

            }
        }
    }

    private val TAG = CDNFileLoader::class.java.simpleName

    /**
     * The node's value only acts as a trigger: whatever version the listener passes, including the
     * fallback 0, the banner file is downloaded again.
     */
    private fun loadCategoryBannersFromCDN() {
        configReference.child("cque").addListenerForSingleValueEvent( getLatestVersionFromConfigPath{
            GlobalScope.launch {
                repo.getCategoryBannersFromCDN()
                    .flowOn(Dispatchers.IO).collect { categoryBannerModel ->
                        when (categoryBannerModel) {
                            // Loading and error states leave the previously cached banner version
                            // and file in place.
                            ReqResponse.LOADING -> {
                                //do Nothing
                            }
                            is ReqResponse.ERROR -> {
                                //do nothing
                            }

                            is ReqResponse.SUCCESS -> {
                                // Both the version and the whole response are cached, the response
                                // as Gson JSON under its own key.
                                sharedPrefUtil.saveGenericLong(categoryBannerModel.response.version, "CATEGORY_BANNER_FILE_VERSION")
                                sharedPrefUtil.saveGenericString(
                                    "CATEGORY_BANNER_FILE",
                                    Gson().toJson(categoryBannerModel.response)
                                )
                            }
                        }
                    }
            }
        })
    }

    // Passes the node's Long value to the callback, or 0 when it is missing, unreadable or the read fails
    private fun getLatestVersionFromConfigPath(callback: (Long) -> Unit): ValueEventListener =
        object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A value that is not a Long makes the cast throw, and the catch then reports 0.
                // An exception thrown by the callback itself is also caught here and leads to a
                // second call with 0.
                if (snapshot.exists() && snapshot.value != null) {
                    try {
                        callback(snapshot.value as Long)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback(0L)
                    }
                } else {
                    callback(0L)
                }
            }

            // A cancelled read also reports 0, so the banner download still starts.
            override fun onCancelled(error: DatabaseError) {
                logger.writeLog(TAG, "Error: getLatestVersionFromConfigPath")
                callback(0L)
            }
        }

    // Passes the node's value as T to the callback, or null when it is missing, unreadable or the read fails
    private inline fun <reified T> getValueFromFirebaseNode(crossinline callback: (T?) -> Unit): ValueEventListener =
        object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                logger.writeLog(TAG, "getValueFromFirebaseNode: $snapshot")
                if (snapshot.exists() && snapshot.value != null) {
                    // Because T is reified, getValue converts the snapshot to the requested class;
                    // a failed conversion becomes null rather than an exception.
                    val value = try {
                        snapshot.getValue(T::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // An exception from the callback is printed and swallowed, with no follow-up
                    // null call. A missing node instead falls through to callback(null).
                    try {
                        callback(value)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                }
                callback(null)
            }

            // A failed read delivers null, which callers treat the same as an absent node.
            override fun onCancelled(error: DatabaseError) {
                logger.writeLog(TAG, "Error: getLatestVersionFromConfigPath")
                callback(null)
            }
        }
}
