/*
 * Wraps the app's server calls as blocking HTTP POST requests. Most public methods copy their
 * arguments into a fresh HashMap under the form-field names the server expects, add any fixed
 * values, and pass the map to loadData with an endpoint URL taken from Constant. They return
 * loadData's response text unchanged. A second group (dealer_info, checkIn, checkOut,
 * beatAddGeoTag, updateDealerGeoTag) only builds and returns such a map without sending it.
 * loadData encodes the map through getPostDataString, writes it over an HttpURLConnection and
 * reads the reply on the calling thread; the class has no fields, so calls share no state and need
 * no order.
 */
package zalsano.com.mvp.network

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

/**
 * Every request is built from its arguments alone, so one instance can serve any number of calls.
 * Each call blocks its thread until the server answers or the connection fails.
 */
class ServerAgent {

    /**
     * Sends the single field dealer_id to the Constant.redemption endpoint. Unlike most methods
     * here, it carries no user_security_hash or user_login_salt pair.
     */
    fun redemption(userID: String) : String {
        val postParameters = HashMap<String, String>()
        postParameters["dealer_id"] = userID
        return loadData(Constant.redemption, postParameters)
    }

    /**
     * Posts only the login salt and the security hash, with no users_id, to the dashboard
     * endpoint. The result is whatever loadData returns: the body, a status text or an empty
     * string.
     */
    fun home(user_login_salt: String, user_security_hash: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_login_salt"] = user_login_salt
        postParameters["user_security_hash"] = user_security_hash
        return loadData(Constant.dashboard, postParameters)
    }

    /**
     * The parameters take the hash before the salt, the reverse of home. Both are plain Strings,
     * so a positional swap by a caller compiles and is sent as given.
     */
    fun ctsApproval(user_security_hash: String, user_login_salt: String, users_id: String,user_approve_remark: String,approve_status: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["user_approve_remark"] = user_approve_remark
        postParameters["approve_status"] = approve_status
        return loadData(Constant.ctsApprove, postParameters)
    }

    /**
     * The user_mobile argument is sent under the key sub_dealer_mobile, not user_mobile.
     */
    fun otp_sub_dealer(user_mobile: String, sms_type: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["sub_dealer_mobile"] = user_mobile
        postParameters["sms_type"] = sms_type
        return loadData(Constant.addSubDealerSms, postParameters)
    }


    /**
     * In this three-argument otp overload, the code goes under user_otp to the verifyOtp endpoint.
     * Kotlin chooses between the two otp overloads purely by argument count.
     */
    fun otp(user_mobile: String, sms_type: String, sms_otp: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_mobile"] = user_mobile
        postParameters["sms_type"] = sms_type
        postParameters["user_otp"] = sms_otp
        return loadData(Constant.verifyOtp, postParameters)
    }

    /**
     * In the four-argument otp overload, the first argument is sent as dealer_id and the code goes
     * under sms_otp rather than user_otp. gift_id is added, and the request goes to the
     * giftRedemptionSms endpoint.
     */
    fun otp(dealer_id: String, sms_type: String, sms_otp: String,giftID:String): String {
        val postParameters = HashMap<String, String>()
        postParameters["dealer_id"] = dealer_id
        postParameters["sms_type"] = sms_type
        postParameters["sms_otp"] = sms_otp
        postParameters["gift_id"] = giftID
        return loadData(Constant.giftRedemptionSms, postParameters)
    }
    /**
     * This lookup posts only the pincode text, with no session fields.
     */
    fun pincode(pincode: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["pincode"] = pincode
        return loadData(Constant.pincode, postParameters)
    }

    /**
     * Sets the shape that most list calls below share: session hash and salt, users_id, a search
     * keyword and an integer start, posted to one list endpoint each.
     */
    fun teamQualifiedMldList(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        // Concatenating with an empty string turns the Int into its decimal text, so start = 20 is
        // sent as "20" and a negative value keeps its minus sign.
        postParameters["start"] = "" + start
        return loadData(Constant.teamQualifiedMldList, postParameters)
    }

