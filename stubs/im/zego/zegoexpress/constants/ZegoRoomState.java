// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): room connection states.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED, CONNECTING, CONNECTED
}
