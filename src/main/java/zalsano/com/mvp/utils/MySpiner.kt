package zalsano.com.mvp.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

/**
 * The Spinner the layouts use for every drop-down.
 */
class MySpiner : Spinner {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