    /**
     * Carries one purchase request id with a status and remarks. All three are free Strings passed
     * through without checks, so the server receives exactly what the caller supplies.
     */
    fun approve(user_security_hash: String,
                user_login_salt: String,
                users_id: String,
                user_purchase_request_id: String,
                approve_status: String,
                user_purchase_request_remarks: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["user_purchase_request_id"] = user_purchase_request_id
        postParameters["approve_status"] = approve_status
        postParameters["user_purchase_request_remarks"] = user_purchase_request_remarks
        return loadData(Constant.approvePendingPurchase, postParameters)
    }

    /**
     * Uses the same list fields as teamQualifiedMldList, plus user_type. Its position in the
     * encoded body follows HashMap iteration, not the order of these assignments.
     */
    fun pendingForApproval(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int,user_type:String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        postParameters["user_type"] = user_type
        return loadData(Constant.pendingForApprovalPurchase, postParameters)
    }

    fun approvalStatusLifting(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int,approval_status_lifting:String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        // The approval_status_lifting argument travels under the shorter key ars_status.
        postParameters["ars_status"] = approval_status_lifting
        return loadData(Constant.approvalStatusLifting, postParameters)
    }
    /**
     * Posts the standard five list fields to the viewClaim endpoint with no extra filter.
     */
    fun viewClaim(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        return loadData(Constant.viewClaim, postParameters)
    }
    fun myDealerList(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int,year:String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        // year is already a String, so the empty-string prefix leaves it unchanged. It is sent
        // under the key year_status.
        postParameters["year_status"] = ""+year
        return loadData(Constant.myDealerList, postParameters)
    }
    /**
     * This single-record lookup has no keyword or start value. It posts the session fields,
     * users_id and year_status to getUserPurchaseDetail.
     */
    fun myDealerDetails(user_security_hash: String, user_login_salt: String, users_id: String, year_status: String): String
    {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["year_status"] = year_status
        return loadData(Constant.getUserPurchaseDetail, postParameters)
    }
    /**
     * Sends the same five-field list request as viewClaim, aimed at the myRetailer endpoint.
     */
    fun myRetailer(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        return loadData(Constant.myRetailer, postParameters)
    }
    /**
     * This list call has no search keyword. Only the session fields, users_id and the decimal text
     * of start reach the server.
     */
    fun mldQualifiedList(user_security_hash: String, user_login_salt: String, users_id: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["start"] = "" + start
        return loadData(Constant.getUploadedWinnerContractorList, postParameters)
    }
    /**
     * Has the same four-field shape as mldQualifiedList, but posts to the getGiftAcknowldgeList
     * endpoint.
     */
    fun acknowldgeList(user_security_hash: String, user_login_salt: String, users_id: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["start"] = "" + start
        return loadData(Constant.getGiftAcknowldgeList, postParameters)
    }
    /**
     * upload_file is posted as an ordinary form string, not as a multipart file part. Whatever
     * text the caller holds for it is what the server receives.
     */
    fun acknowldgeRemarks(user_security_hash: String, user_login_salt: String, users_id: String,winner_contractor_id:String,agency_approval_remarks:String,upload_file:String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["winner_contractor_id"] = winner_contractor_id
        postParameters["agency_approval_remarks"] = agency_approval_remarks
        postParameters["upload_file"] = upload_file
        return loadData(Constant.getGiftAcknowldgeRemarks, postParameters)
    }

    /**
     * Unlike commonSearch, this method takes search_type from the caller and sends it as given.
     * start goes out as the Int's decimal text.
     */
    fun mySearch(user_security_hash: String, user_login_salt: String, users_id: String, search_type: String, search_keyword: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_type"] = search_type
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        return loadData(Constant.search, postParameters)
    }

