/*
 * Holds direct references to the views of the live-session join screen, as a ViewBinding rather
 * than through the data-binding base class. bind looks up each required view under the root in a
 * fixed order and wraps the three bottom sheets and the waiting-connection include in their own
 * bindings. It throws, naming the first id it cannot find. The constructor stores those views,
 * then uses findViewById for a long list of optional views and helper bindings, which stay null
 * when absent. Finally it sets alias fields that point at objects it already holds. inflate only
 * creates the tree and passes it to bind.
 */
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

public final class ActivityJoinChannelBinding implements ViewBinding {
  // Views the live-session screen reads that the layout does not carry yet (null until it does).
  public LiveConnectCallBinding layoutConnectCall;
  /**
   * Refers to the same object as layoutConnectCall, because the constructor assigns it from that
   * field. The two names can be used interchangeably.
   */
  public LiveConnectCallBinding layoutConnectBottomSheet;
  /**
   * These helper bindings are built in the constructor around the view findViewById returns for
   * their id under the root.
   */
  public LiveExpertDetailBinding layoutExpertDetail;
  public LiveWaitingListBinding layoutWaitingList;
  public LiveViewsBinding layoutLiveViews;
  public LiveLapsedTimeBinding lapsedTimeLayout;
  public TextView tvSessionTimer;
  /**
   * Alias of rvMessages, set at the end of the constructor.
   */
  public RecyclerView messagingRecyclerView;
  /**
   * Alias of tvNewMessage, set at the end of the constructor.
   */
  public TextView newMessageIndicator;
  // The screen's names for the sheets this binding already holds.
  public BottomSheetSendGiftBinding layoutSendGift;
  public WaitingConnectionLayoutBinding layoutWaiting;
  public BottomSheetWaitlistDailogBinding waitingSheet;
  /**
   * These are typed only as View, so callers must cast them to use a subtype's methods. Each is
   * null if its id does not occur in the tree.
   */
  public android.view.View audienceControls;
  public android.view.View coHostActionsLayout;
  public android.view.View coHostBadge;
  public android.view.View coHostControls;
  public android.view.View coHostTimerLayout;
  public android.view.View coHostVideoContainer;
  public android.view.View layoutCallConnected;
  public android.view.View layoutCohostControls;
  public android.view.View layoutCohostVideo;
  public android.view.View layoutConnectNow;
  public android.view.View layoutInQueue;
  public android.view.View layoutJoinQueue;
  public android.view.View layoutQueue;
  public android.view.View layoutWaitListUser;
  public android.view.View layoutWaitingCount;
  public android.view.View liveSessionLayout;
  public android.view.View llCallConnected;
  public android.view.View llCallRequest;
  public android.view.View llCallWaiting;
  public android.view.View llExpName;
  public android.view.View llWaitingQueue;
  public android.view.View rlCall;
  public android.view.View progressLoading;
  public android.view.View userProfileOneBorder;
  public android.view.View userProfileTwoBorder;
  public android.view.View btnCamera;
  /**
   * Filled from two distinct ids, coHostVideoView and cohostVideoView, so either field, both or
   * neither may be set.
   */
  public TextureView coHostVideoView;
  public TextureView cohostVideoView;
  /**
   * Image views found by findViewById. An id that resolves to a view that is not an ImageView
   * throws ClassCastException in the constructor.
   */
  public android.widget.ImageView ivAudio;
  public android.widget.ImageView ivCallConnectedUserPic;
  public android.widget.ImageView ivCross;
  public android.widget.ImageView ivCustomerProfileImage;
  public android.widget.ImageView ivEndCall;
  public android.widget.ImageView ivExitQueue;
  public android.widget.ImageView ivFavourite;
  public android.widget.ImageView ivGift;
  public android.widget.ImageView ivHeart;
  public android.widget.ImageView ivMenu;
  public android.widget.ImageView ivMinimize;
  public android.widget.ImageView ivProfileImage;
  public android.widget.ImageView ivSend;
  public android.widget.ImageView ivSendGift;
  public android.widget.ImageView ivShare;
  public android.widget.ImageView ivStreamStatus;
  public android.widget.ImageView ivSwitchCamera;
  public android.widget.ImageView ivUserProfile;
  public android.widget.ImageView ivVideo;
  public android.widget.ImageView ivVideoo;
  public android.widget.ImageView ivWaitListUserPic;
  public android.widget.ImageView userProfileOne;
  /**
   * Text views for buttons, names, counts and timers, each looked up by findViewById and so null
   * when its id is absent.
   */
  public TextView endCoHostButton;
  public TextView joinQueueButton;
  public TextView leaveQueueButton;
  public TextView requestCoHostButton;
  public TextView tvAddComment;
  public TextView tvCallConnectedUserName;
  public TextView tvCallPrice;
  public TextView tvCoHostTimer;
  public TextView tvEmptyChat;
  public TextView tvExpertName;
  public TextView tvExpertWithUser;
  public TextView tvHostName;
  public TextView tvJoiningText;
  public TextView tvNewMessage;
  public TextView tvNewMsg;
  public TextView tvQueueCount;
  public TextView tvUserName;
  public TextView tvWaitListUserName;
  public TextView tvWaitTime;
  public TextView tvWaitingCount;
  public TextView viewerCountText;
  /**
   * Message input and message list found by findViewById. They are separate from the required
   * messageInput and participantList fields below.
   */
  public android.widget.EditText etMessage;
  public RecyclerView rvMessages;
  /**
   * Two Lottie views under separate ids, each null when absent, unlike the three Lottie views bind
   * requires.
   */
  public LottieAnimationView giftAnimationView;
  public LottieAnimationView lottieGiftAnimation;

