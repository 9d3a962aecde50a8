package zalsano.com.mvp.ui.support

/**
 * The reply to a support message.
 */
class SupportResponse {
    var code: String? = null
    var message: String? = null
}