    fun myInfluencerList(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        return loadData(Constant.teamInfluencerList, postParameters)
    }

    fun mySubDealerAddedList(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        return loadData(Constant.teamSubDealerList, postParameters)
    }

    /**
     * Fetches from getSkuProducts with just the three session fields; no paging value is sent.
     */
    fun getProduct(user_security_hash: String, user_login_salt: String, users_id: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        return loadData(Constant.getSkuProducts, postParameters)
    }

    /**
     * Sends ten form fields to addPurchaseRequest. Every parameter is a non-null String, so a
     * field with nothing to report has to be passed as an empty string; it cannot be left out.
     */
    fun savePurchase(user_security_hash: String,
                     user_login_salt: String,
                     users_id: String,
                     dealer_user_id: String,
                     influencer_user_id: String,
                     skus_id: String,
                     user_purchase_request_qty: String,
                     user_purchase_request_invoice: String,
                     user_purchase_request_purchase_date: String,
                     user_purchase_request_remarks: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["dealer_user_id"] = dealer_user_id
        // Prefixing "" onto a String changes nothing, so these values go out exactly as passed. An
        // empty influencer_user_id is encoded as influencer_user_id= with no value after the sign.
        postParameters["influencer_user_id"] = "" + influencer_user_id
        postParameters["skus_id"] = skus_id
        postParameters["user_purchase_request_qty"] = "" + user_purchase_request_qty
        postParameters["user_purchase_request_invoice"] = user_purchase_request_invoice
        postParameters["user_purchase_request_purchase_date"] = "" + user_purchase_request_purchase_date
        postParameters["user_purchase_request_remarks"] = user_purchase_request_remarks

        return loadData(Constant.addPurchaseRequest, postParameters)
    }

    /**
     * Posts the three session fields to accruedHistory with no keyword or paging value.
     */
    fun accruedHistory(user_security_hash: String, user_login_salt: String, users_id: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        return loadData(Constant.accruedHistory, postParameters)
    }

    /**
     * Takes the same three fields as accruedHistory and purchaseHistory. Only the endpoint,
     * contractorPurchaseSummary, differs.
     */
    fun purchaseHistoryContractorSubDealer(user_security_hash: String, user_login_salt: String, users_id: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        return loadData(Constant.contractorPurchaseSummary, postParameters)
    }

    fun purchaseHistory(user_security_hash: String, user_login_salt: String, users_id: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        return loadData(Constant.purchaseHistory, postParameters)
    }

    /**
     * This is the only method in the class with nullable parameters. They are checked one by one
     * below before anything is sent.
     */
    fun mySubDealer(user_security_hash: String?, user_login_salt: String?, users_id: String?, search_keyword: String?, start: Int?): String {
        val postParameters = HashMap<String, String>()
        // Each !! throws NullPointerException on a null argument, before any map entry reaches the
        // network. A null hash, salt, id or keyword therefore fails in this method rather than on
        // the server.
        postParameters["user_security_hash"] = user_security_hash!!
        postParameters["user_login_salt"] = user_login_salt!!
        postParameters["users_id"] = users_id!!
        postParameters["search_keyword"] = search_keyword!!
        // start is not asserted. toString on a null Int? gives the text "null", while 5 gives "5".
        postParameters["start"] = start.toString()
        return loadData(Constant.teamDealerList, postParameters)
    }

    /**
     * Reads from getCheckInHistory with the three session fields and no paging value.
     */
    fun checkinHistory(user_security_hash: String, user_login_salt: String, users_id: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        return loadData(Constant.getCheckInHistory, postParameters)
    }

    /**
     * teamSubDealerDealerListForSegment here and teamSubDealerDealerList in the next method take
     * the identical five list fields. Only the endpoint URL tells the two requests apart.
     */
    fun dealerVistSubdealer(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        return loadData(Constant.teamSubDealerDealerListForSegment, postParameters)
    }

