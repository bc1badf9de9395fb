package com.valmedor.tarot.card.reading.numerology.newscreens;

import callback.OnAdReadyCallback;

import passkey.PasskeyHelper;

import views.ViewFinder;

import media.InvalidPositionException;
import media.MediaEntry;
import media.MediaItemBuilder;
import media.ModuleRegistry;

import platform.HandlerWrapper;
import platform.MediaLog;
import platform.MediaUtil;

import collections.ImmutableItemList;
import collections.ItemList;

import playback.AudioFocusHelper;
import playback.PlaybackState;
import playback.PlayerBuilder;
import playback.PlayerCore;
import playback.PlaylistSnapshot;
import playback.SourceHolder;
import playback.SourceListUpdate;
import playback.SourceSnapshot;

import android.app.Dialog;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;

import source.DelayedOpenTask;
import source.MaskingSource;
import source.Source;

import contract.IntentResultContract;

import bandwidth.BandwidthEstimator;
import bandwidth.DefaultBandwidthEstimator;

import checks.Checks;

import events.ListenerEvent;

import captions.CaptionGroup;

import analytics.DefaultPlaybackAnalytics;
import analytics.PlaybackAnalytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import listeners.PasskeyClickListener;

/**
 * Login screen with a looping background video. The onStart and onResume callbacks resume
 * playback, and onPause and onStop pause it.
 */
public final class LoginWithPasskeyActivity extends ParentAdActivity {
    public static final int INITIAL_STATE = 0;

    public d_2 viewBinding;

    /**
     * These defaults stay in effect for any extra the launching intent leaves out.
     */
    public int otpFailCount = 0;
    public int enumValue = 0;
    public int astroId = 0;
    public boolean comingFromChat = false;
    public String orderId = "";
    public int comeFromFcm = 0;
    public String countryCode = "";
    public int transactionId = 0;
    public int transCode = 0;
    public boolean comingFromThankYou = false;
    public PasskeyHelper passkeyHelper;
    public PlayerCore player;

