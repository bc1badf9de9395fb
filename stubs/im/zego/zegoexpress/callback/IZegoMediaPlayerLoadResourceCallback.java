// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): media player resource loaded (errorCode 0 = success).
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
