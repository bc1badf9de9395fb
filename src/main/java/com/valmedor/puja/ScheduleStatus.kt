package com.valmedor.puja

/**
 * Maps each schedule state to an integer code, from 1 for Pending up to 4 for Completed.
 */
enum class ScheduleStatus(val value: Int) {
        Pending(1), Scheduled(2), Live(3), Completed(4);
}
