/*
 * Registers and unregisters subscribers on the default EventBus, once each.
 */
package com.common.android.library_common.util_common.eventtype;

import org.greenrobot.eventbus.EventBus;

public class EventType {
    /**
     * The isRegistered check makes repeated calls harmless, because EventBus throws when the same
     * subscriber is registered twice.
     */
    public static void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Unregistering only when registered keeps EventBus from warning about a subscriber it never
     * held.
     */
    public static void unRegisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
