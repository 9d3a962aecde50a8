/*
 * Holds one product category record as nullable strings, each starting empty; CategoryAdapter
 * shows only product_category_name.
 */
package zalsano.com.mvp.ui.communication.video

class Category {
    var product_category_id: String? = ""
    var product_category_for: String? = ""
    var product_category_name: String? = ""
    var product_category_slug: String? = ""
    var product_category_status: String? = ""
    var product_category_created: String? = ""
    var product_category_modified: String? = ""
}
