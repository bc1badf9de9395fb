/*
 * Plain mutable holder for a wait-list entry, with no serialization annotations.
 */
package com.valmedor.model.response

import com.valmedor.model.enums.PsyOnlineStatus

class WaitListDataModel {
    var operationType: Int? = null
    var charges: Any? = null
    var items: Items? = null
    var queueTime: Long = 0L
    var isArchivedExpert = false
    var queueEntryTime: Long = 0L
    var imgUrl = ""
    /**
     * Stores the enum's int value, not the enum itself, defaulting to Online.
     */
    var onlineStatus: Int = PsyOnlineStatus.Online.value
    var isExpertAcknowledge = false
    var isUtcMark = false
}
