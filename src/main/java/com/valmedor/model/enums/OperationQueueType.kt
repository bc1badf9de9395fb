package com.valmedor.model.enums

/**
 * Codes a queue's pricing kind, starting at 0: paid, then free, then low price.
 */
enum class OperationQueueType(val value: Int){
    Paid(0),
    Free(1),
    LowPrice(2)
}
