/*
 * Holds one offer as mutable string fields that all default to empty; the adapter shows the image,
 * start date, description and nick name, and the fragment reads the name and URL on tap.
 */
package zalsano.com.mvp.ui.offer

class Offer {
    var rrk_offer_id=""
    var rrk_offer_name="";
    var rrk_offer_nick_name="";
    var rrk_offer_from_date="";
    var rrk_offer_to_date="";
    var rrk_offer_for_existing_user="";
    var rrk_offer_thumbnail="";
    var rrk_offer_short_descriptions="";
    var rrk_offer_hide_date="";
    var rrk_offer_status="";
    var rrk_offer_created="";
    var rrk_offer_modified="";
    var rrk_offer_user_id="";
    var rrk_users_id="";
    var rrk_offers_id="";
    var rrk_offer_user_status="";
    var rrk_offer_user_created="";
    var offer_image="";
    var rrk_offer_url="";
}
