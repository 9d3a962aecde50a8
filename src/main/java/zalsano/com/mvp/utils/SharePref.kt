/*
 * Stores user, address, location and registration values as entries in one SharedPreferences file.
 * Each property reads straight from the injected preferences and writes through the injected
 * editor, with a synchronous commit after every single write. Missing string keys read back as an
 * empty string, except geo tag status, which reads back as "0". The registration flag is written
 * both to an in-memory field and to storage, but it is read back only from storage. Every setter
 * and clearAll need a non-null editor, or they throw at the first write.
 */
package zalsano.com.mvp.utils

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class SharePref @Inject constructor(
        val context: Context,
        val sharedPreferences: SharedPreferences,
        val editor: SharedPreferences.Editor?) {


    private var registerSucessfully: Boolean = false

    /**
     * Read-only here. Its stored value changes only through setIsProfileFill, and it reads false
     * until that has run once.
     */
    val isProfileFill: Boolean
        get() = sharedPreferences.getBoolean(IS_PROFILE_FILL, false)

    var statesId: String
        get() = sharedPreferences.getString(STATES_ID, "")!!
        set(value) {
            editor!!.putString(STATES_ID, value)
            // commit writes to disk on the calling thread and its Boolean result is ignored.
            // Setting five address fields one after another therefore causes five separate disk
            // writes.
            editor!!.commit()
        }

    var groupsId: String
        get() = sharedPreferences.getString(GROUPS_ID, "")!!
        set(value) {
            editor!!.putString(GROUPS_ID, value)
            editor!!.commit()
        }
   var pincode: String
        get() = sharedPreferences.getString(PINCODE, "")!!
        set(value) {
            editor!!.putString(PINCODE, value)
            editor!!.commit()
        }
   var userMobileSecoundary: String
        get() = sharedPreferences.getString(USER_MOBILE_SECOUNDARY, "")!!
        set(value) {
            editor!!.putString(USER_MOBILE_SECOUNDARY, value)
            editor!!.commit()
        }
   var statesName: String
        get() = sharedPreferences.getString(STATES_NAME, "")!!
        set(value) {
            editor!!.putString(STATES_NAME, value)
            editor!!.commit()
        }
  var pincodeId: String
        get() = sharedPreferences.getString(PINCODE_ID, "")!!
        set(value) {
            editor!!.putString(PINCODE_ID, value)
            editor!!.commit()
        }
    var userAddressCity: String
        get() = sharedPreferences.getString(USER_ADDRESS_CITY, "")!!
        set(value) {
            editor!!.putString(USER_ADDRESS_CITY, value)
            editor!!.commit()
        }
    var user_geo_tag_status: String
        get() = sharedPreferences.getString(USER_GEO_TAG_STATUS, "0")!!
        set(value) {
            editor!!.putString(USER_GEO_TAG_STATUS, value)
            editor!!.commit()
        }
    var userAddressLandmark: String
        get() = sharedPreferences.getString(USER_ADDRESS_LANDMARK, "")!!
        set(value) {
            editor!!.putString(USER_ADDRESS_LANDMARK, value)
            editor!!.commit()
        }
    var userAddress3: String
        get() = sharedPreferences.getString(USER_ADDRESS3, "")!!
        set(value) {
            editor!!.putString(USER_ADDRESS3, value)
            editor!!.commit()
        }
    var userAddress2: String
        get() = sharedPreferences.getString(USER_ADDRESS2, "")!!
        set(value) {
            editor!!.putString(USER_ADDRESS2, value)
            editor!!.commit()
        }
    var userAddress1: String
        get() = sharedPreferences.getString(USER_ADDRESS1, "")!!
        set(value) {
            editor!!.putString(USER_ADDRESS1, value)
            editor!!.commit()
        }
    var userFirmName: String
        get() = sharedPreferences.getString(USER_FIRM_NAME, "")!!
        set(value) {
            editor!!.putString(USER_FIRM_NAME, value)
            editor!!.commit()
        }
    var userCode: String
        get() = sharedPreferences.getString(USER_CODE, "")!!
        set(value) {
            editor!!.putString(USER_CODE, value)
            editor!!.commit()
        }
    var supportNumber: String
        get() = sharedPreferences.getString(SUPPORT_NUMBER, "")!!
        set(supportNumber) {
            editor!!.putString(SUPPORT_NUMBER, supportNumber)
            editor!!.commit()
        }


    var userMobile: String
        get() = sharedPreferences.getString(USER_MOBILE, "")!!
        set(userMobile) {
            editor!!.putString(USER_MOBILE, userMobile)
            editor!!.commit()
        }


    var userSecurityHash: String
        get() = sharedPreferences.getString(USER_SECURITY_HASH, "")!!
        set(userSecurityHash) {
            editor!!.putString(USER_SECURITY_HASH, userSecurityHash)
            editor!!.commit()
        }


    var userLoginSalt: String
        get() = sharedPreferences.getString(USER_LOGIN_SALT, "")!!
        set(userLoginSalt) {
            editor!!.putString(USER_LOGIN_SALT, userLoginSalt)
            editor!!.commit()
        }


    var userEmail: String
        get() = sharedPreferences.getString(USER_EMAIL, "")!!
        set(userEmail) {
            editor!!.putString(USER_EMAIL, userEmail)
            editor!!.commit()
        }


    var userName: String
        get() = sharedPreferences.getString(USER_NAME, "")!!
        set(userName) {
            editor!!.putString(USER_NAME, userName)
            editor!!.commit()
        }


    var userId: String
        get() = sharedPreferences.getString(USER_ID, "")!!
        set(userId) {
            editor!!.putString(USER_ID, userId)
            editor!!.commit()
        }

    var selectedUserId: String
        get() {
            return sharedPreferences.getString(SELECTED_USER_ID, "")!!
        }
        set(selectedUserId) {
            editor!!.putString(SELECTED_USER_ID, selectedUserId)
            editor!!.commit()
        }


    // updates the in-memory flag and persists it through the Boolean? overload
    fun setRegisterSucessfully(isRegisterSucessfully: Boolean) {
        registerSucessfully = isRegisterSucessfully
        // The cast makes this call go to the Boolean? overload below. Without it, Kotlin would
        // pick this same non-null overload, and the function would call itself forever until the
        // stack overflows.
        setRegisterSucessfully(isRegisterSucessfully as Boolean?)
    }

    /**
     * For example, after clearAll this returns false, even if registerSucessfully was last set to
     * true in memory.
     */
    fun isRegisterSucessfully(): Boolean {
        // Reads only the stored key, never the in-memory field.
        return sharedPreferences.getBoolean(USER_REGISTED_SUCESSFULLY, false)
    }

    // function to clear data
    fun clearAll() {
        // Removes every key in this preferences file, including the registration and profile
        // flags. It does not reset the in-memory registerSucessfully field.
        editor!!.clear()
        editor!!.commit()

    }

    // function to set vale for key in preference
    fun setRegisterSucessfully(value: Boolean?) {
        // A null value throws at value!! before anything is put, so the stored flag stays as it
        // was.
        editor!!.putBoolean(USER_REGISTED_SUCESSFULLY, value!!)
        editor!!.commit()
    }

    fun setIsProfileFill(value: Boolean?) {
        // Same null rule as setRegisterSucessfully: a null throws before the put, and the stored
        // flag is left as it was.
        editor!!.putBoolean(IS_PROFILE_FILL, value!!)
        editor!!.commit()
    }

    /**
     * These strings are the on-disk key names. Renaming one leaves values saved under the old name
     * unreachable, and the getter then returns its default.
     */
    companion object {

        // creating constants for keys for shared preferences
        private val USER_MOBILE = "user_mobile"
        private val USER_SECURITY_HASH = "user_security_hash"
        private val USER_LOGIN_SALT = "user_login_salt"
        private val USER_EMAIL = "user_email"
        private val USER_NAME = "user_name"
        private val USER_ID = "user_id"
        private val SELECTED_USER_ID = "selected_user_id"
        private val SUPPORT_NUMBER = "support_number"
        private val USER_REGISTED_SUCESSFULLY = "register_sucessfully"
        private val USER_ADDRESS1 = "user_address1"
        private val USER_ADDRESS2 = "user_address2"
        private val USER_ADDRESS3 = "user_address3"
        private val USER_ADDRESS_LANDMARK = "user_address_landmark"
        private val USER_ADDRESS_CITY = "user_address_city"
        private val USER_GEO_TAG_STATUS = "user_geo_tag_status"
        private val PINCODE_ID = "pincode_id"
        private val STATES_ID = "states_id"
        private val STATES_NAME = "states_name"
        private val USER_MOBILE_SECOUNDARY = "user_mobile_secondary"
        private val GROUPS_ID = "groups_id"
        private val PINCODE = "pincode"

        private val IS_PROFILE_FILL = "is_profile_fill"
        /**
         * The trailing colon is part of the stored key, so existing firm names are found only
         * while this string stays exactly as written.
         */
        private val USER_FIRM_NAME = "user_firm_name:"
        private val USER_CODE = "user_code"

    }
}