    fun mySubDealerAddedListInfluncer(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, start: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        postParameters["start"] = "" + start
        return loadData(Constant.teamSubDealerDealerList, postParameters)
    }


    /**
     * Registers a person from seven caller values. Note the renamed key on user_name below; every
     * other argument keeps its own name.
     */
    fun addInfluencer(user_security_hash: String, user_login_salt: String, users_id: String, user_type: String, user_name: String, user_mobile: String, pincodes_id: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["user_type"] = user_type
        // The user_name argument is sent under the key user_full_name.
        postParameters["user_full_name"] = user_name
        postParameters["user_mobile"] = user_mobile
        postParameters["pincodes_id"] = pincodes_id
        return loadData(Constant.addInfluencer, postParameters)
    }

    /**
     * Posts a status decision with remarks for one user_purchase_qualify_id to
     * remarksCmoQualified_mld. The status is a free String, not an enum.
     */
    fun remarkRequestCmo(user_security_hash: String, user_login_salt: String, users_id: String, user_purchase_qualify_id: String, cmo_remarks: String, cmo_request_status: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["user_purchase_qualify_id"] = user_purchase_qualify_id
        postParameters["cmo_remarks"] = cmo_remarks
        postParameters["cmo_request_status"] = cmo_request_status
        return loadData(Constant.remarksCmoQualified_mld, postParameters)
    }

    /**
     * user_purchase_request_ids is one String sent as is. The method does no joining or splitting,
     * so the caller decides its whole format.
     */
    fun remarkRequestAo(user_security_hash: String, user_login_salt: String, users_id: String, user_purchase_request_ids: String, ao_remarks: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["user_purchase_request_ids"] = user_purchase_request_ids
        postParameters["ao_remarks"] = ao_remarks
        return loadData(Constant.remarksAoQualified_mld, postParameters)
    }

    fun registerInfluencer(user_security_hash: String, user_login_salt: String, users_id: String, user_types_id: String,
                           language_id: String, connection_types_id: String, operators_id: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        // user_type is always the literal "9" here. The caller's user_types_id is still sent under
        // its own key, so the server receives both values side by side.
        postParameters["user_type"] = "9"
        postParameters["user_types_id"] = user_types_id
        // The language_id argument is sent under the plural key languages_id.
        postParameters["languages_id"] = language_id
        postParameters["connection_types_id"] = connection_types_id
        postParameters["operators_id"] = operators_id
        return loadData(Constant.registerInfluencer, postParameters)
    }


