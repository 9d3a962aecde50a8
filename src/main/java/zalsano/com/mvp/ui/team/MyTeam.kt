/*
 * Holds one team member's fields for the team list, each defaulting to an empty string.
 */
package zalsano.com.mvp.ui.team

class MyTeam {

    var user_id: String = ""
    var user_created: String = ""
    var group_name: String = ""
    var user_first_name: String = ""
    var user_last_name: String = ""
    var user_mobile: String = ""
    var user_email: String = ""
    var user_firm_name: String = ""
    var user_status: String = ""
}
