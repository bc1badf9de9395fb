// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): engine destroyed.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
