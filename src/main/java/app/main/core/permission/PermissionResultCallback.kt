package app.main.core.permission

class PermissionResultCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
