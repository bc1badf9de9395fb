/*
 * Shows a list of user testimonials and a detail dialog for any one of them. onCreate reads a JSON
 * object stored in shared preferences under "generic_data", whose keys are language codes holding
 * review arrays. It picks the array for the saved language, or "En", turns each entry into a
 * TestimonialsModel, and hands the list to NewTestimonialsAdapter with this activity as click
 * listener. showReviewDialog builds a full-screen dialog for one review, with either a plain
 * layout or one holding a YouTube player, and keeps it in reviewDialog; it needs onCreate to have
 * run first, since it reaches the context through the activity field.
 */
package com.valmedor.valmedor.testimonials

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.graphics.drawable.toDrawable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.testimonial.DismissDialogClickListener
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.valmedor.databinding.NewTestimonialLayoutBinding
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.models.TestimonialsModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import de.hdodenhof.circleimageview.CircleImageView

class NewTestimonialActivity : ParentAdActivity(), View.OnClickListener {
    /**
     * Null until onCreate assigns it; showReviewDialog dereferences it with !! and throws if
     * called before then.
     */
    var activity: NewTestimonialActivity? = null
    var tvTitle: TextView? = null
    var back: ImageView? = null
    var numerology: ImageView? = null
    companion object {
        const val resolutionType = 0
    }
    var binding: NewTestimonialLayoutBinding? = null
    var testimonials = ArrayList<TestimonialsModel>()
    @JvmField var reviewDialog: Dialog? = null

    /**
     * A video_link of "NA" (any case) means there is no video, so the plain review layout is used;
     * any other value holds the video id after its first "=", or, in a short link, after its last "/".
     */
    fun showReviewDialog(imageUrl: String, name: String, ratings: Float, video_link: String, review: String) {

        if(video_link.equals("NA", ignoreCase = true))
        {
            reviewDialog = Dialog(activity!!)
            reviewDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE);
            reviewDialog!!.window?.setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())
            reviewDialog!!.setContentView(R.layout.review_dialog)
            // Neither the back key nor a tap outside closes the dialog, so closing it is left to
            // the listener set on the close icon.
            reviewDialog!!.setCancelable(false)
            reviewDialog!!.setCanceledOnTouchOutside(false)
            reviewDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            reviewDialog!!.window!!.setGravity(Gravity.CENTER)
            val tvname = reviewDialog!!.findViewById<TextView>(R.id.tvName)
            val ratingBar = reviewDialog!!.findViewById<RatingBar>(R.id.ratingStars)
            val tvReview = reviewDialog!!.findViewById<TextView>(R.id.tvReview)
            val dialog_close = reviewDialog!!.findViewById<ImageView>(R.id.dialog_close)
            val userImage = reviewDialog!!.findViewById<CircleImageView>(R.id.ivUserImage)

            Glide.with(activity!!).load(imageUrl).into(userImage)
            tvname.text = name
            ratingBar.rating = ratings
            tvReview.text = review
            // The plain dialog passes 0 to this listener, the video dialog passes 1.
            dialog_close.setOnClickListener(DismissDialogClickListener(this, 0))

