/*
 * Wraps one nullable, mutable message; as a data class, equality compares only that message.
 */
package zalsano.com.mvp.network.model

data class MessageEvent(var message: String?)