    /**
     * Posts twenty caller fields plus a fixed device_type to addInfluencerDetail. Many String
     * parameters sit next to each other, such as the three address lines and the front and back id
     * proofs. A swapped pair still compiles and is sent without complaint.
     */
    fun registerInfluncerDealerSubDealer(user_security_hash: String, user_login_salt: String, users_id: String,
                                         firm_name: String, fname: String, languages_id: String, user_address_city_full: String,
                                         national_pincodes_id: String, dealers_id: String, user_mobile: String, front_id_proof: String,
                                         back_id_proof: String, vayam_id: String, preffered_brandStr: String, liftingStr: String,
                                         potentialsStr: String,user_address_line1:String,user_address_line2:String,user_address_line3:String,user_address_landmark:String,verification_mode:String
                                         ): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["firm_name"] = firm_name
        postParameters["fname"] = fname
        postParameters["languages_id"] = languages_id
        postParameters["user_address_city_full"] = user_address_city_full
        postParameters["national_pincodes_id"] = national_pincodes_id
        postParameters["dealers_id"] = dealers_id
        postParameters["user_mobile"] = user_mobile
        postParameters["front_id_proof"] = front_id_proof
        postParameters["back_id_proof"] = back_id_proof
        // device_type is hard-coded to "1", as it is in registerSubDealer. Callers of either
        // method cannot send another value.
        postParameters["device_type"] = "1"
        postParameters["vayam_id"] = vayam_id
        postParameters["preffered_brandStr"] = preffered_brandStr
        postParameters["liftingStr"] = liftingStr
        postParameters["potentialsStr"] = potentialsStr
        postParameters["user_address_line1"] = user_address_line1
        postParameters["user_address_line2"] = user_address_line2
        postParameters["user_address_line3"] = user_address_line3
        postParameters["user_address_landmark"] = user_address_landmark
        postParameters["verification_mode"] = verification_mode
        return loadData(Constant.addInfluencerDetail, postParameters)
    }

    /**
     * Follows the same pattern as registerInfluncerDealerSubDealer, but posts to
     * addSubDealerDetail. It carries email, SAP code, brand and business fields in place of the
     * id-proof, vayam_id and lifting fields.
     */
    fun registerSubDealer(user_security_hash: String, user_login_salt: String, users_id: String, firm_name: String,
                          fname: String, languages_id: String, email1: String, user_address_line1: String, user_address_line2: String,
                          user_address_line3: String, user_address_landmark: String, user_address_city_full: String, national_pincodes_id: String,
                          dealers_id: String, user_mobile: String, potential: String, sap_code: String, other_brands: String,
                          dealership_brand: String, other_business: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["firm_name"] = firm_name
        postParameters["fname"] = fname
        postParameters["languages_id"] = languages_id
        postParameters["email1"] = email1
        postParameters["user_address_line1"] = user_address_line1
        postParameters["user_address_line2"] = user_address_line2
        postParameters["user_address_line3"] = user_address_line3
        postParameters["user_address_landmark"] = user_address_landmark
        postParameters["user_address_city_full"] = user_address_city_full
        postParameters["national_pincodes_id"] = national_pincodes_id
        postParameters["dealers_id"] = dealers_id
        postParameters["user_mobile"] = user_mobile
        postParameters["device_type"] = "1"
        postParameters["potential"] = potential
        postParameters["sap_code"] = sap_code
        postParameters["other_brands"] = other_brands
        postParameters["dealership_brand"] = dealership_brand
        postParameters["other_business"] = other_business
        return loadData(Constant.addSubDealerDetail, postParameters)
    }

    fun updateGeoTag(user_security_hash: String,
                     user_login_salt: String,
                     users_id: String,
                     latitude: String,
                     longitude: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        // Latitude and longitude arrive as Strings and are sent exactly as the caller formatted
        // them. No numeric parsing or range check happens here.
        postParameters["user_latitude"] = latitude
        postParameters["user_longitude"] = longitude
        return loadData(Constant.assignGeoTag, postParameters)
    }

    /**
     * Updates contact details for users_id through the updateRetailer endpoint. The
     * retailer_-prefixed parameters are renamed in the body.
     */
    fun updateDealer(user_security_hash: String, user_login_salt: String, users_id: String, retailer_landline: String, retailer_email: String, retailer_address: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        // The retailer_ arguments map to the plain user_landline, user_email and
        // user_address_line1 keys. retailer_address fills only the first address line.
        postParameters["user_landline"] = retailer_landline
        postParameters["user_email"] = retailer_email
        postParameters["user_address_line1"] = retailer_address
        return loadData(Constant.updateRetailer, postParameters)
    }

    /**
     * Posts dealers_id and remarks for users_id to the ctsMapUserrr endpoint.
     */
    fun ctsMapUser(user_security_hash: String, user_login_salt: String, users_id: String,dealers_id:String,remarks:String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["remarks"] = remarks
        postParameters["dealers_id"] = dealers_id
        return loadData(Constant.ctsMapUserrr, postParameters)
    }

    /**
     * Sends nineteen fields to editTeamInfluencer. rename_filename and rename_filename1 are sent
     * as form text, not uploaded files. Although they are added near the end, their place in the
     * body follows HashMap iteration.
     */
    fun ctsEditUser(user_security_hash: String, user_login_salt: String, users_id: String,firm_name:String,
                    fname:String, category_id:String, user_address_city:String,national_pincodes_id:String,
                    languages_id:String,rename_filename:String,rename_filename1:String
                    ,total_potentials:String,monthly_lifting:String,vayam_status:String,user_address_line1:String,user_address_line2:String,user_address_line3:String,user_address_landmark:String,verification_mode:String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["firm_name"] = firm_name
        postParameters["fname"] = fname
        postParameters["category_id"] = category_id
        postParameters["user_address_city"] = user_address_city
        postParameters["national_pincodes_id"] = national_pincodes_id
        postParameters["languages_id"] = languages_id
        postParameters["total_potentials"] = total_potentials
        postParameters["monthly_lifting"] = monthly_lifting
        postParameters["vayam_status"] = vayam_status
        postParameters["user_address_line1"] = user_address_line1
        postParameters["user_address_line2"] = user_address_line2
        postParameters["user_address_line3"] = user_address_line3
        postParameters["user_address_landmark"] = user_address_landmark
        postParameters["rename_filename"] = rename_filename
        postParameters["rename_filename1"] = rename_filename1
        postParameters["verification_mode"] = verification_mode
        return loadData(Constant.editTeamInfluencer, postParameters)
    }

    fun commonSearch(user_security_hash: String, user_login_salt: String, users_id: String, search_keyword: String, search_type: Int): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["users_id"] = users_id
        postParameters["search_keyword"] = search_keyword
        // search_type in the body is always the literal "1", whatever the caller passes.
        postParameters["search_type"] = "1"
        postParameters["start"] = search_type.toString()
        return loadData(Constant.myInfluencer, postParameters)
    }

