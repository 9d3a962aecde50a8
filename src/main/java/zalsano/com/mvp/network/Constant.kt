package zalsano.com.mvp.network

import zalsano.com.mvp.network.model.Banks
import zalsano.com.mvp.network.model.SiteTypeList
import zalsano.com.mvp.network.model.TeamTypeList
import zalsano.com.mvp.network.model.UserCategory

object Constant {
    var website_url: String = "https://www.rewards-portal.example"
    /**
     * Properties initialize in declaration order, so every URL must stay below the base it builds
     * on. Each value is computed once, on first access to this object; reassigning website_url
     * afterwards leaves mainUrl and all derived URLs unchanged.
     */
    var mainUrl: String = website_url + "/api/"
    /**
     * mainUrl already ends with "/", so endpoint names are appended without a separator, e.g.
     * mainUrl + "registration" gives ".../api/registration".
     */
    var Registration: String = "${mainUrl}registration"
    var Login: String = "${mainUrl}login"
    var PincodeDetails: String = "${mainUrl}pincode_details"
    var Dashboard: String = "${mainUrl}dashboard"
    /**
     * Same endpoint as Redemption below; the two are independent vars, so changing one does not
     * change the other.
     */
    var GiftList: String = "${mainUrl}redemption"
    var SetTarget: String = "${mainUrl}set_target"
    var AddRedemption: String = "${mainUrl}add_redemption"
    var Commuication: String = "${mainUrl}communication"
    var CommunicationDetail: String = "${mainUrl}communication_detail"
    /**
     * Resolves to the same path as ProductByCategory.
     */
    var BrochureSubCategoryDetail: String = "${mainUrl}product_by_category"
    var AddTeam: String = "${mainUrl}add_team"
    var AddSite: String = "${mainUrl}add_site"
    var Sites: String = "${mainUrl}sites"
    var Team: String = "${mainUrl}team"
    var MyAccount: String = "${mainUrl}account"
    var Offers: String = "${mainUrl}offers"
    var Catalogue: String = "${mainUrl}products"
    var CovidInsuranceUser: String = "${mainUrl}covid_insurance_user"
    var covid_insurance_download: String = "${mainUrl}covid_insurance_download"
    var AddTeamInfluencer: String = "${mainUrl}add_team_influencer"
    var ProductByCategory: String = "${mainUrl}product_by_category"
    var TeamApprovalPendingRegistration: String =
        "${mainUrl}team_approval_pending_registration"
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
    /**
     * Unlike the other API endpoints, this one ends with "/".
     */
    var GetProductDetail: String = "${mainUrl}get_product_detail/"
    /**
     * Built on website_url rather than mainUrl, so these page addresses sit outside the "/api/"
     * prefix.
     */
    var TermConditions: String = "$website_url/pages/term_and_condition/"
    var MyProgram: String = "$website_url/pages/program/"
    var OrderProduct: String = "$website_url/pages/order_product/"
    var FAQ: String = "$website_url/pages/team_faq/"
    var GetMechanicRetailer: String = "${mainUrl}get_mechanic_retailer"
    var UpdateBankDetail: String = "${mainUrl}update_bank_detail"
    var VerifyOtp: String = "${mainUrl}verify_otp"
    var AddSubDealerSms: String = "${mainUrl}add_sub_dealer_sms"
    var Support: String = "${mainUrl}support"
    var ProfilePicUpload: String = "${mainUrl}profile_image"
    var UpdateProfile: String = "${mainUrl}update_profile"
    var StateByPincode: String = "${mainUrl}get_state_by_pincode"
    var GetPincodeDetail: String = "${mainUrl}get_pincode_detail"
    var RedemTransactionsHistory: String = "${mainUrl}redemption_history"
    /**
     * MyInfluencer and MyRetailer point to the same path.
     */
    var MyInfluencer: String = "${mainUrl}dealer_list"
    var MyRetailer: String = "${mainUrl}dealer_list"
    var AddInfluencer: String = "${mainUrl}user_basic"
    var RegisterInfluencer: String = "${mainUrl}user_detail"
    var AssignGeoTag: String = "${mainUrl}geo_tag"
    var UpdateRetailer: String = "${mainUrl}update_profile_geo_tag"
    var AddNewUserRegistration: String = "${mainUrl}add_new_user_registration"
    var MyDealerList: String = "${mainUrl}my_dealer_list"
    var GetUserPurchaseDetail: String = "${mainUrl}get_user_purchase_detail"
    var TeamQualifiedMldList: String = "${mainUrl}team_qualified_mld_list"
    var ApprovalStatusLifting: String = "${mainUrl}approval_status_lifting"
    var ViewClaim: String = "${mainUrl}view_claim"
    var ApprovePendingPurchase: String = "${mainUrl}approve_pending_purchase"
    var getCategoryDetails: String = "${mainUrl}get_category_details"
    var PendingForApprovalPurchase: String = "${mainUrl}pending_for_approval_purchase"
    var CtsApprove: String = "${mainUrl}change_registration_status"
    var editTeamInfluencer: String = "${mainUrl}edit_team_influencer"
    var CtsMapUserrr: String = "${mainUrl}edit_contractor_mapped_dealer"
    var RemarksAoQualified_mld: String = "${mainUrl}remarks_ao_qualified_mld"
    var RemarksCmoQualified_mld: String = "${mainUrl}remarks_cmo_qualified_mld"
    var name: String = ""
    var ContractorPurchaseSummary: String = "${mainUrl}contractor_purchase_summary"
    var AccruedHistory: String = "${mainUrl}accrued_history"
    var PurchaseHistory: String = "${mainUrl}purchase_history"
    var TeamDealerList: String = "${mainUrl}team_dealer_list"
    var TeamSubDealerList: String = "${mainUrl}team_sub_dealer_list"
    var AddSubDealerDetail: String = "${mainUrl}add_sub_dealer_detail"
    var AddInfluencerDetail: String = "${mainUrl}add_influencer_detail"
    var AddPurchaseRequest: String = "${mainUrl}add_purchase_request"
    var GetSkuProducts: String = "${mainUrl}get_sku_products"
    var TeamInfluencerList: String = "${mainUrl}team_influencer_list"
    var Search: String = "${mainUrl}search"
    var GetUploadedWinnerContractorList: String =
        "${mainUrl}get_uploaded_winner_contractor_list"
    var GetGiftAcknowldgeList: String = "${mainUrl}get_gift_acknowldge_list"
    var GetGiftAcknowldgeRemarks: String = "${mainUrl}agency_approval_remarks"
    var TeamSubDealerDealerList: String = "${mainUrl}team_sub_dealer_dealer_list"
    /**
     * Kept in the singleton, so contents persist for the life of the process and start empty after
     * a restart; every caller sees the same list instance.
     */
    var myIds: ArrayList<String> = ArrayList()
    var GetCheckInHistory: String = "${mainUrl}get_check_in_history"
    var TeamSubDealerDealerListForSegment: String =
        "${mainUrl}team_sub_dealer_dealer_list_for_segment"
    var Pincode: String = "${mainUrl}get_district_state_by_pincode"
    var userLoginSalt = ""
    var GiftRedemptionSms: String = "${mainUrl}gift_redemption_sms"
    var Redemption: String = "${mainUrl}redemption"
    var getProfile: String = "${mainUrl}profile"
    var bolTrue = true
    /**
     * Shared, process-wide lists that start empty; all callers read and mutate the same instances.
     */
    var userCategoryList = ArrayList<UserCategory>()
    var siteTypeList = ArrayList<SiteTypeList>()
    var teamTypeList = ArrayList<TeamTypeList>()
    var bankList = ArrayList<Banks>()

    /**
     * Starts empty and is not derived from website_url, unlike the URLs above.
     */
    var covid_insurance_terms_link: String = ""
    var covid_insurance_terms_link_thanks: String = ""
}