    /**
     * The final fields below hold the views bind requires. bind never passes null for them, so
     * they are non-null in any binding built through bind.
     */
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
    /**
     * Binding of the waitlist bottom sheet, created in bind from the waitlist_sheet view.
     */
    public final BottomSheetWaitlistDailogBinding waitlistSheet;
    public final FrameLayout giftContainer;
    public final ShapeableImageView bottomImageThree;
    public final LinearLayout bottomRow;
    public final FrameLayout localVideoContainer;
    public final RelativeLayout topOverlay;
    public final FrameLayout remoteVideoContainer;
    public final ShapeableImageView sideImageOne;
    public final TextureView localVideoView;
    /**
     * Binding of the connected bottom sheet, created in bind from the connected_sheet view.
     */
    public final BottomSheetConnectedDailogBinding connectedSheet;
    public final ShapeableImageView rightImage;
    public final ShapeableImageView centerImage;
    public final LottieAnimationView waitingAnimation;
    public final ShapeableImageView sideImageFive;
    public final ShapeableImageView topRightImage;
    public final LinearLayout cameraRow;
    /**
     * Binding of the waiting-connection include, created in bind from the
     * waiting_connection_binding view.
     */
    public final WaitingConnectionLayoutBinding waitingConnectionBinding;
    /**
     * Kept as a plain View; bind checks only that it exists.
     */
    public final View placeholderView;
    public final LottieAnimationView endCallAnimation;
    /**
     * The root passed in as rootView; getRoot returns it.
     */
    public final RelativeLayout rootLayout;
    public final AppCompatTextView totalText;
    public final AppCompatTextView statusText;
    public final ShapeableImageView bottomRightImage;
    /**
     * Binding of the send-gift bottom sheet, created in bind from the send_gift_sheet view.
     */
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
     * Takes every required view already resolved. A caller other than bind must supply them in
     * this exact parameter order, because many adjacent parameters share the ShapeableImageView or
     * AppCompatTextView type, so a swap still compiles but stores the wrong views.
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
        // Stored under a different name than the parameter. The same object is the root for every
        // findViewById lookup below.
        this.rootLayout = rootView;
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
    // The explicit cast requires the layoutConnectCall view, if found, to be a RelativeLayout.
    // When the id is absent, findViewById yields null and that null is handed to the wrapper.
    this.layoutConnectCall = new LiveConnectCallBinding((RelativeLayout) rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutConnectCall));
    // Must come after the line above, or the alias would copy null.
    this.layoutConnectBottomSheet = this.layoutConnectCall;
    // These wrappers take the found view as it is, typed only as View.
    this.layoutExpertDetail = new LiveExpertDetailBinding(rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutExpertDetail));
    this.layoutWaitingList = new LiveWaitingListBinding(rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutWaitingList));
    this.layoutLiveViews = new LiveViewsBinding(rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutLiveViews));
    this.lapsedTimeLayout = new LiveLapsedTimeBinding(rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.lapsedTimeLayout));
    // Each field from here to the aliases gets the result of findViewById, which is null when no
    // view under rootView has the id. The field's declared type is the cast target.
    this.tvSessionTimer = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvSessionTimer);
    // These three aliases reuse bindings already stored above, so they add no lookups.
    this.layoutSendGift = sendGiftSheet;
    this.layoutWaiting = waitingConnectionBinding;
    this.waitingSheet = waitlistSheet;
    this.audienceControls = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.audienceControls);
    this.coHostActionsLayout = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.coHostActionsLayout);
    this.coHostBadge = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.coHostBadge);
    this.coHostControls = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.coHostControls);
    this.coHostTimerLayout = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.coHostTimerLayout);
    this.coHostVideoContainer = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.coHostVideoContainer);
    this.layoutCallConnected = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutCallConnected);
    this.layoutCohostControls = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutCohostControls);
    this.layoutCohostVideo = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutCohostVideo);
    this.layoutConnectNow = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutConnectNow);
    this.layoutInQueue = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutInQueue);
    this.layoutJoinQueue = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutJoinQueue);
    this.layoutQueue = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutQueue);
    this.layoutWaitListUser = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutWaitListUser);
    this.layoutWaitingCount = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutWaitingCount);
    this.liveSessionLayout = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.liveSessionLayout);
    this.llCallConnected = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.llCallConnected);
    this.llCallRequest = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.llCallRequest);
    this.llCallWaiting = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.llCallWaiting);
    // Ids mix snake_case and camelCase and must match the layout exactly. For example, llExpName
    // is looked up as ll_exp_name.
    this.llExpName = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ll_exp_name);
    this.llWaitingQueue = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ll_waiting_queue);
    this.rlCall = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.rl_call);
    this.progressLoading = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.progressLoading);
    this.userProfileOneBorder = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.userProfileOneBorder);
    this.userProfileTwoBorder = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.userProfileTwoBorder);
    this.btnCamera = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.btnCamera);
    this.coHostVideoView = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.coHostVideoView);
    this.cohostVideoView = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.cohostVideoView);
    this.ivAudio = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_audio);
    this.ivCallConnectedUserPic = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivCallConnectedUserPic);
    this.ivCross = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_cross);
    this.ivCustomerProfileImage = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivCustomerProfileImage);
    this.ivEndCall = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_end_call);
    this.ivExitQueue = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_exit_queue);
    this.ivFavourite = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivFavourite);
    this.ivGift = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivGift);
    this.ivHeart = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_heart);
    this.ivMenu = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_menu);
    this.ivMinimize = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivMinimize);
    this.ivProfileImage = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivProfileImage);
    // ivSend is filled from iv_send1, not from an id named after the field.
    this.ivSend = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_send1);
    this.ivSendGift = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivSendGift);
    this.ivShare = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_share);
    this.ivStreamStatus = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivStreamStatus);
    this.ivSwitchCamera = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivSwitchCamera);
    this.ivUserProfile = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivUserProfile);
    this.ivVideo = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivVideo);
    // ivVideoo is filled from iv_videoo, a different id from the one behind ivVideo above.
    this.ivVideoo = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_videoo);
    this.ivWaitListUserPic = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivWaitListUserPic);
    this.userProfileOne = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.userProfileOne);
    this.endCoHostButton = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.endCoHostButton);
    this.joinQueueButton = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.joinQueueButton);
    this.leaveQueueButton = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.leaveQueueButton);
    this.requestCoHostButton = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.requestCoHostButton);
    this.tvAddComment = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_add_comment);
    this.tvCallConnectedUserName = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvCallConnectedUserName);
    this.tvCallPrice = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvCallPrice);
    this.tvCoHostTimer = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvCoHostTimer);
    this.tvEmptyChat = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvEmptyChat);
    this.tvExpertName = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvExpertName);
    this.tvExpertWithUser = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvExpertWithUser);
    this.tvHostName = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvHostName);
    this.tvJoiningText = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvJoiningText);
    this.tvNewMessage = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvNewMessage);
    this.tvNewMsg = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_new_msg);
    this.tvQueueCount = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvQueueCount);
    this.tvUserName = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvUserName);
    this.tvWaitListUserName = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvWaitListUserName);
    this.tvWaitTime = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvWaitTime);
    this.tvWaitingCount = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvWaitingCount);
    this.viewerCountText = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.viewerCountText);
    this.etMessage = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.etMessage);
    this.rvMessages = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.rvMessages);
    this.giftAnimationView = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.giftAnimationView);
    this.lottieGiftAnimation = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.lottieGiftAnimation);
    // The aliases are set last because they copy fields assigned above. Moved earlier, they would
    // copy null.
    this.messagingRecyclerView = this.rvMessages;
    this.newMessageIndicator = this.tvNewMessage;
  }

    @Override
    public final View getRoot() {
        // Returns the root RelativeLayout stored at construction.
        return rootLayout;
    }

    public static ActivityJoinChannelBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityJoinChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards, so bind gets
        // the layout's own root rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_join_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated roots and roots supplied from outside go through the same checks.
        return bind(root);
    }

    /**
     * Looks up each required view with ViewBindings.findChildViewById, which searches the root's
     * descendants but not the root itself and returns null when the root is not a ViewGroup. The
     * first null ends the labeled block and falls through to the throw.
     */
    public static ActivityJoinChannelBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it identifies the view that was
        // not found.
        int id;
        // Leaving this block by break means a lookup failed. Leaving it by return means every
        // required view was found.
        missingId: {
            // Lookups run in a fixed order. For example, if send_gift_sheet exists but
            // connected_sheet does not, the exception names connected_sheet and no later id is
            // checked.
            id = com.valmedor.tarot.card.reading.numerology.R.id.send_gift_sheet;
            View sendGiftSheet = ViewBindings.findChildViewById(rootView, id);
            if (sendGiftSheet == null) {
                break missingId;
            }
            // The sheet's view is wrapped in its own binding as soon as it is found, before the
            // next lookup runs.
            BottomSheetSendGiftBinding sendGiftSheet_binding = BottomSheetSendGiftBinding.bind(sendGiftSheet);

            id = com.valmedor.tarot.card.reading.numerology.R.id.connected_sheet;
            View connectedSheet = ViewBindings.findChildViewById(rootView, id);
            if (connectedSheet == null) {
                break missingId;
            }
            // Wrapped immediately after it is found, like the send-gift sheet.
            BottomSheetConnectedDailogBinding connectedSheet_binding = BottomSheetConnectedDailogBinding.bind(connectedSheet);

            // Only presence is checked; the view is kept untyped.
            id = com.valmedor.tarot.card.reading.numerology.R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.message_input;
            // The generic result is cast to the declared type on assignment, so a view of the
            // wrong class throws ClassCastException rather than reaching the null check.
            AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            // Local and remote video each need both a TextureView and its FrameLayout container,
            // and all four are required.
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
            // The corner, center and side images are all ShapeableImageView and all required. A
            // non-shapeable ImageView under one of these ids fails the cast.
            ShapeableImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (topLeftImage == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.top_right_image;
            ShapeableImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
            if (topRightImage == null) {
                break missingId;
            }

            // This id is camelCase, unlike its neighbours, and the lookup uses it exactly as
            // written.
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
            // Every Lottie view bind looks up is required, unlike the optional Lottie views the
            // constructor finds.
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
            // The button rows and the top overlay are checked only for presence and type.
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
            // The include's root is found as a plain View and then wrapped with its own bind.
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
            // The gift overlay and its container are separate required views of different layout
            // types.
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
            // The participant list is required here, whereas rvMessages in the constructor is
            // optional.
            RecyclerView participantList = ViewBindings.findChildViewById(rootView, id);
            if (participantList == null) {
                break missingId;
            }

            // titleText, timerText and hintText use camelCase ids, while the others in this run
            // use snake_case.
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
            // hintText is declared as a plain TextView, so any TextView subclass passes the cast.
            // The other texts here must be AppCompatTextView.
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = com.valmedor.tarot.card.reading.numerology.R.id.name_text;
            // The name, wallet, balance, rate and total texts are all required and are passed to
            // the constructor in this order.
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

            // The waitlist sheet is the last lookup, so it is named in the exception only when
            // every earlier view was found.
            id = com.valmedor.tarot.card.reading.numerology.R.id.waitlist_sheet;
            View waitlistSheet = ViewBindings.findChildViewById(rootView, id);
            if (waitlistSheet == null) {
                break missingId;
            }
            BottomSheetWaitlistDailogBinding waitlistSheet_binding = BottomSheetWaitlistDailogBinding.bind(waitlistSheet);

            // Reached only after every lookup succeeded. The root is cast to RelativeLayout here,
            // so a root of another type fails only after all lookups pass.
            return new ActivityJoinChannelBinding((RelativeLayout) rootView, sendGiftSheet_binding, connectedSheet_binding, placeholderView, messageInput, localVideoView, localVideoContainer, remoteVideoView, remoteVideoContainer, topLeftImage, topRightImage, leftImage, rightImage, bottomLeftImage, bottomRightImage, centerImage, sideImageOne, sideImageTwo, sideImageThree, sideImageFour, sideImageFive, waitingAnimation, bottomImageOne, bottomImageTwo, bottomImageThree, connectingAnimation, topButtonRow, topOverlay, callOptionsRow, micRow, cameraRow, waitingConnectionBinding_binding, bottomRow, endCallAnimation, giftOverlay, giftContainer, participantList, titleText, subtitleText, statusText, timerText, hintText, nameText, walletText, balanceText, rateText, totalText, waitlistSheet_binding);
        }
        // id still holds the failed lookup's id, and getResourceName turns it into its full name
        // in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
