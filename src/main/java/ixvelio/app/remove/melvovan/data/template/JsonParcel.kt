package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcels the template models as their JSON form: the same Gson mapping that reads them from the
 * backend writes them into the parcel and reads them back, so a parcelled model comes back equal.
 */
abstract class JsonParcelable : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(JsonParcelCreator.gson.toJson(this))
    }
}

class JsonParcelCreator<T : Any>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T =
        gson.fromJson(source.readString(), type) ?: throw IllegalStateException("Empty ${type.simpleName} parcel")

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>

    companion object {
        @JvmField
        val gson = Gson()
    }
}
