/*
 * Holds one gift record as nullable strings that start out empty, numeric values such as points,
 * weight and size included. GiftListAdapter reads gift_image_full, gift_name and gift_value, and
 * GiftContract.View receives lists of these records.
 */
package zalsano.com.mvp.ui.gift

class Gift {
    var gift_id: String? = ""
    var gift_categories_id: String? = ""
    var gift_types_id: String? = ""
    var gift_name: String? = ""
    var gift_short_name: String? = ""
    var gift_slug: String? = ""
    var gift_model_number: String? = ""
    var gift_value: String? = ""
    var gift_remarks: String? = ""
    var gift_description: String? = ""
    var gift_details: String? = ""
    var gift_length: String? = ""
    var gift_breadth: String? = ""
    var gift_height: String? = ""
    var gift_weight: String? = ""
    var gift_image: String? = ""
    var gift_status: String? = ""
    var gift_created: String? = ""
    var gift_modified: String? = ""
    var gift_image_full: String? = ""
    var gift_value_status: String? = ""
    var gift_actual_points: String? = ""
}
