// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): publish channels.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN, AUX
}
