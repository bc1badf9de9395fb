// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): stream quality
// levels. Only the levels the app's exhaustive `when` names (services/ZegoEventHandler.kt) are declared.
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT, GOOD, MEDIUM, DIE, UNKNOWN
}
