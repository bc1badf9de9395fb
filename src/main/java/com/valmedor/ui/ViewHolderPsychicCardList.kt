/*
 * Holds one RecyclerView row built from the LayoutAstrologersBinding layout and exposes its child
 * views as named fields, so an adapter can fill a row without repeating binding lookups. Every
 * field is read once, at construction, from the binding passed in, and that same binding's root
 * becomes the item view handed to RecyclerView.ViewHolder.
 */
package com.valmedor.ui

import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.skydoves.androidribbon.RibbonView
import com.valmedor.databinding.FirstGarlaNixItemLayoutBinding
import com.valmedor.databinding.LayoutAstrologersBinding

/**
 * Being open, it can be subclassed to add behaviour over this same set of fields.
 */
open class ViewHolderPsychicCardList(view: LayoutAstrologersBinding): RecyclerView.ViewHolder(view.root) {
    val binding: LayoutAstrologersBinding = view
    val happyHourDiscount: AppCompatTextView = view.tvHappyHourDiscount
    val mainExpertView: RelativeLayout = view.cvMainExpertView
    val expertName: AppCompatTextView = view.txtExpertName
    val chatStatus: AppCompatTextView = view.txtChatStatus
    val expertCategory: AppCompatTextView = view.txtExpertCategory
    val rating: AppCompatTextView = view.tvRating
    val reviewCount: AppCompatTextView = view.txtReviewCount
    val psychicCharges: AppCompatTextView = view.tvPsychicCharges
    val expertImage: ShapeableImageView = view.imgExpert
    val chatStatusImage: AppCompatImageView = view.imgChatStatus
    val onlineStatus: AppCompatTextView = view.txtOnlineStatus
    val expertExperience: AppCompatTextView = view.txtExpertExperince
    val ribbon: RibbonView = view.ribbon
    val freeOfferText: AppCompatTextView = view.tvFreeOfferText
    val purchaseOffer: AppCompatTextView = view.tvPurchaseOffer
    val dealsAnimation: LottieAnimationView = view.lottiDeals
    val viewProfile: AppCompatTextView = view.tvViewProfile
    val chatButton: LinearLayout = view.llChatBtn
    /**
     * Unlike the other fields, this is a nested binding for an included layout, so its own child
     * views are reached through it rather than as direct fields here.
     */
    val firstGarlaNix: FirstGarlaNixItemLayoutBinding = view.containerFirstGarlaNix
    val priceLayout: LinearLayout = view.llPrice
}
