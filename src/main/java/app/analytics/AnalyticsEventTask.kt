/*
 * Sends one app event, captured at construction, to one of two destinations chosen by kind: 0 goes
 * to GpsAraTriggersManager.a, and any other value goes to RemoteServiceWrapper.b as a one-element
 * CUSTOM_APP_EVENTS list. Each step is guarded the same way. CrashShieldHandler.b is asked about
 * the class first, and a true answer ends the branch without the call. Any Throwable from the call
 * is caught and given to CrashShieldHandler.a with that class.
 */
package app.analytics

import com.facebook.appevents.AppEvent
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Runnable that hands a single app event either to the GPS ARA trigger manager (kind 0)
 * or to the on-device processing service as a custom app event.
 */
class AnalyticsEventTask(
    private val applicationId: String,
    private val event: AppEvent,
    private val kind: Int
) : Runnable {

    override fun run() {
        val targetEvent: AppEvent = event
        val targetApplicationId: String = applicationId

        when (kind) {
            0 -> run {
                val instance: GpsAraTriggersManager = GpsAraTriggersManager
                if (CrashShieldHandler.b(GpsAraTriggersManager::class.java)) {
                    return@run
                }

                try {
                    GpsAraTriggersManager.a(targetApplicationId, targetEvent)
                } catch (throwable: Throwable) {
                    CrashShieldHandler.a(GpsAraTriggersManager::class.java, throwable)
                }
            }
            else -> run {
                val instance: OnDeviceProcessingManager = OnDeviceProcessingManager
                if (CrashShieldHandler.b(OnDeviceProcessingManager::class.java)) {
                    return@run
                }

                try {
                    // A failure while building this list, or anything else escaping the inner
                    // block, lands in the outer catch and is reported under
                    // OnDeviceProcessingManager.
                    val eventList: List<AppEvent> = listOf(targetEvent)
                    val remoteServiceWrapper = RemoteServiceWrapper
                    // A second check guards RemoteServiceWrapper itself, and the inner catch
                    // reports failures of the send under RemoteServiceWrapper rather than under
                    // OnDeviceProcessingManager.
                    if (CrashShieldHandler.b(RemoteServiceWrapper::class.java)) {
                        return@run
                    }

                    try {
                        RemoteServiceWrapper.b(
                            RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                            targetApplicationId,
                            eventList
                        )
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.a(RemoteServiceWrapper::class.java, throwable)
                    }
                } catch (throwable2: Throwable) {
                    CrashShieldHandler.a(OnDeviceProcessingManager::class.java, throwable2)
                }
            }
        }
    }
}
