package com.valmedor.agora.enums

/**
 * State of a live or scheduled session (the channel's cstatus). Schedule and Scheduled name the
 * same state.
 */
enum class AstroStatus(val status: Int) {
    Schedule(1),
    Scheduled(1),
    Live(2),
    Completed(3)
}
