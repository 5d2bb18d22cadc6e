/*
 * Base activity that keeps itself registered on the event bus for its lifetime and passes every
 * onActivityResult call on to each registered listener, in the order they were added.
 */
package com.quateno.activity;

import android.content.Intent;
import android.os.Bundle;

import com.common.android.library_common.util_common.eventtype.EventType;
import com.common.android.library_common.util_ui.AC_Base;
import com.common.android.library_common.util_ui.OnActivityForResultListener;
import com.quateno.bean.eventtypes.ET_AC_Main_Base;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 顶级Activity基类
 */
public class AC_Main_Base extends AC_Base {
    /**
     * Listeners stay in this list until a subclass removes them; null entries are skipped when
     * results are delivered.
     */
    protected List<OnActivityForResultListener> mOnActivityForResultListeners = new ArrayList<OnActivityForResultListener>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventType.registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops event delivery before the base teardown runs.
        EventType.unRegisterEventBus(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (OnActivityForResultListener listener : mOnActivityForResultListeners) {
            if (listener != null) {
                listener.activityForResultHandler(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void setOnActivityForResultListener(OnActivityForResultListener listener) {
        // There is no duplicate check, so adding the same listener twice makes it receive each
        // result twice.
        mOnActivityForResultListeners.add(listener);
    }

    // 接收EventBus的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_AC_Main_Base event) {

    }
}
