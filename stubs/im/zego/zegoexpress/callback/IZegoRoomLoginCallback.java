// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): room login result (errorCode 0 = success).
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