/**
 * The odd indentation does not move it out of the class; it is still a member of ServerAgent. The
 * user_id argument is sent under users_id, and total_potentials_in_beg is passed through to
 * getCategoryDetails.
 */
fun get_category_details(user_security_hash: String,
                         user_login_salt: String,
                         user_id: String,
                         total_potentials_in_beg: String): String {
    val postParameters = HashMap<String, String>()
    postParameters["user_security_hash"] = user_security_hash
    postParameters["user_login_salt"] = user_login_salt
    postParameters["users_id"] = user_id
    postParameters["total_potentials_in_beg"] = total_potentials_in_beg
    return loadData(Constant.getCategoryDetails, postParameters)
}


    /**
     * Sends the pincode under user_pincode with the session pair, but with no users_id.
     */
    fun getStateByPincode(user_security_hash: String, user_login_salt: String,
                          user_pincode: String): String {
        val postParameters = HashMap<String, String>()
        postParameters["user_security_hash"] = user_security_hash
        postParameters["user_login_salt"] = user_login_salt
        postParameters["user_pincode"] = user_pincode
        return loadData(Constant.stateByPincode, postParameters)
    }


    /**
     * Builds the request but does not send it. It returns the filled map, which the caller may
     * pass to loadData with an endpoint of its choice. retailer_id is stored under user_id, and
     * the four value fields and remarks keep their names.
     */
    fun dealer_info(user_security_hash: String
                    , user_login_salt: String
                    , retailer_id: String,
                    gp_value: String,
                    tp_value: String,
                    share_value: String,
                    np_value: String,
                    remarks: String
    ): HashMap<String, String> {
        val postParameters = HashMap<String, String>()
        try {
            postParameters["user_security_hash"] = user_security_hash
            postParameters["user_login_salt"] = user_login_salt
            postParameters["user_id"] = retailer_id
            postParameters["gp_value"] = gp_value
            postParameters["tp_value"] = tp_value
            postParameters["share_value"] = share_value
            postParameters["np_value"] = np_value
            postParameters["remarks"] = remarks
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return postParameters
    }

    /**
     * Builds, without sending, the map for a visit check-in. retailer_id is stored as se_id and
     * beat_plan_id as user_visit_id, while the coordinates keep their own names.
     */
    fun checkIn(user_security_hash: String
                , user_id: String
                , retailer_id: String,
                beat_plan_id: String,
                check_in_latitude: String,
                check_in_longitude: String
    ): HashMap<String, String> {
        val postParameters = HashMap<String, String>()
        try {
            postParameters["user_security_hash"] = user_security_hash
            postParameters["user_login_salt"] = user_id
            postParameters["se_id"] = retailer_id
            postParameters["user_visit_id"] = beat_plan_id
            postParameters["check_in_latitude"] = check_in_latitude
            postParameters["check_in_longitude"] = check_in_longitude
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return postParameters
    }

    /**
     * Builds the check-out map and returns it unsent. It uses the same se_id and user_visit_id
     * keys as checkIn, adds check_out_remark, and stores beat_plan_purpose_id under
     * visit_purpose_id.
     */
    fun checkOut(user_security_hash: String
                 , user_login_salt: String
                 , retailer_id: String,
                 beat_plan_id: String,
                 check_out_remark: String,
                 beat_plan_purpose_id: String
    ): HashMap<String, String> {
        val postParameters = HashMap<String, String>()
        try {
            postParameters["user_security_hash"] = user_security_hash
            postParameters["user_login_salt"] = user_login_salt
            postParameters["se_id"] = retailer_id
            postParameters["user_visit_id"] = beat_plan_id
            postParameters["check_out_remark"] = check_out_remark
            postParameters["visit_purpose_id"] = beat_plan_purpose_id
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return postParameters
    }

    /**
     * Unlike checkIn and checkOut, this builder keeps retailer_id and beat_plan_id under their own
     * names. Its parameters take longitude before latitude, so callers must pass them in that
     * order.
     */
    fun beatAddGeoTag(user_security_hash: String, user_login_salt: String, retailer_id: String, user_geo_location_longitude: String, user_geo_location_latitude: String, beat_plan_id: String): HashMap<String, String> {
        val postParameters = HashMap<String, String>()
        try {
            postParameters["user_security_hash"] = user_security_hash
            postParameters["user_login_salt"] = user_login_salt
            postParameters["retailer_id"] = retailer_id
            postParameters["user_geo_location_longitude"] = user_geo_location_longitude
            postParameters["user_geo_location_latitude"] = user_geo_location_latitude
            postParameters["beat_plan_id"] = beat_plan_id
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return postParameters
    }

    /**
     * retailer_id is stored under "se_id". The address, email, mobile, name and OTP fields keep
     * their parameter names as keys.
     */
    fun updateDealerGeoTag(user_security_hash: String
                          , user_login_salt: String
                          , retailer_id: String,
                          user_address_line1: String,
                          user_address_line2: String,
                          user_email: String,
                          user_email_secondary: String,
                          user_mobile: String,
                          user_mobile_secondary: String,
                          user_name: String,
                          user_firm_name: String,
                          sms_type: String,
                          user_otp: String
    ): HashMap<String, String> {
        // Each call creates a fresh map, and the returned map belongs to the caller. The caller
        // may add fields before handing it to a sender.
        val postParameters = HashMap<String, String>()
        try {
            postParameters["user_security_hash"] = user_security_hash
            postParameters["user_login_salt"] = user_login_salt
            postParameters["se_id"] = retailer_id
            postParameters["user_address_line1"] = user_address_line1
            postParameters["user_address_line2"] = user_address_line2
            postParameters["user_email"] = user_email
            postParameters["user_email_secondary"] = user_email_secondary
            postParameters["user_mobile"] = user_mobile
            postParameters["user_mobile_secondary"] = user_mobile_secondary
            postParameters["user_name"] = user_name
            postParameters["user_firm_name"] = user_firm_name
            postParameters["sms_type"] = sms_type
            postParameters["user_otp"] = user_otp

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return postParameters
    }

    /**
     * Sends post_data as a URL-encoded POST body to apiUrl and blocks until the whole response has
     * been read. An HTTP 200 returns the body text. Any other status returns "<code> <message>.",
     * for example "404 Not Found.". A malformed URL or an I/O failure returns an empty string, so
     * callers never get null from here.
     */
    public fun loadData(apiUrl: String, post_data: HashMap<String, String>): String {

        // Starts empty, so a MalformedURLException, which is only logged, leaves the empty string
        // as the result.
        var response = ""
        try {
            // Nullable because getPostDataString declares String? as its return type. The body is
            // encoded before any connection is opened.
            var post_data_string: String? = null
            try {
                post_data_string = getPostDataString(post_data)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: Exception) {

            }

            // URL parsing throws MalformedURLException for an unparseable apiUrl, and the outer
            // catch handles it. No connection exists yet at that point.
            val url = URL(apiUrl)
            // The cast requires an http or https URL. openConnection does not contact the server
            // yet, so the request settings below can still be changed.
            val conn:HttpURLConnection = url.openConnection() as HttpURLConnection
            conn.setRequestMethod("POST")
            // setDoOutput(true) is what allows getOutputStream to be called for the request body.
            // setDoInput(true) keeps the response readable.
            conn.setDoOutput(true)
            conn.setDoInput(true)
            // getOutputStream connects and commits the request line and headers. Any request
            // setting has to be made before this call.
            val os = conn.getOutputStream()
            val writer = BufferedWriter(
                    OutputStreamWriter(os, "UTF-8"))
            writer.write(post_data_string!!)

            // Flushing and closing the writer pushes the buffered body onto the stream. This has
            // to happen before the response code is requested, which finishes the request.
            writer.flush()
            writer.close()
            os.close()
            // getResponseCode sends whatever remains of the request and blocks until the status
            // line arrives. Connect and read failures surface here as IOException.
            val responseCode = conn.getResponseCode()
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = conn.getInputStream()
                val bufferedReader = BufferedReader(
                        InputStreamReader(
                                inputStream, "UTF-8"))
                // readText drains the whole body into memory at once. A large reply is held
                // entirely as one String.
                response = bufferedReader.readText()

                bufferedReader.close()

                inputStream.close()
                conn.disconnect()
            } else {
                // Any status other than 200, including other 2xx codes such as 201, becomes text
                // like "500 Internal Server Error.". Callers receive it as the response string and
                // must tell it apart from a normal body themselves.
                response = "" + responseCode + " " + conn.getResponseMessage() + "."
                conn.disconnect()
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            // Any I/O failure, such as no network or a read error, sets the result to the empty
            // string. That is what the caller receives in place of a body.
            response = ""
        }

        return response
    }

    // Builds the URL-encoded form body from the parameter map
    @Throws(UnsupportedEncodingException::class)
    private fun getPostDataString(params: HashMap<String, String>): String? {
        // Joins the entries as key=value pairs separated by &. Each key and each value is passed
        // through URLEncoder with UTF-8.
        val result = StringBuilder()
        var isFirst = true
        // HashMap iteration order is unspecified, so field order in the body does not follow the
        // order in which the callers inserted them.
        for (entry in params.entries) {

            // The first pair gets no leading &. For example, {"search_keyword" -> "a b&c"} encodes
            // as search_keyword=a+b%26c, and each later entry appends "&key=value".
            if (isFirst) {
                result.append(
                        URLEncoder.encode(entry.key, "UTF-8") + "=" + URLEncoder.encode(entry.value, "UTF-8"))
                isFirst = false
                continue
            } else {
                result.append(
                        "&" + URLEncoder.encode(entry.key, "UTF-8") + "="
                                + URLEncoder.encode(entry.value, "UTF-8"))
            }

        }
        // An empty map yields an empty string, which loadData still posts as an empty body.
        return result.toString()
    }

}
