// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): stream/user list update kinds.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
