/*
 * Shows a non-cancelable hint dialog over a title-less activity whose window type is set to the
 * toast type, then finishes the activity once the user acts. showHintDialog builds the dialog view
 * and, on Xiaomi devices, switches to a single icon-prefixed hint line. It wires the close icon
 * and the confirm button to the same sequence: post an accessibility-forward event, set the MonSDK
 * using reason, record an analytics event, dismiss and finish. A handler counts maxCount down to
 * re-enable the confirm button, and onDestroy drops its pending messages.
 */
package com.quateno.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.logutil.DebugLog;
import com.common.android.library_common.util_common.shape.Utils_Shape;
import com.dewu.ttldx.R;
import com.quateno.bean.eventtypes.ET_PermissionSpecialLogic;
import com.quateno.customview.CustomDialog;
import com.quateno.utils.Utils_Event;
import com.quateno.utils.Utils_Media;
import com.qb.mon.MonSDK;

import org.greenrobot.eventbus.EventBus;

public class AC_AccessbiltyPermission_Hint extends Activity {
  
	TextView tv_sure;
	TextView tv_hint_1;
	TextView tv_hint_2;
	TextView tv_hint_3;
	/**
	 * Remaining countdown steps; each MSG_COUNTDOWN message decrements it before the check, so
	 * starting at 3 the button shows 2, then 1, then becomes enabled on the third message.
	 */
	public int maxCount = 3;
	// Counts down on the confirm button once per second until it becomes enabled
	protected Handler mHandler = new Handler()
	{
	    public void handleMessage(Message msg)
	    {
	      super.handleMessage(msg);
	      switch (msg.what)
	      {
	      case MSG_COUNTDOWN:
	    	  maxCount -- ;
	    	  // At zero the button gets its final label and enabled background and no further
	    	  // message is queued; otherwise the remaining count is formatted into the label, the
	    	  // button is disabled, and the next tick is queued one second later.
	    	  if (maxCount == 0) {
	    		  
	    		  tv_sure.setText(getResources().getString(R.string.accessbilty_permission_hint_6));
	    		  tv_sure.setEnabled(true);
	    		  tv_sure.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg_corner_22));
	    	} else {
	    		  tv_sure.setText(getResources().getString(R.string.accessbilty_permission_hint_9, maxCount));
	    		  tv_sure.setEnabled(false);
	    		  tv_sure.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg_corner_22_trans_aa));
	    		  sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
			}
	    	break;
	      }
	    }
	  };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
		showHintDialog();
	}
	
	CustomDialog mDialog;
	private void showHintDialog() {
		View dialogView = LayoutInflater.from(AC_AccessbiltyPermission_Hint.this).inflate(R.layout.dialog_accessbilty_permission_hint, null);
		final ImageView iv_close = dialogView.findViewById(R.id.iv_close);
		LinearLayout ll_root = dialogView.findViewById(R.id.ll_root);
		FrameLayout fl_hint_2 = dialogView.findViewById(R.id.fl_hint_2);
		LinearLayout ll_hint_1 = dialogView.findViewById(R.id.ll_hint_1);
		LinearLayout ll_hint_2 = dialogView.findViewById(R.id.ll_hint_2);
		ll_hint_1.setBackgroundDrawable(Utils_Shape.getGradientDrawable(AC_AccessbiltyPermission_Hint.this, Utils_Shape.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 1, 5));
		ll_hint_2.setBackgroundDrawable(Utils_Shape.getGradientDrawable(AC_AccessbiltyPermission_Hint.this, Utils_Shape.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 1, 5));
		
		ll_root.setBackgroundDrawable(Utils_Shape.getGradientDrawable(AC_AccessbiltyPermission_Hint.this, Utils_Shape.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 8));
		tv_sure = dialogView.findViewById(R.id.tv_sure);
		tv_hint_1 = dialogView.findViewById(R.id.tv_hint_1);
		tv_hint_2 = dialogView.findViewById(R.id.tv_hint_2);
		tv_hint_3 = dialogView.findViewById(R.id.tv_hint_3);
		// On Xiaomi devices the two numbered hints and their frame are hidden and only tv_hint_3
		// is shown, with an icon drawn to its left at its minimum size; setBounds is required
		// because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws the drawable
		// using its bounds as given.
		if (Utils_Media.isXiaomi()) {
			tv_hint_1.setVisibility(View.GONE);
			tv_hint_2.setVisibility(View.GONE);
			fl_hint_2.setVisibility(View.GONE);
			tv_hint_3.setVisibility(View.VISIBLE);
			Drawable drawable = getResources().getDrawable(R.drawable.icon_accessbilty_hint_1);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tv_hint_3.setCompoundDrawables(drawable,  null,  null,  null);      
		} 
		
		// The button starts enabled with the confirm label; the first countdown tick, one second
		// after the dialog is shown, disables it until the count reaches zero.
		tv_sure.setText(getResources().getString(R.string.ok_hint));
		tv_sure.setEnabled(true);
		tv_sure.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg_corner_22));
		
		
		
		iv_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DebugLog.e("dj", "mon sdk set usingreason complete");
				// Notifies EventBus subscribers of ET_PermissionSpecialLogic with the
				// accessibility-forward task id.
				EventBus.getDefault().post(new ET_PermissionSpecialLogic(ET_PermissionSpecialLogic.TASKID_ACCESSIBILTY_FORWARD));
				MonSDK.setAppUsingReason("正在授权辅助权限");
				Utils_Event.onEvent(SApplication.getContext(), "auxiliarytool_page_button_ok");
				if (mDialog != null) {
					mDialog.dismiss();
				}
				// The field is cleared so later code that checks mDialog, including the dismiss
				// listener, sees no dialog.
				mDialog = null;
				finish();
				
			}
		});
		
		// The confirm button runs the same steps as the close icon, so both exits post the event
		// and record the same analytics key.
		tv_sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DebugLog.e("dj", "mon sdk set usingreason complete");
				EventBus.getDefault().post(new ET_PermissionSpecialLogic(ET_PermissionSpecialLogic.TASKID_ACCESSIBILTY_FORWARD));
				MonSDK.setAppUsingReason("正在授权辅助权限");
				Utils_Event.onEvent(SApplication.getContext(), "auxiliarytool_page_button_ok");
				if (mDialog != null) {
					mDialog.dismiss();
				}
				mDialog = null;
				finish();
				
			}
		});
		
		try{
			// Any dialog left from an earlier call is dismissed before a new one replaces the
			// reference.
			if (mDialog != null) {
				mDialog.dismiss();
			}
			mDialog = new CustomDialog(AC_AccessbiltyPermission_Hint.this, R.style.family_dialog_theme, dialogView, Gravity.CENTER, 4);
			mDialog.setCanceledOnTouchOutside(false);
			// Touches outside the dialog and the back key cannot close it, so the user must use
			// the close icon or the confirm button.
			mDialog.setCancelable(false);
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
			mDialog.show();
			mHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
			// This listener replaces the one set before show(); it clears mDialog and finishes the
			// activity whenever the dialog goes away.
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
	
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					mDialog = null;
					finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Message code for countdown ticks; onDestroy removes pending ones by this value.
	 */
	public static final int MSG_COUNTDOWN = 17;
	
	@Override
	protected void onDestroy() {
		// Removing pending ticks stops the handler from updating tv_sure after the activity is
		// destroyed.
		if (mHandler != null) {
			mHandler.removeMessages(MSG_COUNTDOWN);
		}
		super.onDestroy();
	}
}
