package com.valmedor.garlanix.enums

/**
 * Channel of an end-of-session notification text (NotificationModel.messageType): 1 the regular
 * push notification, 2 WhatsApp, 3 text SMS.
 */
enum class MessageType(val value: Int) {
    NOTIFICATION(1), WHATSAPP(2), TEXTSMS(3)
}
