/*
 * Serializable envelope that Gson fills from the "code" and "message" JSON keys.
 */
package app.net.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ApiResponse<T> : Serializable {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String? = null
}
