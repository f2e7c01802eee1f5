package app.mission.popup

import android.app.Activity
import android.view.View
import app.ui.popup.list.BottomListPopup
import com.normevo.box.R
import com.normevo.kwhttp.data.task.Wallet

class CouponPopup(val activity: Activity, dataList: List<Wallet>, val callback: ((Wallet) -> Unit)? = null) : BottomListPopup<Wallet>(activity, dataList) {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_coupon
    }

    /**
     * The callback runs before dismiss(), and dismiss() is called even when no callback is set.
     */
    override fun onItemClick(view: View, data: Wallet, position: Int) {
        callback?.invoke(data)
        dismiss()
    }
}
