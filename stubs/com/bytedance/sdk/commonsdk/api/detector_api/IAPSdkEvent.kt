// Stand-in for the detector API of an SDK that no registry serves: the event that a_2 sends to
// its observers, and the observer.
package com.bytedance.sdk.commonsdk.api.detector_api

class IAPSdkEvent(val code: Int, val param: Map<String, Any>) {
    enum class IAPSdk { IAP_SDK_ALIPAY, IAP_SDK_WX }
}

interface IIAPObserver {
    fun onIAPSdkDetectedEvent(event: IAPSdkEvent)
}
