// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): one engine with
// no media. It keeps the room, publish and device state the app sets and reports it back to the event handler
// on the main looper: loginRoom -> CONNECTING, CONNECTED (reason LOGINED), login callback 0; logoutRoom ->
// publishing stopped (NO_PUBLISH), DISCONNECTED (reason LOGOUT); startPublishingStream -> PUBLISH_REQUESTING,
// PUBLISHING; startPlayingStream -> PLAY_REQUESTING, PLAYING; message sends answer errorCode 0.
// A room's other streams (the live session expert's) come from the backend stand-in (-Dbackend.url,
// GET /_backend/zego/room): after login they are reported added (onRoomStreamUpdate ADD) at once, or when the
// expert starts publishing; playing one reports its first video frame (or, for audio only, a disabled camera).
// No message from other users arrives.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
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
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * Keeps room, publish and play state in memory and posts each change as main-looper events to
 * whichever handler is current when they run, so callbacks arrive after the calling method returns
 * and in call order; unlike the SDK, no audio or video is captured, sent or received.
 */
public final class ZegoExpressEngine {
    private static ZegoExpressEngine engine;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<ZegoPublishChannel, String> published = new EnumMap<>(ZegoPublishChannel.class);
    private final Set<String> playing = new HashSet<>();
    /** Streams other users publish in the room, with whether they carry video. */
    private final Map<String, Boolean> roomStreams = new HashMap<>();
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

    /**
     * A second call returns the same engine and, given a handler, swaps it in; the profile's app
     * ID, sign and scenario are ignored, so no credentials are checked, unlike the SDK, which
     * authenticates with them.
     */
    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        if (engine == null) engine = new ZegoExpressEngine(handler);
        else if (handler != null) engine.handler = handler;
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    /**
     * Clearing the handler and the queued posts means events emitted before destruction are never
     * delivered; the completion callback still runs, even when there was no engine.
     */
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

    /**
     * Login always succeeds with error 0 and one online user, whatever token the config carries;
     * the SDK checks the login against its server and can report a failure.
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        // a new login plays nothing yet (the engine outlives a screen that was not destroyed)
        playing.clear();
        roomStreams.clear();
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
        fetchRoomStreams(roomID);
    }

    /** Asks the backend stand-in for the room's streams and reports them added when they are published. */
    private void fetchRoomStreams(String roomID) {
        String base = System.getProperty("backend.url");
        if (base == null) return;
        new Thread(() -> {
            try (java.io.InputStream in = new java.net.URL(base + "/_backend/zego/room?roomID="
                    + java.net.URLEncoder.encode(roomID, "UTF-8")).openStream()) {
                JSONObject r = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("result");
                JSONArray a = r.getJSONArray("streams");
                ArrayList<ZegoStream> list = new ArrayList<>();
                Map<String, Boolean> video = new HashMap<>();
                for (int i = 0; i < a.length(); i++) {
                    JSONObject o = a.getJSONObject(i);
                    ZegoStream stream = new ZegoStream();
                    stream.streamID = o.getString("streamID");
                    stream.user = new ZegoUser(o.getString("userID"), o.getString("userName"));
                    list.add(stream);
                    video.put(stream.streamID, o.getBoolean("video"));
                }
                if (list.isEmpty()) return;
                // The ADD waits startsIn milliseconds, e.g. 3000 gives the expert's streams 3 s
                // after the fetch, and is dropped if by then the engine has logged out or joined
                // another room.
                main.postDelayed(() -> {
                    if (!roomID.equals(this.roomID)) return;
                    roomStreams.putAll(video);
                    emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, list, new JSONObject()));
                }, r.getLong("startsIn"));
            } catch (Exception e) {
                // no backend stand-in answering: the room has no other stream
            }
        }).start();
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
        roomStreams.clear();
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
            // Only streams learned from the backend carry a flag: true gives a first video frame,
            // false a disabled camera, and a stream missing from the map gets neither after
            // PLAYING.
            Boolean video = roomStreams.get(streamID);
            if (Boolean.TRUE.equals(video)) h.onPlayerRecvVideoFirstFrame(streamID);
            else if (video != null) h.onRemoteCameraStateUpdate(streamID, ZegoRemoteDeviceState.DISABLE);
        });
    }

    public void stopPlayingStream(String streamID) {
        if (playing.remove(streamID)) {
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    /**
     * This and the device setters below only store flags, read back only by isMicrophoneMuted; the
     * SDK changes the actual microphone, speaker, camera and audio route.
     */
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

    /**
     * Empty body: the SDK would switch the channel to frames the app supplies, here nothing
     * changes.
     */
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config,
            ZegoPublishChannel channel) {
    }

    /**
     * Answers 0 with an ID from a local counter and delivers the message to no one; the SDK sends
     * it to the room's other members.
     */
    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        final long id = nextMessageID++;
        if (callback != null) main.post(() -> callback.onIMSendBroadcastMessageResult(0, id));
    }

    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        final String id = String.valueOf(nextMessageID++);
        if (callback != null) main.post(() -> callback.onIMSendBarrageMessageResult(0, id));
    }

    /**
     * Answers 0 without any recipient receiving the command.
     */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList,
            IZegoIMSendCustomCommandCallback callback) {
        if (callback != null) main.post(() -> callback.onIMSendCustomCommandResult(0));
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }
}
