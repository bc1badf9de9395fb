package com.valmedor.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.anytimeastro.livesessions.databinding.BottomSheetConnectedDailogBinding;
import com.anytimeastro.livesessions.databinding.BottomSheetWaitlistDailogBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Plain view binding holding direct references, with no dirty flags. getRoot() returns the root
 * layout.
 */
public final class ActivityJoinChannelBinding implements ViewBinding {
    public final AppCompatEditText messageInput;
    public final ShapeableImageView bottomImageOne;
    public final ShapeableImageView bottomImageTwo;
    public final RecyclerView participantList;
    public final LinearLayout topButtonRow;
    public final TextureView remoteVideoView;
    public final AppCompatTextView nameText;
    public final AppCompatTextView rateText;
    public final ShapeableImageView sideImageThree;
    public final TextView hintText;
    public final LinearLayout callOptionsRow;
    public final ShapeableImageView sideImageFour;
    public final AppCompatTextView balanceText;
    public final BottomSheetWaitlistDailogBinding waitlistSheet;
    public final FrameLayout giftContainer;
    public final ShapeableImageView bottomImageThree;
    public final LinearLayout bottomRow;
    public final FrameLayout localVideoContainer;
    public final RelativeLayout topOverlay;
    public final FrameLayout remoteVideoContainer;
    public final ShapeableImageView sideImageOne;
    public final TextureView localVideoView;
    public final BottomSheetConnectedDailogBinding connectedSheet;
    public final ShapeableImageView rightImage;
    public final ShapeableImageView centerImage;
    public final LottieAnimationView waitingAnimation;
    public final ShapeableImageView sideImageFive;
    public final ShapeableImageView topRightImage;
    public final LinearLayout cameraRow;
    public final WaitingConnectionLayoutBinding waitingConnectionBinding;
    public final View placeholderView;
    public final LottieAnimationView endCallAnimation;
    public final RelativeLayout rootLayout;
    public final AppCompatTextView totalText;
    public final AppCompatTextView statusText;
    public final ShapeableImageView bottomRightImage;
    public final BottomSheetSendGiftBinding sendGiftSheet;
    public final RelativeLayout giftOverlay;
    public ShapeableImageView centerBottomImage;
    public final ShapeableImageView bottomLeftImage;
    public final LottieAnimationView connectingAnimation;
    public final ShapeableImageView leftImage;
    public final AppCompatTextView walletText;
    public final AppCompatTextView titleText;
    public final ShapeableImageView sideImageTwo;
    public final AppCompatTextView subtitleText;
    public final ShapeableImageView topLeftImage;
    public final AppCompatTextView timerText;
    public final LinearLayout micRow;

    /**
     * Parameter order differs from field declaration order, and callers must pass views by
     * position. Swapping two arguments of the same type, such as two ShapeableImageViews, still
     * compiles but binds the wrong views. Values are stored as given, with no null checks.
     */
    public ActivityJoinChannelBinding(RelativeLayout rootView, BottomSheetSendGiftBinding sendGiftSheet,
                                       BottomSheetConnectedDailogBinding connectedSheet, View placeholderView,
                                       AppCompatEditText messageInput,
                                       TextureView localVideoView,
                                       FrameLayout localVideoContainer,
                                       TextureView remoteVideoView,
                                       FrameLayout remoteVideoContainer,
                                       ShapeableImageView topLeftImage,
                                       ShapeableImageView topRightImage,
                                       ShapeableImageView leftImage,
                                       ShapeableImageView rightImage,
                                       ShapeableImageView bottomLeftImage,
                                       ShapeableImageView bottomRightImage,
                                       ShapeableImageView centerImage,
                                       ShapeableImageView sideImageOne,
                                       ShapeableImageView sideImageTwo,
                                       ShapeableImageView sideImageThree,
                                       ShapeableImageView sideImageFour,
                                       ShapeableImageView sideImageFive,
                                       LottieAnimationView waitingAnimation,
                                       ShapeableImageView bottomImageOne,
                                       ShapeableImageView bottomImageTwo,
                                       ShapeableImageView bottomImageThree,
                                       LottieAnimationView connectingAnimation,
                                       LinearLayout topButtonRow,
                                       RelativeLayout topOverlay,
                                       LinearLayout callOptionsRow,
                                       LinearLayout micRow,
                                       LinearLayout cameraRow,
                                       WaitingConnectionLayoutBinding waitingConnectionBinding,
                                       LinearLayout bottomRow,
                                       LottieAnimationView endCallAnimation,
                                       RelativeLayout giftOverlay,
                                       FrameLayout giftContainer,
                                       RecyclerView participantList,
                                       AppCompatTextView titleText,
                                       AppCompatTextView subtitleText,
                                       AppCompatTextView statusText,
                                       AppCompatTextView timerText,
                                       TextView hintText,
                                       AppCompatTextView nameText, AppCompatTextView walletText,
                                       AppCompatTextView balanceText, AppCompatTextView rateText,
                                       AppCompatTextView totalText,
                                       BottomSheetWaitlistDailogBinding waitlistSheet) {
        // rootView is kept as rootLayout, which is what getRoot() returns.
        this.rootLayout = rootView;
        // sendGiftSheet, connectedSheet, waitingConnectionBinding and waitlistSheet are nested
        // bindings, not views.
        this.sendGiftSheet = sendGiftSheet;
        this.connectedSheet = connectedSheet;
        this.placeholderView = placeholderView;
        this.messageInput = messageInput;
        this.localVideoView = localVideoView;
        this.localVideoContainer = localVideoContainer;
        this.remoteVideoView = remoteVideoView;
        this.remoteVideoContainer = remoteVideoContainer;
        this.topLeftImage = topLeftImage;
        this.topRightImage = topRightImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.bottomLeftImage = bottomLeftImage;
        this.bottomRightImage = bottomRightImage;
        this.centerImage = centerImage;
        this.sideImageOne = sideImageOne;
        this.sideImageTwo = sideImageTwo;
        this.sideImageThree = sideImageThree;
        this.sideImageFour = sideImageFour;
        this.sideImageFive = sideImageFive;
        this.waitingAnimation = waitingAnimation;
        this.bottomImageOne = bottomImageOne;
        this.bottomImageTwo = bottomImageTwo;
        this.bottomImageThree = bottomImageThree;
        this.connectingAnimation = connectingAnimation;
        this.topButtonRow = topButtonRow;
        this.topOverlay = topOverlay;
        this.callOptionsRow = callOptionsRow;
        this.micRow = micRow;
        this.cameraRow = cameraRow;
        this.waitingConnectionBinding = waitingConnectionBinding;
        this.bottomRow = bottomRow;
        this.endCallAnimation = endCallAnimation;
        this.giftOverlay = giftOverlay;
        this.giftContainer = giftContainer;
        this.participantList = participantList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.timerText = timerText;
        this.hintText = hintText;
        this.nameText = nameText;
        this.walletText = walletText;
        this.balanceText = balanceText;
        this.rateText = rateText;
        this.totalText = totalText;
        this.waitlistSheet = waitlistSheet;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
