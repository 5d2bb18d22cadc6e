/*
 * Title-less, toast-type activity that shows a dismissable dialog explaining one permission.
 * onCreate reads the permission name and position from the intent. showHintDialog then picks a
 * looping GIF by position, builds a title with two highlighted ranges, and shows the dialog.
 * Closing the dialog by any route, whether the close icon, a touch outside or the back key,
 * finishes the activity.
 */
package com.quateno.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.shape.Utils_Shape;
import com.dewu.ttldx.R;
import com.quateno.customview.CustomDialog;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class AC_Permission_Hint extends Activity {
  
	CustomDialog mDialog;
	
	/**
	 * Both values come from intent extras; the position defaults to 0 when the extra is absent.
	 */
	private String permissionName;
	private int permissionPos;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
		Intent intent = getIntent();
		if (intent != null) {
			permissionName = intent.getStringExtra("permissionName");
			permissionPos = intent.getIntExtra("permissionPos", 0);
		}
		showHintDialog();
	}
	
	private void showHintDialog() {
		View dialogView = LayoutInflater.from(AC_Permission_Hint.this).inflate(R.layout.dialog_permission_hint, null);
		LinearLayout ll_root = dialogView.findViewById(R.id.ll_root);
		ImageView iv_hint_anim = dialogView.findViewById(R.id.iv_hint_anim);
		int iconResourceId = 0 ;
		// Positions 0 to 3 map to icon_permission_1 to icon_permission_4, position 4 maps to
		// icon_permission_6, and position 7 to icon_permission_7; any other position leaves the id
		// at 0.
		if (permissionPos == 0 ) {
			iconResourceId = R.drawable.icon_permission_1;
		} else if (permissionPos == 1) {
			iconResourceId = R.drawable.icon_permission_2;
		}
		else if (permissionPos == 2) {
			iconResourceId = R.drawable.icon_permission_3;
		}
		else if (permissionPos == 3) {
			iconResourceId = R.drawable.icon_permission_4;
		}
		else if (permissionPos == 4) {
			iconResourceId = R.drawable.icon_permission_6;
		} else if (permissionPos == 7) {
			iconResourceId = R.drawable.icon_permission_7;
		}
		try {
			GifDrawable gifDrawable = new GifDrawable(getResources(), iconResourceId);
			iv_hint_anim.setVisibility(View.VISIBLE);
			iv_hint_anim.setImageDrawable(gifDrawable);
			// Playback runs at 0.8 times normal speed and repeats up to 1800 times.
			gifDrawable.setSpeed(0.8f);
			gifDrawable.setLoopCount(1800);
			
		} catch (IOException e) {
			// If the GIF cannot be loaded, iv_hint_anim keeps its layout visibility and the dialog
			// is still shown.
			e.printStackTrace();
		}
	
		ll_root.setBackgroundDrawable(Utils_Shape.getGradientDrawable(AC_Permission_Hint.this, Utils_Shape.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0, 8));
		TextView tv_title = dialogView.findViewById(R.id.tv_title);
		ImageView iv_close = dialogView.findViewById(R.id.iv_close);
		String  content = getResources().getString(R.string.permission_page_hint_10,getResources().getString(R.string.app_name),permissionName);
		SpannableStringBuilder styledMsg = new SpannableStringBuilder(content);
		
			// Offsets depend on the app-name length: with a 4-character name the first span covers
			// indices 2 to 7 (end 8 exclusive), and the second starts at 4 + 4 + 3 = 11 and runs
			// to the end of the text.
			styledMsg.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_09)),2,
					 4 + getResources().getString(R.string.app_name).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			styledMsg.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_09)),4 + getResources().getString(R.string.app_name).length() + 3,
					content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		tv_title.setText(styledMsg);
		
		
	
		try{
			if (mDialog != null) {
				mDialog.dismiss();
			}
			mDialog = new CustomDialog(AC_Permission_Hint.this, R.style.family_dialog_theme, dialogView, Gravity.CENTER, 4);
			// Unlike the accessibility hint, touches outside the dialog and the back key close
			// this dialog, which then finishes the activity.
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.setCancelable(true);
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
			mDialog.show();
			// Replaces the listener set before show(); it clears mDialog and finishes the activity
			// on every dismissal.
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
			// The close icon dismisses the dialog and finishes directly, so the activity ends even
			// if the dialog reference is already null.
			iv_close.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
