// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): stream player states.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING
}
