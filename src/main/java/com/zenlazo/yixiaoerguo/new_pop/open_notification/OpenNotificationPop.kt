/*
 * Shows an activity-scoped popup that asks the user to turn on notifications. The constructor sets
 * the layout, and once the popup library reports the content view created, onViewCreated styles
 * the card and button and makes this popup the click listener for both the button and the cancel
 * icon. onClick then either opens the system notification settings and closes the popup, or just
 * closes it.
 */
package com.zenlazo.yixiaoerguo.new_pop.open_notification

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.utils.IntentUtils
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

@ActivityScoped
class OpenNotificationPop @Inject constructor(@ActivityContext context: Context) : BasePopupWindow(context), View.OnClickListener {
    init {
        setContentView(R.layout.popup_open_notification)
    }
    private fun bindViews(contentView: View) {
        ViewUtils.setRoundBackground(contentView.findViewById<ConstraintLayout>(R.id.contentContainer), "#ffffff", 15f)
        val tvGoOpenNotification = contentView.findViewById<TextView>(R.id.tvGoOpenNotification)
        tvGoOpenNotification!!.text = "前往开启"
        ViewUtils.setRoundBackground(tvGoOpenNotification, "#ff7f46", 23f)
        tvGoOpenNotification.setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.cancel)!!.setOnClickListener(this)
    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindViews(contentView)
        // Taps outside the card do not close the popup, so within this class only the button or
        // the cancel icon close it.
        setOutSideDismiss(false)
    }

    override fun onClick(v: View?) {
        // Clicks that ViewUtils flags as a fast double click are dropped before any action runs.
        if (ViewUtils.isFastDoubleClick()) {
            return
        }
        // A null view or any other id falls through with no action.
        when(v?.id){
            R.id.tvGoOpenNotification->{
                IntentUtils.goNotificationSetting(getContext())
                dismiss()
            }
            R.id.cancel->{
                dismiss()
            }
        }
    }
}
