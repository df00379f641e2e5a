/*
 * Detects which payment SDKs are on the classpath by trying to load one known class name for each,
 * and returns the ones found, Alipay before WeChat. When at least one is found, each observer
 * registered through addObserver gets an IAPSdkEvent. Observers added after a() runs miss that
 * call's event.
 */
package com.bytedance.sdk.djx.proguard3.i

import android.text.TextUtils

import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent
import com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver

class a_2 {
    private val observers = mutableListOf<IIAPObserver>() // 持有observer引用 便于发事件

    /**
     * Duplicates are not filtered, so an observer added twice is notified twice for each
     * detection.
     */
    fun addObserver(observer: IIAPObserver) {
        observers.add(observer)
    }

    private fun hasWechatSdk():Boolean{
        // Catches any Exception the lookup might throw and reports the SDK as absent rather than
        // letting it reach a().
        return try {
            isClassPresent("com.tencent.mm.opensdk.openapi.WXAPIFactory")
        } catch (e: Exception) {
            false
        }
    }
    private fun hasAlipaySdk() : Boolean {
        return try {
            isClassPresent("com.alipay.sdk.app.OpenAuthTask")
        } catch (e: Exception) {
            false
        }
    }
    /**
     * Entries are added in a fixed order, hasAlipaySdk() before hasWechatSdk(). code stays 2002
     * unless at least one class loads. Each observer gets its own event object.
     */
    fun a(): List<IAPSdkEvent.IAPSdk>{
        val sdkList = mutableListOf<IAPSdkEvent.IAPSdk>()
        var code = 2002
        if (hasAlipaySdk()){
            sdkList.add(IAPSdkEvent.IAPSdk.IAP_SDK_ALIPAY)
            code = 2001
        }
        if (hasWechatSdk()){
            sdkList.add(IAPSdkEvent.IAPSdk.IAP_SDK_WX)
            code = 2001
        }
        // The map holds the same list instance that a() returns, so observers and the caller see
        // the same entries.
        val param = mapOf("sdk_list" to sdkList)
        // 至少检测到一个支付SDK时才通知observer
        if (code == 2001){
            for (observer in observers){
                observer.onIAPSdkDetectedEvent(IAPSdkEvent(code, param))
            }
        }
        return sdkList
    }
    private fun isClassPresent(className: String): Boolean {
        // Rejects an empty or null name before it reaches Class.forName.
        if (TextUtils.isEmpty(className)){
            return false
        }
        return try {
            // The one-argument Class.forName also initializes the class, so its static
            // initializers run when it is found.
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    companion object a_3
}
