/*
 * Holds one subject's id, name and point value as nullable strings.
 */
package zalsano.com.mvp.network.model

class Subject {


    var subject_id: String? = null
    var subject_name: String? = null
    var point: String? = null
}
