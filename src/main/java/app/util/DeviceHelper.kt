/*
 * Gathers device identifiers, builds help and crash-log strings, launches a feedback email,
 * computes shift date ranges, copies stored option rows onto a DBOptionValues object, and installs
 * a process-wide HTTPS socket factory. Everything lives in the companion object, so callers use it
 * statically, and App.app supplies the context for system services and resources. The only shared
 * mutable state is the trust manager array, which allowAllSsl fills lazily unless
 * applyTrustManagers ran first. getDeviceId tries androidId, then serialNumber (which can fall to
 * systemSerialNumber), then a cached uuid, and most readers log failures and return a fallback
 * instead of throwing.
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import app.PermissionManager
import app.kitchen.enums.Language2

import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import org.jetbrains.anko.windowManager

import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dl.DLDBOption
import vn.com.cyretro.qlnh.obnodex.model.DBOption
import vn.com.cyretro.qlnh.obnodex.model.DBOptionValues

class DeviceHelper {
    companion object {
        /**
         * Shared for the whole process and null until allowAllSsl or applyTrustManagers sets it;
         * allowAllSsl fills it only while it is still null, so an array applied earlier is the one
         * used to build the SSL context.
         */
        private var sslTrustManagers: Array<TrustManager>? = null
        val trustManagers: Array<TrustManager>?
            get() {
                return sslTrustManagers
            }

        fun applyTrustManagers(trustManagers: Array<TrustManager>?) {
            this.sslTrustManagers = trustManagers
        }

        fun buildHelpUrl(strSuffixHelp: String): String {
            val strStringFormat: String
            if (PermissionManager.getInstance().getNational() == Language2.GERMANY) {
                strStringFormat = "http://help.restaurant-de.example%s"
            } else if (PermissionManager.getInstance().getNational() == Language2.VIETNAM) {
                strStringFormat = "http://help.restaurant-vn.example%s"
            } else {
                strStringFormat = "http://help.restaurant.example%s"
            }
            return String.format(strStringFormat, strSuffixHelp)
        }

        @JvmStatic
        fun logError(msg: String?) {
            // Null messages are dropped; other messages are logged under the tag Exception, the
            // same tag logException uses.
            if (msg == null) return
            Log.e("Exception", msg)
        }

        val deviceModel: String?
            get() {
                // Manufacturer and model are joined by one space; if reading them throws, the
                // result stays the empty string.
                var iRet: String? = ""
                try {
                    iRet = Build.MANUFACTURER.toString() + " " + Build.MODEL

                } catch (ignored: Exception) {
                    logException(ignored)
                }

                return iRet
            }

        val helpLink: String
            get() {
                // The help-label string resource is the suffix, so the host still follows the
                // national setting in buildHelpUrl.
                val string = App.app
                        .getString(R.string.about_label_link_cukcuk_help)
                return buildHelpUrl(string)
            }

        val screenResolution: String
            get() {
                val displayMetrics = DisplayMetrics()
                App.app.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                // Pixel size of the default display, width first, so a 1080 by 1920 display gives
                // "1080x1920".
                return width.toString() + "x" + height
            }

        /**
         * Reads the platform serial, on API 26 and above only when READ_PHONE_STATE is granted,
         * and falls back to systemSerialNumber when the value is blank or equals Build.UNKNOWN.
         */
        val serialNumber: String?
            @SuppressLint("MissingPermission", "HardwareIds")
            get() {
                var iRet: String? = ""
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val hasPhoneState = ContextCompat.checkSelfPermission(
                                App.app,
                                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        // Without the permission iRet stays empty, and the blank check below turns
                        // that into the systemSerialNumber fallback.
                        if (hasPhoneState) {
                            iRet = Build.getSerial()
                        }
                    } else {
                        iRet = Build.SERIAL
                    }
                    if (isBlankString(iRet)) {
                        return systemSerialNumber
                    }
                    // Lower-casing first makes "UNKNOWN" and "unknown" both count as the
                    // placeholder.
                    if (iRet!!.toLowerCase() != Build.UNKNOWN) {
                        return iRet
                    } else {
                        return systemSerialNumber
                    }
                } catch (ex: Exception) {
                    logException(ex)
                }

                // Reached only after an exception, returning whatever iRet held when it was
                // thrown.
                return iRet
            }

        // Reads the serial number from the hidden SystemProperties class
        val systemSerialNumber: String?
            get() {
                var serial: String? = null
                try {
                    val c = Class.forName("android.os.SystemProperties")
                    val get = c.getMethod("get", String::class.java)
                    serial = get.invoke(c, "gsm.sn1") as String
                    // Each property is tried in order and the first non-empty value wins; if all
                    // four are empty, Build.SERIAL is used.
                    if (serial == "")
                        serial = get.invoke(c, "ril.serialnumber") as String
                    if (serial == "")
                        serial = get.invoke(c, "ro.serialno") as String
                    if (serial == "")
                        serial = get.invoke(c, "sys.serialnumber") as String
                    if (serial == "")
                        serial = Build.SERIAL

                    // A value equal to Build.UNKNOWN becomes null; after an exception the getter
                    // returns whatever serial held at that point, null if the lookup failed before
                    // the first read.
                    if (serial == Build.UNKNOWN) {
                        serial = null
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }

                return serial
            }

        val imei: String?
            @SuppressLint("HardwareIds")
            get() {

                var iRet: String? = null
                try {

                    val telephonyManager = App.app
                            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val hasPhoneState = ContextCompat.checkSelfPermission(
                            App.app,
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    // A missing permission returns an empty string, while a null or empty device
                    // id and any exception return null, so the two outcomes differ for callers.
                    if (!hasPhoneState) {
                        return ""
                    }
                    val szImei = telephonyManager.deviceId
                    if (szImei != null && szImei.isNotEmpty()) {
                        iRet = szImei
                    }

                } catch (ignored: Exception) {
                    logException(ignored)
                }

                return iRet
            }

        // gets the androidId
        val androidId: String?
            @SuppressLint("HardwareIds")
            get() {
                // Settings.Secure lookup through the application context; getDeviceId treats a
                // null or blank result as absent.
                return android.provider.Settings.Secure.getString(
                        App.appContext.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID)
            }

        /**
         * The hardware id the servers know this device by (licence, registration, sync):
         * ANDROID_ID, else the serial number, else a uuid made once and kept in the cache.
         */
        @JvmStatic
        fun getDeviceId(): String {
            val id: String? = androidId.takeUnless { isBlankString(it) } ?: serialNumber
            if (!isBlankString(id)) return id!!
            // For example, if ANDROID_ID is blank and serialNumber returns "ABC123", the id is
            // "ABC123"; if both are blank, the cached uuid is read or, on first use, generated and
            // stored synchronously so later calls return the same value.
            return AppCache.getInstance().getStringOrNull("Cache_Device_Uuid")
                ?: generateUuid().also { AppCache.getInstance().putStringSync("Cache_Device_Uuid", it) }
        }

        @JvmStatic
        fun generateUuid(): String {

            // A random UUID in its 36-character string form.
            return UUID.randomUUID().toString()
        }

        @JvmStatic
        fun logException(e: Exception) {

            // Prints the stack trace and also logs the exception's text under the tag Exception.
            e.printStackTrace()
            Log.e("Exception", "Error: $e")
        }

        val gmtDate: Date
            get() {
                return Calendar
                        .getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).time
            }

        @JvmStatic
        fun isBlankString(strString: String?): Boolean {
            if (strString == null) {
                return true
            }

            // Trims every character at or below the space code point, so a string holding only
            // spaces, tabs or newlines counts as blank, while " a " does not.
            return strString.trim { it <= ' ' }.isEmpty()
        }

        val gmtCalendar: Calendar
            get() {
                // Fields such as HOUR_OF_DAY read from this calendar are in GMT, whatever the
                // device's time zone.
                return Calendar
                        .getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
            }

        fun parseDate(strTime: String, format: String): Date {
            // Locale.ENGLISH keeps month and day names parseable in any device language; the
            // pattern is read in the device's default time zone.
            val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
            var d: Date
            try {
                d = dateFormat.parse(strTime)
            } catch (e: Exception) {
                logException(e)
                // Text that fails to parse yields the current time instead of an exception.
                d = Date()
            }

            return d
        }

        // Installs a socket factory that checks certificates against the platform trust store as the HttpsURLConnection default
        fun allowAllSsl(strUrl: String) {
            // Returns without changes for any URL whose text does not contain "https" anywhere.
            if (!strUrl.contains("https")) return

            val u: URL
            try {
                u = URL(strUrl)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                return
            }

            try {
                // The connection is only created, not connected, and gets
                // DefaultHostnameVerifier.instance as its hostname verifier; an IOException here
                // is printed and setup continues.
                val urlConnection = FirebasePerfUrlConnection.instrument(u.openConnection()) as? HttpsURLConnection
                urlConnection?.hostnameVerifier = DefaultHostnameVerifier.instance
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // AllowAllTrustManager delegates to the platform trust store, so server chains are
            // validated the same way the system default does.
            if (trustManagers == null) {
                val trustMgr = AllowAllTrustManager()
                applyTrustManagers(arrayOf<TrustManager>(trustMgr))
            }

            var sc: SSLContext? = null
            try {
                sc = SSLContext.getInstance("TLS")
                // No key managers are passed, so no client certificate is presented.
                sc!!.init(null, trustManagers, SecureRandom())
            } catch (e: NoSuchAlgorithmException) {
                Log.e("allowAllSSL", e.toString())
            } catch (e: KeyManagementException) {
                Log.e("allowAllSSL", e.toString())
            }

            if (sc != null) {
                // setDefaultSSLSocketFactory is process-wide, so every later HttpsURLConnection
                // that does not set its own factory uses this context.
                HttpsURLConnection
                        .setDefaultSSLSocketFactory(sc.socketFactory)
            }

        }

        /**
         * Fills the string resource's format with six values in order: cached company code,
         * today's date as yyyyMMdd, the fixed app version text, brand and device, Android release,
         * and ANDROID_ID; a null value prints as the text null wherever the resource uses %s.
         */
        fun buildCrashLogFileName(context: Context): String {
            val companyCode = AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode")
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val dateFileName = dateFormat.format(Date())
            val deviceName = Build.BRAND.toString() + " " + Build.DEVICE
            val versionOs = "Android " + Build.VERSION.RELEASE
            val appVersion = "R76.1.0.0"
            val deviceId = androidId

            val fileNameStringFormat = context.getString(R.string.more_setting_log_crash_file_name)
            return String.format(fileNameStringFormat,
                    companyCode,
                    dateFileName,
                    appVersion,
                    deviceName,
                    versionOs,
                    deviceId)

        }

        fun sendFeedbackEmail(activity: Activity?, toEmail: String, subject: String, body: String, lstAttachFile: List<File?>?) {
            if (activity == null) return

            var imageUris: ArrayList<Uri> = arrayListOf()
            if (lstAttachFile == null || lstAttachFile.isEmpty()) {
            } else {
                for (file in lstAttachFile) {
                    // Null and non-existent files are skipped, so there can be fewer attachments
                    // than list entries.
                    if (file == null || !file.exists()) continue
                    // From API 24 a content Uri from FileProvider is needed for sharing files; the
                    // authority is the package name plus ".provider", which must match a
                    // FileProvider declared in the manifest.
                    val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                    imageUris.add(imageUri)

                }
            }
            // Two or more attachments use ACTION_SEND_MULTIPLE with an ArrayList extra; one
            // attachment goes in a single EXTRA_STREAM, and none sends a plain ACTION_SEND.
            val intent = if (!imageUris.isEmpty() && imageUris.size > 1) {
                Intent(Intent.ACTION_SEND_MULTIPLE)
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            } else {
                val tmpIntent = Intent(Intent.ACTION_SEND)
                if (!imageUris.isEmpty())
                    tmpIntent.putExtra(Intent.EXTRA_STREAM, imageUris[0])
                tmpIntent
            }
            intent.type = "message/rfc822"
            // The package restriction lets only that app receive the intent; empty recipient,
            // subject or body values are left out of the extras.
            intent.setPackage("com.google.android.gm")

            if (!TextUtils.isEmpty(toEmail)) {
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
            }

            if (!TextUtils.isEmpty(subject)) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }

            if (!TextUtils.isEmpty(body)) {
                intent.putExtra(Intent.EXTRA_TEXT, body)
            }
            if (!TextUtils.isEmpty(body)) {
                intent.putExtra(Intent.EXTRA_TEXT, body)
            }

            activity.startActivity(Intent.createChooser(intent, "Email"))
        }

        fun getShiftDates(currentDate: Date): Array<Date?> {
            // If anything below throws, both entries stay null.
            var date: Array<Date?> = arrayOfNulls(2)
            try {
                // The end is one minute short of 24 hours after the branch start, with seconds
                // forced to 59, so a 06:00:00 start gives 05:59:59 the next day.
                val startShiftTime = DLDBOption.getInstance().getDateWithBranchStartTime(currentDate)

                val startDate = Date()
                // startDate is a separate Date, so changing the returned start does not touch the
                // object DLDBOption returned.
                startDate.time = startShiftTime.time
                val tmp = Calendar.getInstance()
                tmp.time = startShiftTime
                tmp.add(Calendar.HOUR_OF_DAY, 24)
                tmp.add(Calendar.MINUTE, -1)
                tmp.set(Calendar.SECOND, 59)

                date[0] = startDate
                date[1] = tmp.time

            } catch (e: Exception) {
                logException(e)
            }

            return date
        }

        // Copies each option value onto the DBOptionValues field whose name matches the option id
        fun loadOptionValues(branchID: String, lstOptions: List<DBOption>?): DBOptionValues {
            val optionsObj = DBOptionValues()

            val setDefaultRestInfo = HashSet<String>()
            // RestaurantType is the only option not taken from blank-branch rows, so it can come
            // only from the requested branch.
            setDefaultRestInfo.add("RestaurantType")

            try {
                if (lstOptions != null && !lstOptions.isEmpty()) {
                    for (field in DBOptionValues::class.java.declaredFields) {
                        for (dbOption in lstOptions) {
                            // A row is used when its branch equals branchID, or when its branch is
                            // blank and its option id is not in the set; every other row is
                            // skipped.
                            if (!(isBlankString(dbOption.branchID) && !setDefaultRestInfo.contains(dbOption.optionID))
                                    && !TextUtils.equals(branchID, dbOption.branchID)) continue

                            val optionValue = dbOption.optionValue

                            // Field names match option ids ignoring case, so an option id
                            // "taxrate" would set a field named taxRate.
                            if (!field.name.equals(dbOption.optionID, ignoreCase = true)) continue

                            field.isAccessible = true
                            val fieldType = field.type
                            // Double and Int values are parsed from the text; a parse failure is
                            // logged and the field keeps its default.
                            if (fieldType.isAssignableFrom(Double::class.javaPrimitiveType!!)
                                    || fieldType.isAssignableFrom(Double::class.java)) {
                                try {
                                    field.set(optionsObj, java.lang.Double.parseDouble(optionValue))
                                } catch (e: Exception) {
                                    logException(e)
                                }

                            } else if (fieldType.isAssignableFrom(Int::class.javaPrimitiveType!!)
                                    || fieldType.isAssignableFrom(Int::class.java)) {
                                try {
                                    field.set(optionsObj, Integer.parseInt(optionValue))
                                } catch (e: Exception) {
                                    logException(e)
                                }

                            } else if (fieldType.isAssignableFrom(Boolean::class.javaPrimitiveType!!)
                                    || fieldType.isAssignableFrom(Boolean::class.java)) {
                                try {
                                    // A Boolean is true only for the exact text "1", so "true" or
                                    // "2" give false; the integer fallback, true above zero, runs
                                    // only if setting the field throws.
                                    field.set(optionsObj, TextUtils.equals(optionValue, "1"))
                                } catch (exceptionB: Exception) {
                                    logException(exceptionB)
                                    try {
                                        val iValue = Integer.parseInt(optionValue)
                                        field.set(optionsObj, iValue > 0)

                                    } catch (exceptionI: Exception) {
                                        logException(exceptionI)

                                    }

                                }

                            } else if (fieldType.isAssignableFrom(String::class.java)) {
                                // Strings are stored as they are; fields of any other type are
                                // left untouched.
                                field.set(optionsObj, optionValue)
                            }

                            // Breaking after the first usable row with a matching name means list
                            // order decides: a blank-branch row listed before a branch row for the
                            // same option wins, even if its value fails to parse.
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception outside the per-value handlers stops the loop and returns the
                // object filled so far.
                logException(e)
            }

            return optionsObj
        }
    }

    /**
     * Checks certificates with the platform's default X509 trust manager, passing each client
     * check, server check and accepted-issuer request through to it.
     */
    class AllowAllTrustManager : X509TrustManager {
        override fun checkClientTrusted(arg0: Array<X509Certificate>, arg1: String) {
            platformTrustManager.checkClientTrusted(arg0, arg1)
        }
        override fun checkServerTrusted(arg0: Array<X509Certificate>, arg1: String) {
            platformTrustManager.checkServerTrusted(arg0, arg1)
        }
        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return platformTrustManager.acceptedIssuers
        }

        companion object {
            /**
             * Built once on first use from the default TrustManagerFactory initialised with a null
             * KeyStore, which selects the system trust store; first() throws if the factory yields
             * no X509TrustManager.
             */
            private val platformTrustManager: X509TrustManager by lazy {
                val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                factory.init(null as KeyStore?)
                factory.trustManagers.filterIsInstance<X509TrustManager>().first()
            }
        }
    }
}
