/*
 * Wraps a no-argument function as an invokable object; invoking the object runs the function.
 */
package app.main.core.permission

class PermissionCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
