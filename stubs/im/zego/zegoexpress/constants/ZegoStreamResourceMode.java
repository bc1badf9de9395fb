// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): where a stream is played from.
package im.zego.zegoexpress.constants;

public enum ZegoStreamResourceMode {
    DEFAULT, ONLY_L3
}
