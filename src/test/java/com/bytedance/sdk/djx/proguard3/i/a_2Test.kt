/*
 * Registers two recording observers on a_2, calls a() once, and checks both the returned list and
 * the single event each observer receives.
 */
package com.bytedance.sdk.djx.proguard3.i

import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent
import com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class a_2Test {
    private class Recorder : IIAPObserver {
        val events = mutableListOf<IAPSdkEvent>()
        override fun onIAPSdkDetectedEvent(event: IAPSdkEvent) {
            events += event
        }
    }

    @Test
    fun findsWechatOnlyAndTellsEachObserverOnce() {
        val detector = a_2()
        val first = Recorder()
        val second = Recorder()
        detector.addObserver(first)
        detector.addObserver(second)

        assertEquals(listOf(IAPSdkEvent.IAPSdk.IAP_SDK_WX), detector.a())
        // single fails unless exactly one event arrived, so a repeated notification is caught.
        val event = first.events.single()
        assertEquals(2001, event.code)
        assertEquals(listOf(IAPSdkEvent.IAPSdk.IAP_SDK_WX), event.param["sdk_list"])
        // The two observers must get separate event objects, not one shared instance.
        assertNotSame(event, second.events.single())
    }
}
