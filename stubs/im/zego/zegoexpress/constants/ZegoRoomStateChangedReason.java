// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): reasons of room state changes.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, LOGIN_FAILED, LOGOUT
}
