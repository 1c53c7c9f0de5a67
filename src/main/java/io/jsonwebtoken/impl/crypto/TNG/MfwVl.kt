/*
 * Holds a flat table of string constants with no methods or derived values. Callers read the
 * fields straight from the companion. Each entry is a var, so any caller can replace a value at
 * runtime, and later readers see the new one.
 */
package io.jsonwebtoken.impl.crypto.TNG

class MfwVl {
    companion object {
        @JvmField var BdOaUN:String = "revision_"
        @JvmField var DCCzso:String = "com.google.android.gms.fido.fido2.internal.regular.IFido2AppService"
        @JvmField var DLIUFBeAcGEGK:String="MISSING_MFA_ENROLLMENT_ID"
        @JvmField var GjqaLJofcjbei:String="onInvocationComplete"
        @JvmField var GqAp:String="validator cannot be null"
        @JvmField var HFMO:String="prefix"
        @JvmField var KywIEogGfeO:String="timedown"
        @JvmField var MjiYdmVZ:String="You must use restoreSaveState when your FragmentHostCallback implements ViewModelStoreOwner"
        @JvmField var NlS:String="open"
        @JvmField var ORpZkh:String=", animationSpec="
        @JvmField var QRJeiZCBtDxa:String="REF_HTML"
        /**
         * Format string with two %s slots, so String.format needs two arguments. For example, "A"
         * and "B" give "Incompatible types: declared root type (A) vs B".
         */
        @JvmField var SZMCUW:String="Incompatible types: declared root type (%s) vs %s"
        @JvmField var TAgHPhXhCOajMD:String="="
        @JvmField var UNMaGkMnkVkmN:String="nativeAd must be not null"
        @JvmField var USFqDpQhcpkI:String=""
        @JvmField var VDJzewESTCC:String="com.google.android.gms.measurement.internal.IMeasurementService"
        @JvmField var VyUfPAms:String="file://"
        @JvmField var XBwDIWQ:String="label"
        @JvmField var XjymIBOk:String="video"
        @JvmField var YVdwkjwBnsOG:String="timp"
        @JvmField var ZDcFhBI:String="]"
        @JvmField var ZMfsInkV:String="Success"
        @JvmField var ZQWbJoKf:String="content://com.google.android.gsf.gservices/prefix"
        @JvmField var aCTXhuyfbXb:String= "call to 'resume' before 'invoke' with coroutine"
        @JvmField var aXc:String="Unexpected trailing comma"
        @JvmField var arBxBNjqXR:String="lite"
        @JvmField var bOxVhPdXpJmDWmm:String="Next"
        @JvmField var bfdbdkThWC:String="enable_timer"
        @JvmField var bmECdgLqwZKASAR:String=": ("
        @JvmField var cIJAyIqqWOLcv:String="CreativeType is null"
        @JvmField var cifLZOrOnEGT:String="activity"
        /**
         * Written in JVM method-descriptor form: getClassifier takes no parameters and returns
         * kotlin/reflect/KClassifier.
         */
        @JvmField var dChX:String="getClassifier()Lkotlin/reflect/KClassifier;"
        @JvmField var fjvicRxtWta:String="value"
        @JvmField var gbHRdA:String="DELETE_NEXT_CHAR"
        @JvmField var gjI:String="time"
        @JvmField var kmTVsNGVvEd:String="PHOTO"
        @JvmField var lDzqgQ:String="assetName"
        @JvmField var lJfNbaMyHe:String="user_id"
        @JvmField var ldkIOpXIxW:String="gmp_version"
        @JvmField var leahi:String="android-support-navigation:ActivityNavigator:popExitAnim"
        @JvmField var lexXTe:String="anrType"
        @JvmField var nAonOeRLJ:String="content"
        @JvmField var oGqCKPAAM:String="chunked"
        @JvmField var ovxrwJhCKet:String="Rock & Roll"
        @JvmField var qHEZrMCJWpwK:String="app_version"
        /**
         * Has spaces on both sides so it can sit between two values, e.g. "x" + this + "y" gives
         * "x is not a y".
         */
        @JvmField var qRAvk:String=" is not a "
        @JvmField var rMOtGzWUUpS:String="WavHeaderReader"
        @JvmField var rTi:String="_e"
        @JvmField var sYpawfnUEC:String="categories"
        @JvmField var tCBOtyEBuYRgC:String="AQ"
        @JvmField var uwKlRpsmdScGuwu:String="coarse"
        @JvmField var wbfgyKz:String="_deviceModel"
        @JvmField var xWgJKsRRcCrmG:String="not a valid Byte value"
        @JvmField var xZN:String="timeSinceShow is called"
        @JvmField var xqWIwbGqb:String="x86"
        @JvmField var zlKKIhpsAwHrzqM:String="mbridge_splash_tv_appinfo"

    }

}
