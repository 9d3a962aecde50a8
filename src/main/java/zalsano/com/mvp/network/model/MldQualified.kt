/*
 * Describes one uploaded file with its success and failure counts, target month and winner type,
 * and is Serializable so it can be passed as a whole.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class MldQualified : Serializable {
    /**
     * Each field is lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var upload_file_id: String
    lateinit var upload_file_created: String
    lateinit var upload_file_original_csv: String
    lateinit var upload_file_failure_count: String
    lateinit var upload_file_success_count: String
    lateinit var upload_file_name: String
    lateinit var upload_file_for_month: String
    lateinit var winner_type: String
}
