/*
 * The app's launcher activity: the main layout with a five-tab bottom bar bound by ButterKnife.
 * A click on a tab (or on the middle image, which belongs to tab 3) selects that tab alone. It
 * also answers the accessibility forward event by opening the system accessibility settings with
 * AC_OpenAccessbilty_Hint shown over them.
 */
package com.quateno.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dewu.ttldx.R;
import com.quateno.bean.eventtypes.ET_PermissionSpecialLogic;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AC_Main extends AC_Main_Base {

	/**
	 * ButterKnife.bind fills these view fields in onCreate, and selectTab reads them, so no code
	 * may use them before binding.
	 */
	FrameLayout fl_main;
	LinearLayout ll_bottom;
	LinearLayout ll_tab_1;
	LinearLayout ll_tab_2;
	LinearLayout ll_tab_3;
	LinearLayout ll_tab_4;
	LinearLayout ll_tab_5;
	View view_tab_line_1;
	View view_tab_line_2;
	View view_tab_line_3;
	View view_tab_line_4;
	View view_tab_line_5;
	TextView tv_tab_1;
	TextView tv_tab_2;
	TextView tv_tab_3;
	TextView tv_tab_4;
	TextView tv_tab_5;
	ImageView iv_middle;
	ViewGroup mBottomTabContainer;
	ImageView iv_transparent_bottom;
	TextView tv_new_hint;
	View view_top_line;
	FrameLayout fl_tab_2;

	/**
	 * Kept so that onDestroy can release the bindings; it stays null until onCreate has bound.
	 */
	Unbinder mUnbinder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_main);
		mUnbinder = ButterKnife.bind(this);
		// Tab 1 starts selected; this call must follow the bind because selectTab reads the bound
		// views.
		selectTab(1);
	}

	/**
	 * Maps the clicked view's id to a tab number; any id not listed here is ignored.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_tab_1) {
			selectTab(1);
		} else if (id == R.id.ll_tab_2) {
			selectTab(2);
		} else if (id == R.id.ll_tab_3 || id == R.id.iv_middle) {
			selectTab(3);
		} else if (id == R.id.ll_tab_4) {
			selectTab(4);
		} else if (id == R.id.ll_tab_5) {
			selectTab(5);
		}
	}

	/**
	 * tab is 1-based. For tab 4, only index 3 is selected and shows its line as VISIBLE; the
	 * others are unselected and INVISIBLE, so they keep their layout space. A number outside 1 to
	 * 5 leaves no tab selected.
	 */
	private void selectTab(int tab) {
		TextView[] tabs = {tv_tab_1, tv_tab_2, tv_tab_3, tv_tab_4, tv_tab_5};
		View[] lines = {view_tab_line_1, view_tab_line_2, view_tab_line_3, view_tab_line_4, view_tab_line_5};
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == tab - 1);
			lines[i].setVisibility(i == tab - 1 ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_PermissionSpecialLogic event) {
		// Any other task id is ignored. Both activities are started from this activity, settings
		// first and then the hint.
		if (event.taskId == ET_PermissionSpecialLogic.TASKID_ACCESSIBILTY_FORWARD) {
			startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
			startActivity(new Intent(this, AC_OpenAccessbilty_Hint.class));
		}
	}

	@Override
	protected void onDestroy() {
		// Unbinds only if the bind ran. Unbinding clears the bound fields, and a second unbind
		// throws IllegalStateException.
		if (mUnbinder != null) {
			mUnbinder.unbind();
		}
		super.onDestroy();
	}
}
