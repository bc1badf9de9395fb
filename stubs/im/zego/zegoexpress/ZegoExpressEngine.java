// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): one engine with
// no media. It keeps the room, publish and device state the app sets and reports it back to the event handler
// on the main looper: loginRoom -> CONNECTING, CONNECTED (reason LOGINED), login callback 0; logoutRoom ->
// publishing stopped (NO_PUBLISH), DISCONNECTED (reason LOGOUT); startPublishingStream -> PUBLISH_REQUESTING,
// PUBLISHING; startPlayingStream -> PLAY_REQUESTING, PLAYING; message sends answer errorCode 0.
// No other user ever joins, so no stream or message arrives.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

public final class ZegoExpressEngine {
    private static ZegoExpressEngine engine;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<ZegoPublishChannel, String> published = new EnumMap<>(ZegoPublishChannel.class);
    private final Set<String> playing = new HashSet<>();
    private volatile IZegoEventHandler handler;
    private String roomID;
    private ZegoUser user;
    private long nextMessageID = 1;
    private boolean microphoneMuted;
    private boolean speakerMuted;
    private boolean cameraEnabled = true;
    private boolean frontCamera = true;
    private boolean speakerRoute;
    private ZegoCanvas preview;

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        if (engine == null) engine = new ZegoExpressEngine(handler);
        else if (handler != null) engine.handler = handler;
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        if (engine != null) {
            engine.handler = null;
            engine.main.removeCallbacksAndMessages(null);
            engine = null;
        }
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
    }

    public void setEventHandler(IZegoEventHandler handler) {
        this.handler = handler;
    }

    /** Runs an event on the main looper against the handler set at that time. */
    private void emit(Event event) {
        main.post(() -> {
            IZegoEventHandler h = handler;
            if (h != null) event.on(h);
        });
    }

    private interface Event {
        void on(IZegoEventHandler h);
    }

    public void loginRoom(String roomID, ZegoUser user) {
        loginRoom(roomID, user, null, null);
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        loginRoom(roomID, user, config, null);
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        this.roomID = roomID;
        this.user = user;
        emit(h -> {
            h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject());
            h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, new JSONObject());
        });
        emit(h -> {
            h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject());
            h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject());
            h.onRoomOnlineUserCountUpdate(roomID, 1);
        });
        if (callback != null) main.post(() -> callback.onRoomLoginResult(0, new JSONObject()));
    }

    public void logoutRoom() {
        logoutRoom(roomID);
    }

    public void logoutRoom(String roomID) {
        if (this.roomID == null) return;
        for (ZegoPublishChannel channel : new ArrayList<>(published.keySet())) stopPublishingStream(channel);
        for (String streamID : new ArrayList<>(playing)) stopPlayingStream(streamID);
        final String room = this.roomID;
        this.roomID = null;
        emit(h -> {
            h.onRoomStateUpdate(room, ZegoRoomState.DISCONNECTED, 0, new JSONObject());
            h.onRoomStateChanged(room, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject());
        });
    }

    public void startPublishingStream(String streamID) {
        startPublishingStream(streamID, ZegoPublishChannel.MAIN);
    }

    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        published.put(channel, streamID);
        emit(h -> {
            h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject());
            h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject());
        });
    }

    public void stopPublishingStream() {
        stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    public void stopPublishingStream(ZegoPublishChannel channel) {
        final String streamID = published.remove(channel);
        if (streamID != null) {
            emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
        }
    }

    public void startPreview(ZegoCanvas canvas) {
        preview = canvas;
    }

    public void stopPreview(ZegoPublishChannel channel) {
        preview = null;
    }

    public void startPlayingStream(String streamID) {
        startPlayingStream(streamID, null, null);
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        startPlayingStream(streamID, canvas, null);
    }

    public void startPlayingStream(String streamID, ZegoPlayerConfig config) {
        startPlayingStream(streamID, null, config);
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        if (!playing.add(streamID)) return;
        emit(h -> {
            h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject());
            h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject());
        });
    }

    public void stopPlayingStream(String streamID) {
        if (playing.remove(streamID)) {
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void muteSpeaker(boolean mute) {
        speakerMuted = mute;
    }

    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
    }

    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        speakerRoute = defaultToSpeaker;
    }

    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config,
            ZegoPublishChannel channel) {
    }

    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        final long id = nextMessageID++;
        if (callback != null) main.post(() -> callback.onIMSendBroadcastMessageResult(0, id));
    }

    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        final String id = String.valueOf(nextMessageID++);
        if (callback != null) main.post(() -> callback.onIMSendBarrageMessageResult(0, id));
    }

    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList,
            IZegoIMSendCustomCommandCallback callback) {
        if (callback != null) main.post(() -> callback.onIMSendCustomCommandResult(0));
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }
}
