// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): room login options.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
    public String token = "";
}
