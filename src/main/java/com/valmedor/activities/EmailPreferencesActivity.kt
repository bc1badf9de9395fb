/*
 * Shows a list of e-mail notification toggles, loads the user's saved settings from the server and
 * sends changed settings back. onCreate builds emailPrefModelList from two parallel string arrays
 * and binds it to EmailPrefAdapter, whose click listener writes each toggle back into that list.
 * onCreate then fetches the current preferences, stores them as initialPrefModel and marks the
 * matching rows. onClick on the save view turns the list into updatedPrefModel and sends it only
 * when it differs from initialPrefModel. A confirmed save makes the sent model the new baseline.
 * Both network callbacks run on the main executor, so they can update views and dialogs.
 */
package com.valmedor.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.response.EmailPrefModel
import com.valmedor.model.response.EmailPreferenceJsonModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.rest.classes.BlankApiResponse
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.EmailPrefAdapter
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailPreferencesActivity: BaseActivity() {
    var viewModel: ApiViewModel? = null
    /**
     * One entry per id in the email_pref_id array, in array order, so list positions match adapter
     * rows; the adapter listener and the load response both write isSelected here.
     */
    lateinit var emailPrefModelList: ArrayList<EmailPrefModel>
    var adapter: EmailPrefAdapter? = null
    var recyclerView: RecyclerView? = null
    /**
     * Baseline last confirmed by the server; it stays uninitialised until the load succeeds, which
     * is why onClick checks isInitialized before comparing.
     */
    lateinit var initialPrefModel: EmailPreferenceJsonModel
    /**
     * Rebuilt from the list on every save tap, then sent and, on success, kept as the new
     * baseline.
     */
    lateinit var updatedPrefModel: EmailPreferenceJsonModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_email_preferences)
        menuImg.visibility = View.GONE
        this@EmailPreferencesActivity.setTitle(getString(R.string.email_preferences))
        val linear = findViewById<LinearLayout>(R.id.linear)
        recyclerView = findViewById(R.id.recyclerView)

        val emailTv: TextView? = findViewById(R.id.emailTv)
        try {
            emailTv!!.text = userInfo!!.user.email
        } catch (e: Exception) {
            // The e-mail label stays empty when the user data is unavailable
        }

        viewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        viewModel!!.context = this@EmailPreferencesActivity
        viewModel!!.userId = userInfo!!.user.userId

        emailPrefModelList = ArrayList<EmailPrefModel>()
        // names is indexed with the positions of ids, so it needs at least as many entries as ids.
        // With three ids, rows 0 to 2 are created and all start unselected until the load answers.
        val names = resources.getStringArray(R.array.email_pref)
        val ids = resources.getStringArray(R.array.email_pref_id)
        for (i in 0..ids.size-1) {
            val emailPref = EmailPrefModel().apply {
                id = ids[i]
                name = names[i]
                isSelected = false
            }
            emailPrefModelList.add(emailPref)
        }

        // The listener updates the element at the clicked position. The adapter later receives a
        // copy of the list that holds the same element objects, so positions still point at the
        // same items as long as the order is unchanged.
        adapter = EmailPrefAdapter(this@EmailPreferencesActivity, emailPrefModelList, object:EmailPrefAdapter.ItemClickListener {
            override fun onItemClick(position: Int, selected: Boolean) {
                emailPrefModelList[position].isSelected = selected
            }
        })
        val layoutManager = LinearLayoutManager(this@EmailPreferencesActivity, LinearLayoutManager.VERTICAL, false)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter

        // Shown before the request and dismissed in both callbacks, including when parsing throws.
        dialog.show()
        // Both callbacks fill the rows and show dialogs, so they answer on the main thread.
        val retrofit = RetrofitFactory.createAuthRetrofit(this@EmailPreferencesActivity).newBuilder()
            .callbackExecutor(ContextCompat.getMainExecutor(this)).build()
        val apiInterface = retrofit.create(ApiInterface::class.java)
        val call = apiInterface.getEmailPreferenceCall()
        call.enqueue(object : Callback<ApiResponse<EmailPreferenceJsonModel>?> {
            // On failure the rows stay unselected and initialPrefModel stays unset, so a later
            // save skips the comparison and always sends.
            override fun onFailure(call: Call<ApiResponse<EmailPreferenceJsonModel>?>, t: Throwable) {
                dialog.dismiss()
                AppController.getInstance().logger.writeDebugLog("Error", t.toString())
            }

            override fun onResponse(
                call: Call<ApiResponse<EmailPreferenceJsonModel>?>, response: Response<ApiResponse<EmailPreferenceJsonModel>?>
            ) {
                try {
                    dialog.dismiss()
                    AppController.getInstance().logger.writeDebugLog("RESPONSE_REsult", response.raw().toString())
                    response.raw().receivedResponseAtMillis()
                    response.raw().sentRequestAtMillis()
                    AppController.getInstance().logger.writeDebugLog("RESPONSE", response.raw().toString())
                    // Needs exactly code 200; other 2xx codes are ignored, leaving the rows and
                    // the baseline unchanged.
                    if (response.raw().isSuccessful && response.raw().code() == 200) {
                        response.body()?.let {
                            // A null result makes the !! throw, and the outer catch swallows it,
                            // so the baseline stays unset just as in onFailure.
                            initialPrefModel = it.getResult()!!

                            val gson = Gson()
                            AppController.getInstance().logger.writeDebugLog("initialPrefModel", gson.toJson(initialPrefModel))

                            // Each row id is compared, ignoring case, with seven string resources,
                            // so an id "Chat" matches a resource "chat". An id that matches none
                            // of them keeps its false selection.
                            for (i in 0..emailPrefModelList.size-1) {
                                val prefId = emailPrefModelList[i].id
                                if (prefId.equals(getString(R.string.email_pref), ignoreCase = true)) {
                                    emailPrefModelList[i].isSelected = initialPrefModel.email;
                                }
                                if (prefId.equals(getString(R.string.hired), ignoreCase = true)) {
                                    emailPrefModelList[i].isSelected = initialPrefModel.hired;
                                }
                                if (prefId.equals(getString(R.string.expired), ignoreCase = true)) {
                                    emailPrefModelList[i].isSelected = initialPrefModel.expired;
                                }
                                if (prefId.equals(getString(R.string.chat_pref), ignoreCase = true)) {
                                    emailPrefModelList[i].isSelected = initialPrefModel.chat;
                                }
                                if (prefId.equals(getString(R.string.wallet_pref), ignoreCase = true)) {
                                    emailPrefModelList[i].isSelected = initialPrefModel.wallet;
                                }
                                if (prefId.equals(getString(R.string.promotion_pref), ignoreCase = true)) {
                                    emailPrefModelList[i].isSelected = initialPrefModel.promotion;
                                }
                                if (prefId.equals(getString(R.string.newsletter_pref), ignoreCase = true)) {
                                    emailPrefModelList[i].isSelected = initialPrefModel.newsletter;
                                }
                            }

                            AppController.getInstance().logger.writeDebugLog("rowan", "emailPrefModelList: ${gson.toJson(emailPrefModelList)}")
                            // A new ArrayList is handed over, but its elements are the same
                            // EmailPrefModel objects the listener mutates.
                            adapter!!.emailPrefList = ArrayList(emailPrefModelList)
                            try {
                                adapter!!.notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Only the view whose id is save does anything; the network check comes before any model is
     * built.
     */
    fun onClick(view: View) {
        if (view.id == R.id.save) {
            if (isNetworkAvailable(this@EmailPreferencesActivity)) {
                val gson = Gson()
                AppController.getInstance().logger.writeDebugLog("rowan", "updateEmailPrefModelList: ${gson.toJson(emailPrefModelList)}")

                // Fields that no row id matches keep whatever a freshly constructed
                // EmailPreferenceJsonModel holds.
                updatedPrefModel = EmailPreferenceJsonModel()

                // Mirrors the mapping in the load response: the same seven resources, the same
                // case-insensitive match, but the value flows from the rows into the model.
                for (i in 0..emailPrefModelList.size-1) {
                    val prefId = emailPrefModelList[i].id
                    val selected = emailPrefModelList[i].isSelected

                    if (prefId.equals(getString(R.string.email_pref), ignoreCase = true)) {
                        updatedPrefModel.email = selected
                    }
                    if (prefId.equals(getString(R.string.hired), ignoreCase = true)) {
                        updatedPrefModel.hired = selected
                    }
                    if (prefId.equals(getString(R.string.expired), ignoreCase = true)) {
                        updatedPrefModel.expired = selected
                    }
                    if (prefId.equals(getString(R.string.chat_pref), ignoreCase = true)) {
                        updatedPrefModel.chat = selected
                    }
                    if (prefId.equals(getString(R.string.wallet_pref), ignoreCase = true)) {
                        updatedPrefModel.wallet = selected
                    }
                    if (prefId.equals(getString(R.string.promotion_pref), ignoreCase = true)) {
                        updatedPrefModel.promotion = selected
                    }
                    if (prefId.equals(getString(R.string.newsletter_pref), ignoreCase = true)) {
                        updatedPrefModel.newsletter = selected
                    }
                }

                // Compares against initialPrefModel once the load in onCreate or an earlier
                // successful save has set it. If it matches, no request is sent.
                if (::initialPrefModel.isInitialized && updatedPrefModel == initialPrefModel) {

                    // Nothing is sent; the dialog only tells the user that no change was made.
                    showMessageDialog(this@EmailPreferencesActivity, getString(R.string.you_didnot_chane_anything))
                    AppController.getInstance().logger.writeDebugLog("update", "same")
                } else {
                    // The same progress dialog used for the load, now with a wait message; it is
                    // dismissed in both callbacks.
                    dialog.setMessage(getString(R.string.please_wait))
                    dialog.show()
                    // A fresh Retrofit instance with the main-thread callback executor, built the
                    // same way as the load request.
                    val retrofit = RetrofitFactory.createAuthRetrofit(this).newBuilder()
                        .callbackExecutor(ContextCompat.getMainExecutor(this)).build()
                    val apiInterface = retrofit.create(ApiInterface::class.java)
                    val call = apiInterface.setEmailPreferenceCall(updatedPrefModel)
                    call.enqueue(object : Callback<BlankApiResponse?> {
                        override fun onFailure(call: Call<BlankApiResponse?>, t: Throwable) {
                            dialog.dismiss()

                            AppController.getInstance().logger.writeDebugLog("Error", t.toString())
                        }

                        override fun onResponse(
                            call: Call<BlankApiResponse?>, response: Response<BlankApiResponse?>
                        ) {
                            try {
                                dialog.dismiss()
                                AppController.getInstance().logger.writeDebugLog("RESPONSE_REsult", response.raw().toString())
                                response.raw().receivedResponseAtMillis()
                                response.raw().sentRequestAtMillis()
                                AppController.getInstance().logger.writeDebugLog("RESPONSE", response.raw().toString())
                                // Same check as the load: the HTTP status must be exactly 200
                                // before the body is read.
                                if (response.raw().isSuccessful && response.raw().code() == 200) {
                                    response.body()?.let {
                                        // Only a body whose isSuccess() is true updates the
                                        // baseline and confirms the save. A false flag or a null
                                        // body closes the dialog without a message, so the next
                                        // tap compares against the old baseline and sends again.
                                        if (it.isSuccess()) {
                                            // The sent object becomes the baseline. This is sound
                                            // because each save tap creates a new updatedPrefModel
                                            // rather than changing this one.
                                            initialPrefModel = updatedPrefModel
                                            // viewModel.context was set to this activity in
                                            // onCreate, so the dialog opens on this screen.
                                            showMessageDialog(viewModel!!.context, getString(R.string.changes_saved))
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            } else {
                // With no network, no model is built and initialPrefModel stays as it was.
                showTitledMessageDialog(this@EmailPreferencesActivity, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
            }
        }
    }
}
