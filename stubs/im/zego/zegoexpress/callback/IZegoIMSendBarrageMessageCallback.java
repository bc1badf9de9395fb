// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): barrage message sent (errorCode 0 = success).
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBarrageMessageCallback {
    void onIMSendBarrageMessageResult(int errorCode, String messageID);
}
