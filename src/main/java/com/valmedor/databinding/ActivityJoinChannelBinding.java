package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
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

    public static ActivityJoinChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityJoinChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_join_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityJoinChannelBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.valmedor.tarot.card.reading.numerology.R.id.send_gift_sheet;
            View sendGiftSheet = ViewBindings.findChildViewById(rootView, id);
            if (sendGiftSheet == null) {
                break missingId;
            }
            BottomSheetSendGiftBinding sendGiftSheet_binding = BottomSheetSendGiftBinding.bind(sendGiftSheet);

            id = com.valmedor.tarot.card.reading.numerology.R.id.connected_sheet;
            View connectedSheet = ViewBindings.findChildViewById(rootView, id);
            if (connectedSheet == null) {
                break missingId;
            }
            BottomSheetConnectedDailogBinding connectedSheet_binding = BottomSheetConnectedDailogBinding.bind(connectedSheet);

            id = com.valmedor.tarot.card.reading.numerology.R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.message_input;
            AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.local_video_view;
            TextureView localVideoView = ViewBindings.findChildViewById(rootView, id);
            if (localVideoView == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.local_video_container;
            FrameLayout localVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (localVideoContainer == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.remote_video_view;
            TextureView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
            if (remoteVideoView == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.remote_video_container;
            FrameLayout remoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (remoteVideoContainer == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.top_left_image;
            ShapeableImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (topLeftImage == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.top_right_image;
            ShapeableImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
            if (topRightImage == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.leftImage;
            ShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.right_image;
            ShapeableImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.bottom_left_image;
            ShapeableImageView bottomLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeftImage == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.bottom_right_image;
            ShapeableImageView bottomRightImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightImage == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.center_image;
            ShapeableImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.side_image_one;
            ShapeableImageView sideImageOne = ViewBindings.findChildViewById(rootView, id);
            if (sideImageOne == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.side_image_two;
            ShapeableImageView sideImageTwo = ViewBindings.findChildViewById(rootView, id);
            if (sideImageTwo == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.side_image_three;
            ShapeableImageView sideImageThree = ViewBindings.findChildViewById(rootView, id);
            if (sideImageThree == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.side_image_four;
            ShapeableImageView sideImageFour = ViewBindings.findChildViewById(rootView, id);
            if (sideImageFour == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.side_image_five;
            ShapeableImageView sideImageFive = ViewBindings.findChildViewById(rootView, id);
            if (sideImageFive == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.waiting_animation;
            LottieAnimationView waitingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (waitingAnimation == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.bottom_image_one;
            ShapeableImageView bottomImageOne = ViewBindings.findChildViewById(rootView, id);
            if (bottomImageOne == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.bottom_image_two;
            ShapeableImageView bottomImageTwo = ViewBindings.findChildViewById(rootView, id);
            if (bottomImageTwo == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.bottom_image_three;
            ShapeableImageView bottomImageThree = ViewBindings.findChildViewById(rootView, id);
            if (bottomImageThree == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.connecting_animation;
            LottieAnimationView connectingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (connectingAnimation == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.top_button_row;
            LinearLayout topButtonRow = ViewBindings.findChildViewById(rootView, id);
            if (topButtonRow == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.top_overlay;
            RelativeLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
            if (topOverlay == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.call_options_row;
            LinearLayout callOptionsRow = ViewBindings.findChildViewById(rootView, id);
            if (callOptionsRow == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.mic_row;
            LinearLayout micRow = ViewBindings.findChildViewById(rootView, id);
            if (micRow == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.camera_row;
            LinearLayout cameraRow = ViewBindings.findChildViewById(rootView, id);
            if (cameraRow == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.waiting_connection_binding;
            View waitingConnectionBinding = ViewBindings.findChildViewById(rootView, id);
            if (waitingConnectionBinding == null) {
                break missingId;
            }
            WaitingConnectionLayoutBinding waitingConnectionBinding_binding = WaitingConnectionLayoutBinding.bind(waitingConnectionBinding);

            id = com.valmedor.tarot.card.reading.numerology.R.id.bottom_row;
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.end_call_animation;
            LottieAnimationView endCallAnimation = ViewBindings.findChildViewById(rootView, id);
            if (endCallAnimation == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.gift_overlay;
            RelativeLayout giftOverlay = ViewBindings.findChildViewById(rootView, id);
            if (giftOverlay == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.gift_container;
            FrameLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
            if (giftContainer == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.participant_list;
            RecyclerView participantList = ViewBindings.findChildViewById(rootView, id);
            if (participantList == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.status_text;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.timerText;
            AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.name_text;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.wallet_text;
            AppCompatTextView walletText = ViewBindings.findChildViewById(rootView, id);
            if (walletText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.balance_text;
            AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.rate_text;
            AppCompatTextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.total_text;
            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.waitlist_sheet;
            View waitlistSheet = ViewBindings.findChildViewById(rootView, id);
            if (waitlistSheet == null) {
                break missingId;
            }
            BottomSheetWaitlistDailogBinding waitlistSheet_binding = BottomSheetWaitlistDailogBinding.bind(waitlistSheet);

            return new ActivityJoinChannelBinding((RelativeLayout) rootView, sendGiftSheet_binding, connectedSheet_binding, placeholderView, messageInput, localVideoView, localVideoContainer, remoteVideoView, remoteVideoContainer, topLeftImage, topRightImage, leftImage, rightImage, bottomLeftImage, bottomRightImage, centerImage, sideImageOne, sideImageTwo, sideImageThree, sideImageFour, sideImageFive, waitingAnimation, bottomImageOne, bottomImageTwo, bottomImageThree, connectingAnimation, topButtonRow, topOverlay, callOptionsRow, micRow, cameraRow, waitingConnectionBinding_binding, bottomRow, endCallAnimation, giftOverlay, giftContainer, participantList, titleText, subtitleText, statusText, timerText, hintText, nameText, walletText, balanceText, rateText, totalText, waitlistSheet_binding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
