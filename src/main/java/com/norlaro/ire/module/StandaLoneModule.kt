/*
 * Holds the module's process-wide configuration in one lazily created instance and exposes it to
 * Kotlin and Java callers. Callers set listeners, the application context, the detection threshold
 * and display flags on that instance, and open the sync and planogram preview screens through it.
 * User, location and customer data, the sync timestamp and two string sets are persisted in one
 * private preferences file, each under its own key. Most string entries go through two private
 * helpers. Pending work is checked by asking the injected local planogram source whether any
 * results are stored.
 */
package com.norlaro.ire.module

import android.app.Activity
import android.content.Context
import com.norlaro.ire.data.local.IREPlanogramsLocalSource
import com.norlaro.ire.data.local.ReviewImagesParameter
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.ui.screens.planogrampreview.IREPlanogramPreviewerActivity
import com.norlaro.ire.ui.sync.IRESyncActivity
import com.norlaro.ire.utils.DeviceUtils
import org.koin.java.KoinJavaComponent.getKoin

/**
 *  Facade interface of the Vision Module
 */
class StandaLoneModule private constructor() {
    /**
     * Members here are reachable without an instance, and the annotations expose them to Java as
     * static fields and methods.
     */
    companion object {
        /**
         * Exposed to Java as a plain mutable static field, so any caller can overwrite it at
         * runtime.
         */
        @JvmField
        var SDK_VERSION = "16"

        //region Singleton instance
        @Volatile
        private var sharedInstance: StandaLoneModule? = null

        @JvmStatic
        val instance: StandaLoneModule
            get() {
                if (null == sharedInstance) {
                    synchronized(StandaLoneModule::class.java) {
                        if (null == sharedInstance) {
                            sharedInstance = StandaLoneModule()
                        }
                    }
                }
                // This is non-null here because every path above leaves sharedInstance assigned,
                // and nothing in this class resets it to null.
                return sharedInstance!!
            }
        //endregion

        @JvmStatic
        fun getDeviceDescription(context: Context?): String {
            // A null description from DeviceUtils is mapped to an empty string, so callers never
            // receive null.
            return DeviceUtils.getDeviceDescription(context) ?: ""
        }
    }

    private val userToken = ""

    //region Listeners
    /**
     * Listener in the UI part of the module, to make possible customization
     */
    interface ActivityListener {
        fun activityLaunched(activity: Activity?)
    }

    /**
     * Notifies the result of a synchronization
     */
    interface SyncListener {
        fun success()

        fun error(message: String?)
    }

    /**
     * Defines a listener object to alert when some log will be saved
     */
    interface SyncLogListener {
        fun message(message: String?)
    }

    interface ResultsListener {
        fun results(results: PlanogramResults?)
    }

    interface LocaleAssetListener {
        fun getAsset(name: String?): String?
    }
    //endregion

    var baseUrl = ""
    /**
     * The setter silently ignores values outside the closed range 0 to 1. Setting 1.5 or -0.2
     * keeps the previous value, while 0 and 1 themselves are accepted.
     */
    var detectionThreshold = 0.0001f
        set(threshold) {
            if ((threshold < 0) || (threshold > 1)) {
                return
            }

            field = threshold
        }
    var reviewImagesParameter = ReviewImagesParameter.CROPPED_IMAGES

    /**
     * Every persisted entry lives in this one preferences file, opened in private mode. The
     * constants below are the keys inside it, so renaming one leaves values already stored under
     * the old key unreachable.
     */
    private val VISION_MODULE_SHARED_PREFERENCE = "com.norlaro.ire"
    private val TOKEN_ENTRY = "mc1token"
    private val CUSTOMER_ID_ENTRY = "costumerid"
    private val MC1_PLANOGRAMS_ENTRY = "mc1planograms"
    private val LAST_SYNC_TIMESTAMP = "lastSyncTimestamp"
    private val USER_ID_ENTRY = "userId"
    private val CLUSTERS_ENTRY = "clusters"

    private val USER_NAME_ENTRY = "userName"
    private val COMPANY_ID_ENTRY = "companyId"
    private val ADDRESS_ID_ENTRY = "addressId"
    private val ADDRESS_LATITUDE_ENTRY = "addressLatitude"
    private val ADDRESS_LONGITUDE_ENTRY = "addressLongitude"
    private val COUNTRY_ID_ENTRY = "countryId"
    private val COUNTRY_NAME_ENTRY = "countryName"
    private val STATE_ID_ENTRY = "stateId"
    private val STATE_NAME_ENTRY = "stateName"
    private val CITY_ID_ENTRY = "cityId"
    private val CITY_NAME_ENTRY = "cityName"
    private val TERRITORY_ID_ENTRY = "territoryId"
    private val TERRITORY_NAME_ENTRY = "territoryName"
    private val CUSTOMER_CATEGORY_ENTRY = "customerCategory"
    private val CUSTOMER_NAME_ENTRY = "customerName"

    private val ENVIRONMENT_ENTRY = "environment"
    private val USER_LOGIN_ENTRY = "login"

    private val WTM_VERSION = "wtmVersion"

