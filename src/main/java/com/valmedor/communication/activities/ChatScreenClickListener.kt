/*
 * Handles clicks on chat screen views, picking the behaviour from an integer action code given at
 * construction so one class serves many buttons. Each code toggles views held by the ChatScreen,
 * scrolls the list, or forwards to a host interface reached through a cast. Sending checks the
 * network and blank input, runs the text through a combined contact-detail regex, passes it to
 * sendTextMessage, and then resets the reply state.
 */
package com.valmedor.communication.activities

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.valmedor.util.SharedSteps
import com.valmedor.activities.MiscLambdaFunction
import com.valmedor.communication.interfaces.OnRechargeClick
import com.valmedor.communication.interfaces.OnReviewClick
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.util.isNetworkAvailable

internal class ChatScreenClickListener(
    private val action: Int,
    private val screen: ChatScreen,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // rechargeHost must implement OnRechargeClick or the cast throws ClassCastException;
            // the attachment and review hosts below have the same requirement.
            ACTION_EMERGENCY_RECHARGE -> (screen.rechargeHost as OnRechargeClick).onRechargeClick()
            ACTION_CLOSE_WALLET -> screen.walletPlanContainer.visibility = View.GONE
            ACTION_SCROLL -> screen.messagesList.scrollToPosition(0)
            ACTION_ATTACHMENT -> (screen.attachmentHost as ChatScreen.AttachmentUpload).onAttachmentRequested()
            // Closing a reply hides the bar, empties replyMessageId and shows the attachment
            // button again, except in ChatAiActivity where the button is left unchanged.
            ACTION_CLOSE_REPLY -> {
                screen.replyLayout.visibility = View.GONE
                screen.replyMessageId = ""
                if (screen.activity !is ChatAiActivity) {
                    screen.attachmentButton.visibility = View.VISIBLE
                }
            }
            ACTION_WRITE_REVIEW -> (screen.reviewHost as OnReviewClick).onClick()
            ACTION_SEND -> {
                val message = SharedSteps.trimmedText(screen.messageInput)
                val activity: Context = screen.activity
                // The network check comes before the blank check, so with no connection the
                // no-internet dialog appears even for empty input.
                if (!isNetworkAvailable(activity)) {
                    showTitledMessageDialog(
                        activity,
                        activity.getString(R.string.no_internet_title),
                        activity.getString(R.string.no_internet_desc)
                    )
                } else if (TextUtils.isEmpty(message)) {
                    showMessageDialog(activity, activity.getString(R.string.message_blank_warning))
                } else {

                    // The patterns are OR-ed into one regex, so at each position the alternatives
                    // are tried in list order and the first that matches wins. For example, in
                    // "call 555-1234 now" the pattern \d{3}-\d{4} matches "555-1234".
                    val phoneNumberPatterns = listOf(

                        // Standard formats
                        "\\b\\d{10}\\b",                         // Basic 10-digit number
                        "\\b\\d{3}-\\d{4}\\b",                  // 3-digit and 4-digit format
                        "\\(\\d{3}\\) \\d{3}-\\d{4}\\b",        // Parenthesized area code with separator
                        "\\+\\d{1,2}-\\d{3}-\\d{3}-\\d{4}\\b",  // Country code with separators
                        "\\d{1,3}-\\d{3}-\\d{3}-\\d{4}\\b",     // General country code format with separators
                        "\\d{3} \\d{3} \\d{3} \\d{4}\\b",       // Space-separated groups
                        "\\+\\d{1,2} \\d{2} \\d{4} \\d{4}\\b",  // Country code with spaces
                        "\\d{2} \\d{2} \\d{4} \\d{4}\\b",       // Space-separated groups
                        "\\d\\.\\d\\.\\d\\.\\d\\.\\d\\.\\d\\.\\d\\.\\d\\.\\d\\b", // Dot-separated digits
                        "\\+\\d{1,2} \\(\\d\\)\\d{2} \\d{4}–\\d{4}\\b", // Parenthesized city code with en dash
                        "\\d{4}-\\d{3}-\\d{4}\\b",               // Hyphenated 4-3-4 format

                        // Devanagari digits
                        "[\u0966-\u096F]{10}",                   // Basic 10-digit number in Devanagari
                        "[\u0966-\u096F]{2}-[\u0966-\u096F]{4}-[\u0966-\u096F]{4}\\b", // Format with dashes
                        "\\+?[\u0966-\u096F]+-?[\u0966-\u096F]*-?[\u0966-\u096F]*\\b", // Devanagari with optional country code
                        "\\(\\d{4}\\) \\d{7}\\b",                // Parenthesized 4-digit area code

                        // Prefixed handles
                        "[@#]\\d{10}[#@]?",                      // @ or # prefixed number with optional suffix
                        "#\\d{3}-\\d{3}-\\d{4}\\b",              // # prefixed format with separators

                        // Links
                        "https?://[\\w\\-\\.]+(/[\\w\\-]+)*/*",
                        "//[\\w\\-\\.]+(/[\\w\\-]+)*/*",

                        // Email
                        "\\b[\\w\\.-]+@[\\w\\.-]+\\.[a-z]{2,}\\b"
                    )
                    // The regex is rebuilt on every send tap without IGNORE_CASE, so the email
                    // pattern's [a-z]{2,} ending only matches lower-case letters.
                    val dtRegex: Regex =
                        phoneNumberPatterns.joinToString(separator = "|").toRegex()
                    // Each match is passed to MiscLambdaFunction(3), and the text it returns takes
                    // the match's place; unmatched text is sent unchanged.
                    screen.sendTextMessage(
                        dtRegex.replace(
                            message,
                            MiscLambdaFunction(3)
                        )
                    ) // replace detected contact details
                }
                // This runs after all three branches, so the reply bar is hidden and the reply id
                // cleared even when a dialog stopped the send.
                screen.replyLayout.visibility = View.GONE
                screen.replyMessageId = ""
                if (screen.activity !is ChatAiActivity) {
                    screen.attachmentButton.visibility = View.VISIBLE
                }
            }
            else -> {
                // Any code outside 0 to 6, for example 7, lands here and switches from the payment
                // methods view back to the plan view.
                screen.planLayout.visibility = View.VISIBLE
                screen.paymentMethodsLayout.visibility = View.GONE
            }
        }
    }

    /**
     * These constants are private, so callers outside this class must pass the raw numbers 0 to 6.
     */
    companion object {
        private const val ACTION_EMERGENCY_RECHARGE = 0
        private const val ACTION_CLOSE_WALLET = 1
        private const val ACTION_SCROLL = 2
        private const val ACTION_ATTACHMENT = 3
        private const val ACTION_CLOSE_REPLY = 4
        private const val ACTION_WRITE_REVIEW = 5
        private const val ACTION_SEND = 6
    }
}
