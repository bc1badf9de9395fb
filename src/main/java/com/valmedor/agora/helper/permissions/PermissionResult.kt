package com.valmedor.agora.helper.permissions

/**
 * Outcome of a permission check: the state of each permission and the overall state.
 */
class PermissionResult {
    var permissionStatus: HashMap<String, PermissionStatus> = HashMap()
    var finalStatus: PermissionStatus = PermissionStatus.NOT_GIVEN
}
