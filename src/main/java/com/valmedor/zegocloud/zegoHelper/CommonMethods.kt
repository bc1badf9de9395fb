/*
 * Builds co-host stream IDs and short-lived room tokens; the token payload is a JSON object naming
 * the room and granting privileges 1 and 2, signed through the token assistant.
 */
package com.valmedor.zegocloud.zegoHelper

import com.valmedor.zegocloud.serverassistant.utils.TokenServerAssistant
import org.json.JSONObject

object CommonMethods {

    // Placeholder credentials for the ZEGOCLOUD project
    private const val App_Id: Long = 0L
    private const val serverSecret = "YOUR_SERVER_SECRET"

    fun generateStreamId(userId : String, roomId : String): String{
        // For userId "u1" and roomId "r9" this gives "cohost_r9_u1".
        return "cohost_$roomId" + "_" + userId
    }
    fun generateZegoToken(channelID : String?, audienceUid : String?): String? {
        val footPrint = JSONObject()
        // A null channel ID is written as the text "null"; the same holds for audienceUid below.
        footPrint.put("room_id", "${channelID}")
        val levelPrivilege = JSONObject()
        levelPrivilege.put("1", 1)
        levelPrivilege.put("2", 1)
        footPrint.put("privilege", levelPrivilege)
        // Putting null removes the key, so the payload carries no stream list.
        footPrint.put("stream_id_list", null as Any?)
        val roomIdCurrent = footPrint.toString()
        TokenServerAssistant.VERBOSE = false
        // 300 sets the token's lifetime in seconds.
        var tokenInfo = TokenServerAssistant.generateToken04(App_Id, "${audienceUid}", serverSecret, 300, roomIdCurrent)
        val zegoToken = tokenInfo.data
        // Returns null when the assistant yields no data.
        return zegoToken?.toString()
    }
}
