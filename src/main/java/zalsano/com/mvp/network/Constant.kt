/*
 * Holds the app's server addresses and a few shared values in one process-wide singleton.
 * website_url comes from a JVM system property or a default. mainUrl appends "/api/" to it, each
 * API endpoint appends a path to mainUrl, and the page links append a path to website_url. Every
 * address is a plain var computed once when the object initializes, so reassigning website_url or
 * mainUrl afterwards leaves all derived addresses unchanged. The object also carries mutable
 * values (a name, an id list, a salt, a flag and four lookup lists) that any caller can read or
 * overwrite.
 */
package zalsano.com.mvp.network

import zalsano.com.mvp.network.model.Banks
import zalsano.com.mvp.network.model.SiteTypeList
import zalsano.com.mvp.network.model.TeamTypeList
import zalsano.com.mvp.network.model.UserCategory

/**
 * The object initializes on first access and runs its property initializers in declaration order,
 * reading each field declared above it. The system property must therefore be set before anything
 * touches Constant, and website_url and mainUrl must stay ahead of the fields built from them.
 */
object Constant {
    /**
     * The JVM system property zalsano.website_url, when set, points the app at another server
     * (the tests and the README start use it for the backend stand-in).
     */
    var website_url: String = System.getProperty("zalsano.website_url") ?: "https://www.rewards-portal.example"
    var mainUrl: String = website_url + "/api/"
    var registration: String = "${mainUrl}registration"
    var login: String = "${mainUrl}login"
    var pincodeDetails: String = "${mainUrl}pincode_details"
    var dashboard: String = "${mainUrl}dashboard"
    /**
     * Same endpoint as redemption below; the two are independent vars, so changing one does not
     * change the other.
     */
    var giftList: String = "${mainUrl}redemption"
    var setTarget: String = "${mainUrl}set_target"
    var addRedemption: String = "${mainUrl}add_redemption"
    var commuication: String = "${mainUrl}communication"
    var communicationDetail: String = "${mainUrl}communication_detail"
    /**
     * Resolves to the same path as productByCategory.
     */
    var brochureSubCategoryDetail: String = "${mainUrl}product_by_category"
    var addTeam: String = "${mainUrl}add_team"
    var addSite: String = "${mainUrl}add_site"
    var sites: String = "${mainUrl}sites"
    var team: String = "${mainUrl}team"
    var myAccount: String = "${mainUrl}account"
    var offers: String = "${mainUrl}offers"
    var catalogue: String = "${mainUrl}products"
    var covidInsuranceUser: String = "${mainUrl}covid_insurance_user"
    var covid_insurance_download: String = "${mainUrl}covid_insurance_download"
    var AddTeamInfluencer: String = "${mainUrl}add_team_influencer"
    var productByCategory: String = "${mainUrl}product_by_category"
    var TeamApprovalPendingRegistration: String =
        "${mainUrl}team_approval_pending_registration"
    /**
     * MyAaccount resolves to my_account, while myAccount above resolves to account, so they are
     * distinct endpoints despite the similar names.
     */
    var MyAaccount: String = "${mainUrl}my_account"
    var UserTransactions: String = "${mainUrl}user_transactions"
    var UserTransactionsDetails: String = "${mainUrl}user_transaction_detail"
    var UserRedemptionDetail: String = "${mainUrl}user_redemption_detail"
    var AddCoupon: String = "${mainUrl}add_coupon"
    var GetListOfRetailerInfluencer: String = "${mainUrl}get_list_of_retailer_influencer"
    var GetListOfTeamRetailer: String = "${mainUrl}get_list_of_team_retailer"
    var AddRetailerInfluencer: String = "${mainUrl}add_retailer_influencer"
    var AddAlbum: String = "${mainUrl}add_shop_image"
    var UpdateTeamApprovalPendingRegistration: String =
        "${mainUrl}update_team_approval_pending_registration"
    var GetProductDetail: String = "${mainUrl}get_product_detail/"
    var termConditions: String = "$website_url/pages/term_and_condition/"
    var myProgram: String = "$website_url/pages/program/"
    var OrderProduct: String = "$website_url/pages/order_product/"
    var FAQ: String = "$website_url/pages/team_faq/"
    var GetMechanicRetailer: String = "${mainUrl}get_mechanic_retailer"
    var updateBankDetail: String = "${mainUrl}update_bank_detail"
    var verifyOtp: String = "${mainUrl}verify_otp"
    var addSubDealerSms: String = "${mainUrl}add_sub_dealer_sms"
    var support: String = "${mainUrl}support"
    var profilePicUpload: String = "${mainUrl}profile_image"
    var updateProfile: String = "${mainUrl}update_profile"
    var stateByPincode: String = "${mainUrl}get_state_by_pincode"
    var getPincodeDetail: String = "${mainUrl}get_pincode_detail"
    var RedemTransactionsHistory: String = "${mainUrl}redemption_history"
    /**
     * myInfluencer and myRetailer point to the same path.
     */
    var myInfluencer: String = "${mainUrl}dealer_list"
    var myRetailer: String = "${mainUrl}dealer_list"
    var addInfluencer: String = "${mainUrl}user_basic"
    var registerInfluencer: String = "${mainUrl}user_detail"
    var assignGeoTag: String = "${mainUrl}geo_tag"
    var updateRetailer: String = "${mainUrl}update_profile_geo_tag"
    var AddNewUserRegistration: String = "${mainUrl}add_new_user_registration"
    var myDealerList: String = "${mainUrl}my_dealer_list"
    var getUserPurchaseDetail: String = "${mainUrl}get_user_purchase_detail"
    var teamQualifiedMldList: String = "${mainUrl}team_qualified_mld_list"
    var approvalStatusLifting: String = "${mainUrl}approval_status_lifting"
    var viewClaim: String = "${mainUrl}view_claim"
    var approvePendingPurchase: String = "${mainUrl}approve_pending_purchase"
    var getCategoryDetails: String = "${mainUrl}get_category_details"
    var pendingForApprovalPurchase: String = "${mainUrl}pending_for_approval_purchase"
    /**
     * The paths do not match the field names: ctsApprove resolves to change_registration_status,
     * and ctsMapUserrr below resolves to edit_contractor_mapped_dealer.
     */
    var ctsApprove: String = "${mainUrl}change_registration_status"
    var editTeamInfluencer: String = "${mainUrl}edit_team_influencer"
    var ctsMapUserrr: String = "${mainUrl}edit_contractor_mapped_dealer"
    var remarksAoQualified_mld: String = "${mainUrl}remarks_ao_qualified_mld"
    var remarksCmoQualified_mld: String = "${mainUrl}remarks_cmo_qualified_mld"
    /**
     * name is not an address. It starts empty and holds whatever value was last assigned anywhere
     * in the process.
     */
    var name: String = ""
    var contractorPurchaseSummary: String = "${mainUrl}contractor_purchase_summary"
    var accruedHistory: String = "${mainUrl}accrued_history"
    var purchaseHistory: String = "${mainUrl}purchase_history"
    var teamDealerList: String = "${mainUrl}team_dealer_list"
    var teamSubDealerList: String = "${mainUrl}team_sub_dealer_list"
    var addSubDealerDetail: String = "${mainUrl}add_sub_dealer_detail"
    var addInfluencerDetail: String = "${mainUrl}add_influencer_detail"
    var addPurchaseRequest: String = "${mainUrl}add_purchase_request"
    var getSkuProducts: String = "${mainUrl}get_sku_products"
    var teamInfluencerList: String = "${mainUrl}team_influencer_list"
    var search: String = "${mainUrl}search"
    var getUploadedWinnerContractorList: String =
        "${mainUrl}get_uploaded_winner_contractor_list"
    var getGiftAcknowldgeList: String = "${mainUrl}get_gift_acknowldge_list"
    var getGiftAcknowldgeRemarks: String = "${mainUrl}agency_approval_remarks"
    var teamSubDealerDealerList: String = "${mainUrl}team_sub_dealer_dealer_list"
    /**
     * myIds starts as an empty list. Because it is a var holding a mutable list, callers can add
     * to it in place or replace it, and every reader sees either change.
     */
    var myIds: ArrayList<String> = ArrayList()
    var getCheckInHistory: String = "${mainUrl}get_check_in_history"
    var teamSubDealerDealerListForSegment: String =
        "${mainUrl}team_sub_dealer_dealer_list_for_segment"
    /**
     * pincode resolves to get_district_state_by_pincode, which is a different path from
     * stateByPincode, getPincodeDetail and pincodeDetails above.
     */
    var pincode: String = "${mainUrl}get_district_state_by_pincode"
    var userLoginSalt = ""
    var giftRedemptionSms: String = "${mainUrl}gift_redemption_sms"
    var redemption: String = "${mainUrl}redemption"
    var getProfile: String = "${mainUrl}profile"
    var bolTrue = true
    /**
     * These four lookup lists start empty, so readers see no entries until some code fills or
     * replaces them.
     */
    var userCategoryList = ArrayList<UserCategory>()
    var siteTypeList = ArrayList<SiteTypeList>()
    var teamTypeList = ArrayList<TeamTypeList>()
    var bankList = ArrayList<Banks>()

    /**
     * Both terms links are not built from website_url, so changing the server base does not affect
     * them. They start empty and hold only what is later assigned.
     */
    var covid_insurance_terms_link: String = ""
    var covid_insurance_terms_link_thanks: String = ""
}
