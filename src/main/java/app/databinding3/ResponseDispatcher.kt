/*
 * Moves responses onto the main thread and hands them to a listener. handleResponse posts the
 * response as a message to a main-looper Handler, whose callback casts it back and passes it to
 * mInstance. A response counts as successful only when its code is zero.
 */
package app.databinding3

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.squareup.moshi.Moshi
import com.peldevia.net.CommonResponse

open class ResponseDispatcher(scheduler: Moshi) : ResponseCallback {
    val scheduler = scheduler
    val handler = Handler(Looper.getMainLooper(), object :
            Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            val response = msg.obj as CommonResponse
            // mInstance is read at delivery time, so a listener set after posting still receives
            // the response; if it is null, the response is dropped.
            mInstance?.onResponse(response)
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false
        }
    })
    var mInstance: ResponseListener? = null

    final override fun handleResponse(response: CommonResponse) {
        //回调给主线程
        val msg = handler.obtainMessage()
        msg.obj = response
        msg.sendToTarget()
    }

    override fun isSuccess(code: Int): Boolean {
        return code == 0
    }

    interface ResponseListener {
        fun onResponse(response: CommonResponse)
    }
}
