package app.serialization

import com.google.gson.reflect.TypeToken
import java.util.HashMap

// This class is needed to help Gson understand our specific map type (HashMap<String, String>)
// because Java's type erasure hides generic type info at runtime.
class StringMapTypeToken : TypeToken<HashMap<String, String>>()
