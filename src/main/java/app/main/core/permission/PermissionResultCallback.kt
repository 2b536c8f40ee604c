package app.main.core.permission

/** The same wrapper as PermissionCallback, under the name the permission request uses. */
typealias PermissionResultCallback = PermissionCallback
