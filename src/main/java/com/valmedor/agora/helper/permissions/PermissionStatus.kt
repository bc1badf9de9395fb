package com.valmedor.agora.helper.permissions

/**
 * State of one runtime permission: granted, not yet granted (it may still be asked for), or
 * refused for good (only the app settings can grant it).
 */
enum class PermissionStatus {
    ALLOWED,
    NOT_GIVEN,
    DENIED_PERMANENTLY
}
