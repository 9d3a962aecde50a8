/*
 * Holds one product entry; SubCategoryAdapter shows only product_name.
 */
package zalsano.com.mvp.ui.communication.video

class SubCategory {
    var product_id: String? = ""
    var product_name: String? = ""
}