    /**
     * These callback and option fields are plain mutable properties with no synchronization.
     * Nothing in this class reads them, so they take effect only where other code consults the
     * shared instance.
     */
    var activityListener: ActivityListener? = null
    var syncListener: SyncListener? = null
    var syncLogListener: SyncLogListener? = null
    var resultsListener: ResultsListener? = null
    var localeAssetListener: LocaleAssetListener? = null
    var applicationContext: Context? = null
    var multiplePhoto: Boolean = false
    var forceCombined: Boolean = false
    var saveImageInGallery: Boolean = false

    //region Activities launch
    /**
     * Start a activity which handle the synchronization
     */
    fun launchSyncActivity(context: Context) {
        // Delegates entirely to the activity's own start helper, and no state held by this
        // instance is passed along.
        IRESyncActivity.startActivity(context)
    }

    /**
     * Start the adjustment activity
     */
    fun launchPreviewActivity(context: Context, planogram: Planogram) {
        // The planogram is handed straight to the previewer's start helper. Detection settings
        // such as detectionThreshold are not passed here, so the screen must read them from the
        // shared instance if it needs them.
        IREPlanogramPreviewerActivity.startActivity(context, planogram)
    }
    //endregion

    fun getUserToken(context: Context): String? {
        // Returns an empty string rather than null when no token has ever been stored.
        return context.getSharedPreferences(
            VISION_MODULE_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        ).getString(TOKEN_ENTRY, "")
    }

    /**
     * A value of -1 means no sync timestamp has been stored yet.
     */
    fun getLastSynTimestamp(context: Context): Long {
        return context.getSharedPreferences(
            VISION_MODULE_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        ).getLong(LAST_SYNC_TIMESTAMP, -1)
    }

