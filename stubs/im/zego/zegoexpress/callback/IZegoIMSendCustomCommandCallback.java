// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): custom command sent (errorCode 0 = success).
package im.zego.zegoexpress.callback;

public interface IZegoIMSendCustomCommandCallback {
    void onIMSendCustomCommandResult(int errorCode);
}