            reviewDialog!!.show()
        }
        else{
            reviewDialog = Dialog(activity!!)
            reviewDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE);
            reviewDialog!!.window?.setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())
            reviewDialog!!.setContentView(R.layout.video_review_dialog)
            reviewDialog!!.setCancelable(false)
            reviewDialog!!.setCanceledOnTouchOutside(false)
            reviewDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            reviewDialog!!.window!!.setGravity(Gravity.CENTER)
            val tvname = reviewDialog!!.findViewById<TextView>(R.id.tvName)
            val ratingBar = reviewDialog!!.findViewById<RatingBar>(R.id.ratingStars)

            val tvReview = reviewDialog!!.findViewById<TextView>(R.id.tvReview)
            val dialog_close = reviewDialog!!.findViewById<ImageView>(R.id.dialog_close)
            // Splitting on "=" and dropping trailing empty pieces: "watch?v=abc123" gives
            // ["watch?v", "abc123"] and the id "abc123". "host/abc123" has no "=", so index 1 is
            // missing and getOrElse falls back to the text after the last slash, again "abc123". A
            // link ending in "=" loses its empty piece and also takes the fallback.
            val portions = video_link.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            portions[0] = portions[0].trim { it <= ' ' }
            // The trim drops spaces and every control character (any char up to ' ') from both
            // ends of the id.
            val videoId = portions.getOrElse(1) { video_link.substringAfterLast('/') }.trim { it <= ' ' }
            val player: YouTubePlayerView = reviewDialog!!.findViewById(R.id.youtube_player_view)
            // The player view observes the activity's lifecycle, not the dialog's, so the library
            // reacts when the activity itself pauses or is destroyed.
            lifecycle.addObserver(player)

            player.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // loadVideo starts playback at second 0 once the player reports it is ready.
                    youTubePlayer.loadVideo(videoId, 0F)
                }
            })
            tvname.text = name
            ratingBar.rating = ratings
            tvReview.text = review
            dialog_close.setOnClickListener(DismissDialogClickListener(this, 1))

            reviewDialog!!.show()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View) {
        // Only iv_back is handled; a click from any other view routed here is ignored.
        when (view.getId()) {
            R.id.iv_back -> onBackPressed()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.new_testimonial_layout)
        activity = this
        sharedPrefUtil = SharedPrefUtil.getInstance(this)
        tvTitle = findViewById<View>(R.id.title) as TextView
        back = findViewById<View>(R.id.iv_back) as ImageView
        numerology = findViewById<View>(R.id.menu) as ImageView
        tvTitle!!.text = getString(R.string.user_stories)
        back!!.visibility = View.VISIBLE
        numerology!!.visibility = View.GONE
        back!!.setOnClickListener(this)
        testimonials = ArrayList()
        // Any failure while reading or parsing is caught and printed; testimonials then keeps
        // whatever entries were added before the failure, possibly none, and the adapter is still
        // set up below.
        try {
            sharedPrefUtil!!.getLanguage(activity!!)
            var jsonObjectLanguages = JsonParser.parseString(sharedPrefUtil!!.getGenericString("generic_data")).asJsonObject
            testimonials = ArrayList()
            lateinit var jsonReviewArray: JsonArray
            val languages = jsonObjectLanguages.keySet()
            // "En" is the fallback; a key equal to the saved language ignoring case, such as "en"
            // for "En", replaces it and ends the search.
            jsonReviewArray = jsonObjectLanguages.getAsJsonArray("En")
            for (key in languages) {
                val selectedLanguage: String = SharedPrefUtil.getInstance(activity!!).getLanguage(activity!!)
                if (selectedLanguage.equals(key, ignoreCase = true)) {
                    jsonReviewArray = jsonObjectLanguages.getAsJsonArray(key)
                    break
                }
            }
            // Each entry needs all seven named fields: a missing one yields null, whose asString
            // throws and ends the loop through the catch, keeping earlier entries. Every field,
            // Rating included, is read as a string.
            for (i in 0 until jsonReviewArray.size()) {
                val reviewsObj: JsonObject = jsonReviewArray.get(i).asJsonObject
                val testimonialsModel = TestimonialsModel(
                    reviewsObj["Id"].asString,
                    reviewsObj["Username"].asString,
                    reviewsObj["Review Date"].asString,
                    reviewsObj["Review"].asString,
                    reviewsObj["Pics"].asString,
                    reviewsObj["Rating"].asString,
                    reviewsObj["Review Link"].asString
                )
                testimonials.add(testimonialsModel)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding!!.testimonialsList.setLayoutManager(linearLayoutManager)
        // The adapter gets this activity as both its activity reference and click listener, the
        // parsed list, and a selectedPosition of -1.
        val adapter = NewTestimonialsAdapter().apply {
            selectedPosition = -1
            activityRef = activity!!
            testimonialList = testimonials
            clickListener = this@NewTestimonialActivity
        }
        activity!!.getResources().getStringArray(R.array.coupon_code)

        binding!!.testimonialsList.setAdapter(adapter)

    }


}
