package ixvelio.app.remove.melvovan.data.editor.stock

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The author of a stock photo, credited under it. */
@Keep
data class User(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("username")
    val username: String? = null,
)