    fun setLastSyncTimestamp(context: Context, timestamp: Long) {
        // apply() writes to disk asynchronously, but reads through the same preferences object see
        // the new value at once.
        context.getSharedPreferences(VISION_MODULE_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putLong(LAST_SYNC_TIMESTAMP, timestamp).apply()
    }

    fun getEnvironment(context: Context): Int? {
        // The environment is stored as a string. A missing entry reads back as an empty string,
        // which toIntOrNull turns into null, while a stored "2" yields 2.
        val environment = getSharedPreference(context, ENVIRONMENT_ENTRY)
        return if (environment != null) environment.toIntOrNull() else null
    }

    fun setEnvironment(context: Context, environment: Int) {
        setSharedPreference(context, ENVIRONMENT_ENTRY, environment.toString())
    }

    fun getUserId(context: Context): String? {
        return getSharedPreference(context, USER_ID_ENTRY)
    }

    fun setUserId(context: Context, userId: String) {
        setSharedPreference(context, USER_ID_ENTRY, userId)
    }

    fun getUserLogin(context: Context): String? {
        return getSharedPreference(context, USER_LOGIN_ENTRY)
    }

    fun setUserLogin(context: Context, userLogin: String) {
        setSharedPreference(context, USER_LOGIN_ENTRY, userLogin)
    }

    fun getUserName(context: Context): String? {
        return getSharedPreference(context, USER_NAME_ENTRY)
    }

    fun setUserName(context: Context, userName: String) {
        setSharedPreference(context, USER_NAME_ENTRY, userName)
    }

    fun getCompanyId(context: Context): String? {
        return getSharedPreference(context, COMPANY_ID_ENTRY)
    }

    fun setCompanyId(context: Context, id: String) {
        setSharedPreference(context, COMPANY_ID_ENTRY, id)
    }

    fun getWTMVersion(context: Context): String? {
        return getSharedPreference(context, WTM_VERSION)
    }

    fun setWTMVersion(context: Context, wtmVersion: String) {
        setSharedPreference(context, WTM_VERSION, wtmVersion)
    }

    fun getAddressId(context: Context): String? {
        return getSharedPreference(context, ADDRESS_ID_ENTRY)
    }

    fun setAddressId(context: Context, id: String) {
        setSharedPreference(context, ADDRESS_ID_ENTRY, id)
    }

    fun getAddressLatitude(context: Context): Double? {
        // The value round-trips through Double.toString, so 40.5 is stored as "40.5" and parsed
        // back. A missing entry reads as an empty string and yields null.
        val latitude = getSharedPreference(context, ADDRESS_LATITUDE_ENTRY)
        return if (latitude != null) latitude.toDoubleOrNull() else null
    }

    fun setAddressLatitude(context: Context, latitude: Double) {
        setSharedPreference(context, ADDRESS_LATITUDE_ENTRY, latitude.toString())
    }

    fun getAddressLongitude(context: Context): Double? {
        val longitude = getSharedPreference(context, ADDRESS_LONGITUDE_ENTRY)
        return if (longitude != null) longitude.toDoubleOrNull() else null
    }

    fun setAddressLongitude(context: Context, longitude: Double) {
        setSharedPreference(context, ADDRESS_LONGITUDE_ENTRY, longitude.toString())
    }

    fun getCountryName(context: Context): String? {
        return getSharedPreference(context, COUNTRY_NAME_ENTRY)
    }

    fun setCountryName(context: Context, name: String) {
        setSharedPreference(context, COUNTRY_NAME_ENTRY, name)
    }

    fun getCountryId(context: Context): String? {
        return getSharedPreference(context, COUNTRY_ID_ENTRY)
    }

    fun setCountryId(context: Context, id: String) {
        setSharedPreference(context, COUNTRY_ID_ENTRY, id)
    }

    fun getStateId(context: Context): String? {
        return getSharedPreference(context, STATE_ID_ENTRY)
    }

    fun setStateId(context: Context, id: String) {
        setSharedPreference(context, STATE_ID_ENTRY, id)
    }

    fun getStateName(context: Context): String? {
        return getSharedPreference(context, STATE_NAME_ENTRY)
    }

    fun setStateName(context: Context, name: String) {
        setSharedPreference(context, STATE_NAME_ENTRY, name)
    }

    fun getCityId(context: Context): String? {
        return getSharedPreference(context, CITY_ID_ENTRY)
    }

    fun setCityId(context: Context, id: String) {
        setSharedPreference(context, CITY_ID_ENTRY, id)
    }

    fun getCityName(context: Context): String? {
        return getSharedPreference(context, CITY_NAME_ENTRY)
    }

    fun setCityName(context: Context, name: String) {
        setSharedPreference(context, CITY_NAME_ENTRY, name)
    }

    fun getTerritoryId(context: Context): String? {
        return getSharedPreference(context, TERRITORY_ID_ENTRY)
    }

    fun setTerritoryId(context: Context, id: String) {
        setSharedPreference(context, TERRITORY_ID_ENTRY, id)
    }

    fun getTerritoryName(context: Context): String? {
        return getSharedPreference(context, TERRITORY_NAME_ENTRY)
    }

    fun setTerritoryName(context: Context, name: String) {
        setSharedPreference(context, TERRITORY_NAME_ENTRY, name)
    }

    fun getClusters(context: Context): MutableSet<String>? {
        // Unlike the string getters, this returns null rather than an empty value when no cluster
        // set has been stored.
        return context.getSharedPreferences(VISION_MODULE_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            .getStringSet(CLUSTERS_ENTRY, null)
    }

    fun setClusters(context: Context, cluster: Set<String>) {
        // The whole stored set is replaced, with no merging into the clusters saved before.
        context.getSharedPreferences(VISION_MODULE_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            .edit()
            .putStringSet(CLUSTERS_ENTRY, cluster).apply()
    }

    fun setUserToken(context: Context, userToken: String) {
        setSharedPreference(context, TOKEN_ENTRY, userToken)
    }

    /**
     * This is the shared read path for string entries. Because of the empty-string default, a key
     * that was never written reads as "" rather than null, so absence does not show up through the
     * nullable return type.
     */
    private fun getSharedPreference(context: Context, key: String): String? {
        return context.getSharedPreferences(VISION_MODULE_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            .getString(key, "")
    }

    fun getCustomerId(context: Context): String? {
        return getSharedPreference(context, CUSTOMER_ID_ENTRY)
    }

    fun setCustomerId(context: Context, id: String) {
        setSharedPreference(context, CUSTOMER_ID_ENTRY, id)
    }

    fun getCustomerName(context: Context): String? {
        return getSharedPreference(context, CUSTOMER_NAME_ENTRY)
    }

    fun setCustomerName(context: Context, name: String) {
        setSharedPreference(context, CUSTOMER_NAME_ENTRY, name)
    }

    fun getCustomerCategory(context: Context): String? {
        return getSharedPreference(context, CUSTOMER_CATEGORY_ENTRY)
    }

    fun setCustomerCategory(context: Context, category: String) {
        setSharedPreference(context, CUSTOMER_CATEGORY_ENTRY, category)
    }

    /**
     * This is the shared write path for string entries. Every setter in this class passes a
     * non-null value, and apply() commits asynchronously.
     */
    private fun setSharedPreference(context: Context, key: String, value: String?) {
        context.getSharedPreferences(VISION_MODULE_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(key, value).apply()
    }

    /**
     * Returns null when no planogram set has been stored.
     */
    fun getMc1Planograms(context: Context): MutableSet<String>? {
        return context.getSharedPreferences(
            VISION_MODULE_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        ).getStringSet(MC1_PLANOGRAMS_ENTRY, null)
    }

    /**
     * Passing null to putStringSet removes the entry, after which getMc1Planograms returns null
     * again.
     */
    fun setMc1Planograms(context: Context, mc1planograms: Set<String>?) {
        context.getSharedPreferences(VISION_MODULE_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putStringSet(
                MC1_PLANOGRAMS_ENTRY,
                mc1planograms
            ).apply()
    }

    /**
     * True while stored results wait for the next sync, which deletes them once sent.
     */
    fun hasPendingSync(context: Context): Boolean {
        // The local planogram source is resolved from the global Koin container on every call, so
        // Koin must already be started with a definition for IREPlanogramsLocalSource. The answer
        // is simply whether the returned results are non-empty.
        return getKoin().get<IREPlanogramsLocalSource>().getPlanogramResults().isNotEmpty()
    }
}
