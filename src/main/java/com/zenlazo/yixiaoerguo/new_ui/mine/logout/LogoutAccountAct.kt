/*
 * Account-cancellation page. It shows notice items built from two parallel string arrays, an agree
 * toggle, a link to the full notice, a confirm button, and a button back to MainActivity. The
 * agreement exists only in the agreed flag, and the confirm click asks LogoutPresenter to cancel
 * the account only while that flag is set. The presenter reports success through onLogoutSuccess,
 * which ends the local session and swaps the visible view group.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.logout

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.MainActivity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ActivityLogoutAccountBinding
import com.zenlazo.yixiaoerguo.binding.ItemLogoutAgreementBinding
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_ui.mine.logout.notice.LogoutNoticeAct
import com.zenlazo.yixiaoerguo.session.UserSession
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

/**
 * Account cancellation: what the user loses, the notice to read and agree to, then the request;
 * once it succeeds the user is logged out here and the page shows that the account is gone.
 */
class LogoutAccountAct : MvpActivity<LogoutPresenter>(), LogoutView {

    private lateinit var binding: ActivityLogoutAccountBinding
    private lateinit var logoutPresenter: LogoutPresenter
    /**
     * Starts false on each new instance of the page. Only the textOne toggle changes it.
     */
    private var agreed = false

    override fun getLayoutId(): Int = R.layout.activity_logout_account

    /**
     * The new presenter is also kept in logoutPresenter so the confirm click can call logout on it
     * directly.
     */
    override fun createPresenter(): LogoutPresenter = LogoutPresenter().also { logoutPresenter = it }

    override fun onViewsBound() {
        setTitleText("注销账号")
    }

    override fun initView() {
        val content = inflatedView as ViewGroup
        // The binding is made on the last child of inflatedView, not on inflatedView itself.
        binding = ActivityLogoutAccountBinding.bind(content.getChildAt(content.childCount - 1))
        val titles = resources.getStringArray(R.array.logout_agreement_titles)
        val contents = resources.getStringArray(R.array.logout_agreement_contents)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The row count comes from titles, so contents needs at least as many entries or
            // binding a row throws an index error.
            override fun getItemCount() = titles.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemLogoutAgreementBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ItemLogoutAgreementBinding.bind(holder.itemView)
                item.tvTitle.text = titles[position]
                item.tvContent.text = contents[position]
            }
        }
        binding.textOne.setOnClickListener {
            // Each tap flips the flag, and the view's selected state mirrors it. For example, two
            // taps leave it unagreed.
            agreed = !agreed
            binding.textOne.isSelected = agreed
        }
        binding.textTwo.setOnClickListener { navigateTo(LogoutNoticeAct::class.java) }
        binding.textThree.setOnClickListener {
            // Without agreement, no request is made and only a toast appears.
            if (agreed) logoutPresenter.logout(this) else ToastUtils2.show("请先阅读并同意注销须知")
        }
        binding.textFive.setOnClickListener {
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing
            // MainActivity in the task, and finish() then closes this page too.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }

    override fun initPresenterData() {
    }

    override fun onLogoutSuccess() {
        // The session is cleared before the views change, so the page that reports the account as
        // gone is shown already logged out.
        UserSession.logout()
        binding.groupOne.visibility = View.GONE
        binding.groupTwo.visibility = View.VISIBLE
    }
}
