/*
 * Receives the result of a request: either an exception or the body as text.
 */
package app.history.net

interface NetworkCallback {
    fun onFailure(e: Exception)

    fun onSuccess(jsonData: String)
}
