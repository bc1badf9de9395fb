// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): remote camera/microphone states.
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN, DISABLE, MUTE
}
