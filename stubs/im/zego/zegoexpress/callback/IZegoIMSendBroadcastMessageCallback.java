// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): broadcast message sent (errorCode 0 = success).
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBroadcastMessageCallback {
    void onIMSendBroadcastMessageResult(int errorCode, long messageID);
}
