/*
 * Title-less activity that shows a hint layout with transparent system bars, colours part of its
 * title text, and finishes itself 1.5 seconds after creation with no transition animation.
 */
package com.quateno.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.android.library_common.util_common.shape.Utils_Shape;
import com.dewu.ttldx.R;
import com.gyf.immersionbar.ImmersionBar;

public class AC_OpenAccessbilty_Hint extends Activity {
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_open_accessbility_hint);
		// ImmersionBar makes the status and navigation bars transparent, and fitsSystemWindows
		// keeps the layout from being drawn under them.
		ImmersionBar.with(this).barColorInt(ContextCompat.getColor(this,R.color.transparent)).fitsSystemWindows(true).init();
		LinearLayout ll_root = findViewById(R.id.ll_root);
		ll_root.setBackgroundDrawable(Utils_Shape.getGradientDrawable(AC_OpenAccessbilty_Hint.this, Utils_Shape.ShapeType.RECTANGLE, getResources().getColor(R.color.transparent), getResources().getColor(R.color.color_09), 2, 5));
		TextView tv_title = findViewById(R.id.tv_title);
		// The second format argument is empty, so only the app name is inserted.
		String  content = getResources().getString(R.string.permission_page_hint_10,getResources().getString(R.string.app_name),"");
	
		SpannableStringBuilder styledMsg = new SpannableStringBuilder(content);
		// The coloured range starts at index 2 and ends, exclusive, at 4 plus the app-name length;
		// for a 6-character name that covers indices 2 to 9.
		styledMsg.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_09)),2,
				 4 + getResources().getString(R.string.app_name).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tv_title.setText(styledMsg);
		// Close automatically after a short delay
		mHandler.sendEmptyMessageDelayed(1, 1500);
	}
	
	protected Handler mHandler = new Handler()
	{
	    public void handleMessage(Message msg)
	    {
	      super.handleMessage(msg);
	      switch (msg.what)
	      {
	      // Message 1 is the delayed close queued in onCreate.
	      case 1:
	    	  finish();
	    	  break;
	      default:
	    	  break;
	      }
	    }
	  };
	
	@Override
	public void finish() {
		// Passing no_anim for both enter and exit suppresses the default closing transition.
		super.finish();
		overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
	}
}
