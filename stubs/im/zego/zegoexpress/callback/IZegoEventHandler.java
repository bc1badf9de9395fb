// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): the engine's
// event handler base class. Every callback is empty; the app overrides the ones it needs. The stand-in engine
// calls them on the main looper.
package im.zego.zegoexpress.callback;

import java.util.ArrayList;

import org.json.JSONObject;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * Declares only the callbacks listed here; the SDK's handler has many more, so an override of any
 * other callback does not compile against this class.
 */
public abstract class IZegoEventHandler {
    public void onDebugError(int errorCode, String funcName, String info) {}

    public void onFatalError(int errorCode) {}

    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {}

    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode,
            JSONObject extendedData) {}

    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList,
            JSONObject extendedData) {}

    public void onRoomOnlineUserCountUpdate(String roomID, int count) {}

    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode,
            JSONObject extendedData) {}

    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode,
            JSONObject extendedData) {}

    public void onPlayerRecvVideoFirstFrame(String streamID) {}

    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {}

    public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality,
            ZegoStreamQualityLevel downstreamQuality) {}

    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {}

    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {}
}
