/*
 * Holds one catalogue entry as mutable nullable strings that start as empty text. Any field may
 * still be set to null, so readers must handle null.
 */
package zalsano.com.mvp.ui.catalogue

class Catalogue {
    var product_id: String? = ""
    var product_name: String? = ""
    var product_slug: String? = ""
    var product_description: String? = ""
    var product_alias: String? = ""
    var product_image: String? = ""
    var sub_categories_id: String? = ""
    var product_status: String? = ""

    /**
     * These are sub-category and category fields carried with the product. Of this group, the
     * shown adapters read only product_category_name.
     */
    var product_sub_category_id: String? = ""
    var product_sub_category_name: String? = ""
    var product_categories_id: String? = ""
    var product_sub_category_status: String? = ""
    var product_category_id: String? = ""
    var product_category_for: String? = ""
    var product_category_name: String? = ""
    var product_category_slug: String? = ""
    var product_category_status: String? = ""
    var product_pdf_url: String? = ""
}
