/*
 * Carries one communication type's fields as nullable strings that default to empty text.
 */
package zalsano.com.mvp.network.model

class MainCommunication{
    var communication_type_id: String? = ""
    var communication_type_for: String? = ""
    var communication_type_name: String? = ""
    var communication_type_slug: String? = ""
    var communication_type_status: String? = ""
    var communication_type_created: String? = ""
    var communication_type_modified: String? = ""
    /**
     * The count is kept as text, so callers must parse it before doing arithmetic.
     */
    var communications_count: String? = ""
    var header_text: String? = ""
}
