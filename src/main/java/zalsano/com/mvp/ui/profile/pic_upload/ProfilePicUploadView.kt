/*
 * Callbacks through which the upload presenter reports the server's message.
 */
package zalsano.com.mvp.ui.profile.pic_upload

interface ProfilePicUploadView {
    public fun  onSucess(message:String)
    public fun  onError(message:String)
}
