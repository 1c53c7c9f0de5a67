package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import lh.b_2

@Keep
class IpInfoModel(@b_2("country") val country : String)