    /**
     * Binds the views, reads the launch extras and starts the background video. On API 23 and up
     * it also wires passkey handling. It throws if any view is missing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(2131558714, null, false);
        // id is reassigned before each lookup, so a failed lookup reports the first missing view.
        // Keep id in step with any lookup that is added or reordered.
        int id = 2131363039;
        LinearLayout passkeyLayout = (LinearLayout) ViewFinder.findById(2131363039, root);
        if (passkeyLayout != null) {
            id = 2131363445;
            PlayerView playerView = (PlayerView) ViewFinder.findById(2131363445, root);
            if (playerView != null) {
                id = 2131364007;
                AppCompatTextView actionText = (AppCompatTextView) ViewFinder.findById(2131364007, root);
                if (actionText != null) {
                    id = 2131364070;
                    AppCompatTextView retryText = (AppCompatTextView) ViewFinder.findById(2131364070, root);
                    if (retryText != null) {
                        id = 2131364115;
                        AppCompatTextView messageText = (AppCompatTextView) ViewFinder.findById(2131364115, root);
                        if (messageText != null) {
                            id = 2131364123;
                            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findById(2131364123, root);
                            if (titleText != null) {
                                id = 2131364340;
                                AppCompatTextView extraText = (AppCompatTextView) ViewFinder.findById(2131364340, root);
                                if (extraText != null) {
                                    // The inflated root must be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                    viewBinding = new d_2(rootLayout, passkeyLayout, playerView, actionText, retryText,
                                            messageText, titleText, extraText, 5);
                                    setContentView(rootLayout);

                                    // Each extra overrides its default only when present. A null
                                    // string extra becomes "", so countryCode and orderId are
                                    // never set to null here.
                                    if (getIntent() != null && getIntent().hasExtra("CountryCode")) {
                                        String countryCodeExtra = getIntent().getStringExtra("CountryCode");
                                        countryCode = countryCodeExtra == null ? "" : countryCodeExtra;
                                    }
                                    if (getIntent() != null && getIntent().hasExtra("OTPFAILCOUNT")) {
                                        otpFailCount = getIntent().getIntExtra("OTPFAILCOUNT", 0);
                                    }
                                    if (getIntent() != null && getIntent().hasExtra("ENUMVALUE")) {
                                        enumValue = getIntent().getIntExtra("ENUMVALUE", 0);
                                    }
                                    if (getIntent() != null && getIntent().hasExtra("astro_id")) {
                                        astroId = getIntent().getIntExtra("astro_id", 0);
                                    }
                                    if (getIntent() != null && getIntent().hasExtra("isComingFromChat")) {
                                        comingFromChat = getIntent().getBooleanExtra("isComingFromChat", false);
                                    }
                                    if (getIntent() != null && getIntent().hasExtra("order_id")) {
                                        String orderIdExtra = getIntent().getStringExtra("order_id");
                                        orderId = orderIdExtra == null ? "" : orderIdExtra;
                                    }
                                    if (getIntent() != null && getIntent().hasExtra("COMEFROMFCM")) {
                                        comeFromFcm = getIntent().getIntExtra("COMEFROMFCM", 0);
                                    }
                                    if (getIntent() != null && getIntent().hasExtra("TRANSACTION_ID")) {
                                        transactionId = getIntent().getIntExtra("TRANSACTION_ID", 0);
                                    }
                                    if (getIntent() != null && getIntent().hasExtra("TRANS_CODE")) {
                                        transCode = getIntent().getIntExtra("TRANS_CODE", 0);
                                    }
                                    if (getIntent() != null && getIntent().hasExtra("IS_COMING_FROM_THANKYOU")) {
                                        comingFromThankYou = getIntent().getBooleanExtra("IS_COMING_FROM_THANKYOU", false);
                                    }

                                    // A builder yields one player. A second build from the same
                                    // builder fails checkState.
                                    PlayerBuilder playerBuilder = new PlayerBuilder(this);
                                    Checks.checkState(!playerBuilder.built);
                                    playerBuilder.built = true;
                                    PlayerCore newPlayer = player = new PlayerCore(playerBuilder);
                                    if (viewBinding != null && viewBinding.c != null)
                                        ((PlayerView) viewBinding.c).setPlayer(newPlayer);

                                    String videoPath = "asset:///login_bg_video.mp4";
                                    MediaItemBuilder itemBuilder = new MediaItemBuilder();
                                    itemBuilder.uri = Uri.parse(videoPath);
                                    MediaEntry mediaItem = itemBuilder.build();
                                    PlayerCore current = player;
                                    if (current != null) {
                                        // Replaces the playlist with the single background video
                                        ImmutableItemList items = ItemList.of(mediaItem);
                                        // The block must run on the thread the player checks for,
                                        // before any playlist state is touched.
                                        current.verifyThread();
                                        ArrayList sources = new ArrayList<>();
                                        for (int i = 0; i < items.count; i++) {
                                            MediaEntry item = (MediaEntry) items.get(i);
                                            sources.add(current.sourceFactory.createSource(item));
                                        }
                                        current.verifyThread();
                                        current.windowIndexOf(current.playbackState);
                                        current.currentPositionMs();
                                        current.pendingOperations++;
                                        ArrayList snapshots = current.sourceSnapshots;
                                        if (!snapshots.isEmpty()) {
                                            int size = snapshots.size();
                                            // Removing from the end avoids shifting the later
                                            // elements. Every existing snapshot is dropped.
                                            for (int i = size - 1; i >= 0; i--) {
                                                snapshots.remove(i);
                                            }
                                            // Removes positions 0..size-1 from the shuffle order
                                            // and shifts the remaining entries down by size. For
                                            // example, indices [2,0,3,1] with size 2 give [0,1].
                                            // remaining is sized indices.length - size, so each of
                                            // 0..size-1 must appear exactly once or the writes
                                            // overrun.
                                            DelayedOpenTask order = current.shuffleOrder;
                                            int[] indices = order.indices;
                                            int[] remaining = new int[indices.length - size];
                                            int removed = 0;
                                            for (int i = 0; i < indices.length; i++) {
                                                int index = indices[i];
                                                if (index >= 0 && index < size) {
                                                    removed++;
                                                } else {
                                                    int target = i - removed;
                                                    // Negative entries are copied unchanged. Only
                                                    // non-negative entries shift.
                                                    if (index >= 0) {
                                                        index -= size;
                                                    }
                                                    remaining[target] = index;
                                                }
                                            }
                                            // The new Random is seeded from the old generator.
                                            // Shuffling therefore continues deterministically from
                                            // the earlier sequence, and the old generator advances
                                            // by one draw.
                                            long seed = order.random.nextLong();
                                            Random random = new Random(seed);
                                            current.shuffleOrder = new DelayedOpenTask(remaining, random);
                                        }
                                        ArrayList holders = new ArrayList<>();
                                        // Each source gets a holder, plus a snapshot at the same
                                        // index, so holders and snapshots line up from position 0.
                                        for (int i = 0; i < sources.size(); i++) {
                                            Source source = (Source) sources.get(i);
                                            boolean lazyPreparation = current.lazyPreparation;
                                            SourceHolder holder = new SourceHolder(source, lazyPreparation);
                                            holders.add(holder);
                                            Object uid = holder.uid;
                                            MaskingSource maskingSource = holder.maskingSource;
                                            snapshots.add(i, new SourceSnapshot(uid, maskingSource));
                                        }
                                        // The new entries join the shuffle order only after the
                                        // old ones are removed. The added count must equal
                                        // holders.size().
                                        current.shuffleOrder = current.shuffleOrder.cloneWithAdded(holders.size());
                                        PlaylistSnapshot timeline = new PlaylistSnapshot(snapshots, current.shuffleOrder);
                                        boolean empty = timeline.isEmpty();
                                        int windowCount = timeline.windowCount;
                                        if (!empty && -1 >= windowCount) {
                                            throw new InvalidPositionException();
                                        }
                                        int startWindow = timeline.firstWindowIndex(current.shuffleEnabled);
                                        PlaybackState masked = current.maskTimeline(current.playbackState, timeline,
                                                current.periodPositionFor(timeline, startWindow, -9223372036854775807L));
                                        // The masked state is kept when it is 1 or when
                                        // startWindow is -1. Otherwise it becomes 2 if startWindow
                                        // lies inside a non-empty timeline, and 4 if not.
                                        int state = masked.state;
                                        if (startWindow != -1 && state != 1) {
                                            if (!timeline.isEmpty() && startWindow < windowCount) {
                                                state = 2;
                                            } else {
                                                state = 4;
                                            }
                                        }
                                        PlaybackState updated = masked.withState(state);
                                        long startPositionUs = MediaUtil.msToUs(-9223372036854775807L);
                                        DelayedOpenTask shuffleOrder = current.shuffleOrder;
                                        // Message 17 posts the holders and shuffle order to the
                                        // internal player asynchronously. The public state below
                                        // is updated immediately from the masked copy.
                                        current.internalPlayer.handler.obtainMessage(17,
                                                new SourceListUpdate(holders, shuffleOrder, startWindow, startPositionUs)).sendToTarget();
                                        // This flag is true only when the period uid changes and
                                        // the old timeline was not empty.
                                        current.updatePlayback(updated, 0,
                                                !current.playbackState.periodId.periodUid.equals(updated.periodId.periodUid)
                                                        && !current.playbackState.timeline.isEmpty(),
                                                4, current.positionUsOf(updated), -1, false);
                                    }
                                    // Repeat mode and playWhenReady are set before prepare, so
                                    // playback starts as soon as the video is ready.
                                    if (player != null) player.setRepeatMode(2);
                                    if (player != null) player.setPlayWhenReady(true);
                                    if (player != null) player.prepare();

                                    // Each view access is guarded, so a binding that lacks the
                                    // view skips that step instead of throwing.
                                    if (viewBinding != null && viewBinding.g != null) {
                                        Dialog dialog = DialogHolder.dialog;
                                        ((AppCompatTextView) viewBinding.g).setText(
                                                AppUtils.styledText(getResources().getString(R.string.passkey_popup_title)));
                                    }

                                    if (viewBinding != null && viewBinding.e != null) {
                                        Dialog dialog = DialogHolder.dialog;
                                        ((AppCompatTextView) viewBinding.e).setText(
                                                AppUtils.styledText(getResources().getString(R.string.retry)));
                                    }

                                    Dialog dialog = DialogHolder.dialog;
                                    if (viewBinding != null && viewBinding.f != null) {
                                        String addTextRes = getString(R.string.passkey_message_retry);
                                        AppUtils.setStyledText(this, (AppCompatTextView) viewBinding.f, addTextRes);
                                    }

                                    // The three click targets share one listener class and differ
                                    // only by the int argument.
                                    if (viewBinding != null && viewBinding.d != null)
                                        ((AppCompatTextView) viewBinding.d).setOnClickListener(new PasskeyClickListener(this, 0));

                                    if (viewBinding != null && viewBinding.b != null)
                                        ((LinearLayout) viewBinding.b).setOnClickListener(new PasskeyClickListener(this, 1));

                                    if (viewBinding != null && viewBinding.e != null)
                                        ((AppCompatTextView) viewBinding.e).setOnClickListener(new PasskeyClickListener(this, 2));

                                    // Passkey handling exists only on API 23 and up. Below that,
                                    // passkeyHelper stays null.
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        passkeyHelper = new PasskeyHelper(this);
                                        passkeyHelper.transactionId = transactionId;
                                        passkeyHelper.transCode = transCode;
                                        passkeyHelper.astroId = astroId;
                                        passkeyHelper.enumValue = enumValue;
                                        passkeyHelper.enabled = true;
                                        // registerForActivityResult must run before the activity
                                        // reaches STARTED. Moving this out of onCreate to a later
                                        // point throws IllegalStateException.
                                        passkeyHelper.resultLauncher = passkeyHelper.activity.registerForActivityResult(
                                                new IntentResultContract(), new OnAdReadyCallback(passkeyHelper, 19));
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a view lookup returned null. id holds that view's resource ID.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Releases the player: clears the locks and audio focus, shuts down the internal player, then
     * drops listeners, queued callbacks and the owned surface.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlayerCore current = player;
        if (current != null) {
            // The identity hash in hex ties this log line to other lines for the same player
            // instance.
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(current))).append(" [AndroidXMedia3/1.4.0] [")
                    .append(MediaUtil.deviceInfo).append("] [");
            HashSet modules = ModuleRegistry.modules;
            String registered;
            synchronized (ModuleRegistry.class) {
                registered = ModuleRegistry.modulesDescription;
            }
            MediaLog.info("ExoPlayerImpl", builder.append(registered).append("]").toString());
            // This check must come before any state change, because release has to happen on the
            // player's thread.
            current.verifyThread();
            // The keep-alive track exists only below API 21. It is nulled after release so it is
            // never released twice.
            if (MediaUtil.sdkInt < 21) {
                AudioTrack track = current.keepAliveTrack;
                if (track != null) {
                    track.release();
                    current.keepAliveTrack = null;
                }
            }
            current.noisyManager.setEnabled(false);
            current.wakeLock.setStayAwake(false);
            current.wifiLock.setStayAwake(false);
            AudioFocusHelper audioFocus = current.audioFocus;
            // Clearing the listener first stops focus callbacks from arriving while focus is
            // abandoned.
            audioFocus.listener = null;
            audioFocus.abandonFocus();
            audioFocus.setFocusState(0);
            // If the internal player fails to release, event 10 goes out while listeners are still
            // registered. listeners.release() must come after this.
            if (!current.internalPlayer.release()) {
                current.listeners.sendEvent(10, new ListenerEvent(3));
            }
            current.listeners.release();
            // Dropping queued callbacks keeps posted updates from running against the released
            // player.
            current.updateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthEstimator bandwidthMeter = current.bandwidthMeter;
            PlaybackAnalytics analytics = current.analytics;
            ((DefaultBandwidthEstimator) bandwidthMeter).eventDispatcher.removeListener(analytics);
            PlaybackState state = current.playbackState;
            // A state that is sleeping for offload is first replaced by its estimated-position
            // copy, so the final state starts from that position.
            if (state.sleepingForOffload) {
                current.playbackState = state.withEstimatedPosition();
            }
            // The final state is state 1, with the loading period equal to the current period,
            // buffered position equal to position, and total buffered 0.
            PlaybackState idle = current.playbackState.withState(1);
            current.playbackState = idle;
            PlaybackState loading = idle.withLoadingPeriod(idle.periodId);
            current.playbackState = loading;
            loading.bufferedPosition = loading.position;
            current.playbackState.totalBuffered = 0L;
            DefaultPlaybackAnalytics defaultAnalytics = (DefaultPlaybackAnalytics) current.analytics;
            HandlerWrapper handler = defaultAnalytics.handler;
            // The analytics handler must exist here, or checkNotNull throws.
            Checks.checkNotNull(handler);
            handler.post(new androidx.activity.d_2(defaultAnalytics, 13));
            current.trackSelector.release();
            current.removeSurfaceCallbacks();
            Surface surface = current.ownedSurface;
            // The owned surface is nulled after release so it is released only once.
            if (surface != null) {
                surface.release();
                current.ownedSurface = null;
            }
            current.currentCaptions = CaptionGroup.EMPTY;
        }
    }

    /**
     * Pausing in both onPause and onStop, and resuming in both onStart and onResume, makes
     * playback follow the most recent lifecycle callback.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) player.setPlayWhenReady(false);
    }
}
