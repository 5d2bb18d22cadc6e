/*
 * Binds AC_Main's view fields and tab click handlers from a view hierarchy, and releases them
 * again. The constructor looks up each required view by id, casts it and assigns it to the
 * matching target field. For the five tabs and the middle image it also installs a debounced
 * listener that forwards to target.onClick. Those six clickable views are kept in private fields
 * so that unbind can detach their listeners after nulling every target field. unbind may be called
 * at most once per binding.
 */
package com.quateno.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dewu.ttldx.R;

public class AC_Main_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AC_Main target;

  /**
   * Views holding click listeners, kept only so unbind can clear them.
   */
  private View tab1ClickView;
  private View tab2ClickView;
  private View tab3ClickView;
  private View tab4ClickView;
  private View tab5ClickView;
  private View middleClickView;

  /**
   * Uses the activity window's decor view as the root, so every id below must already be in the
   * content view when this binding is created.
   */
  public AC_Main_ViewBinding(AC_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  public AC_Main_ViewBinding(final AC_Main target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string names the field in that error message.
    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    // Tabs use findRequiredView and then castView so that the same View object both fills the
    // typed field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'll_tab_1' and method 'onClick'");
    target.ll_tab_1 = Utils.castView(view, R.id.ll_tab_1, "field 'll_tab_1'", LinearLayout.class);
    tab1ClickView = view;
    // The debouncing listener drops further clicks on any bound view until its posted re-enable
    // runnable has run, then hands the clicked view to target.onClick, which can tell the tabs
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'll_tab_2' and method 'onClick'");
    target.ll_tab_2 = Utils.castView(view, R.id.ll_tab_2, "field 'll_tab_2'", LinearLayout.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_3, "field 'll_tab_3' and method 'onClick'");
    target.ll_tab_3 = Utils.castView(view, R.id.ll_tab_3, "field 'll_tab_3'", LinearLayout.class);
    tab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_4, "field 'll_tab_4' and method 'onClick'");
    target.ll_tab_4 = Utils.castView(view, R.id.ll_tab_4, "field 'll_tab_4'", LinearLayout.class);
    tab4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_5, "field 'll_tab_5' and method 'onClick'");
    target.ll_tab_5 = Utils.castView(view, R.id.ll_tab_5, "field 'll_tab_5'", LinearLayout.class);
    tab5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab indicator lines are bound as plain View with no type check.
    target.view_tab_line_1 = Utils.findRequiredView(source, R.id.view_tab_line_1, "field 'view_tab_line_1'");
    target.view_tab_line_2 = Utils.findRequiredView(source, R.id.view_tab_line_2, "field 'view_tab_line_2'");
    target.view_tab_line_3 = Utils.findRequiredView(source, R.id.view_tab_line_3, "field 'view_tab_line_3'");
    target.view_tab_line_4 = Utils.findRequiredView(source, R.id.view_tab_line_4, "field 'view_tab_line_4'");
    target.view_tab_line_5 = Utils.findRequiredView(source, R.id.view_tab_line_5, "field 'view_tab_line_5'");
    target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    target.tv_tab_4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_4, "field 'tv_tab_4'", TextView.class);
    target.tv_tab_5 = Utils.findRequiredViewAsType(source, R.id.tv_tab_5, "field 'tv_tab_5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_middle, "field 'iv_middle' and method 'onClick'");
    target.iv_middle = Utils.castView(view, R.id.iv_middle, "field 'iv_middle'", ImageView.class);
    middleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id: mBottomTabContainer is the view with id
    // frame_bottom_tab.
    target.mBottomTabContainer = Utils.findRequiredViewAsType(source, R.id.frame_bottom_tab, "field 'mBottomTabContainer'", ViewGroup.class);
    target.iv_transparent_bottom = Utils.findRequiredViewAsType(source, R.id.iv_transparent_bottom, "field 'iv_transparent_bottom'", ImageView.class);
    target.tv_new_hint = Utils.findRequiredViewAsType(source, R.id.tv_new_hint, "field 'tv_new_hint'", TextView.class);
    target.view_top_line = Utils.findRequiredView(source, R.id.view_top_line, "field 'view_top_line'");
    target.fl_tab_2 = Utils.findRequiredViewAsType(source, R.id.fl_tab_2, "field 'fl_tab_2'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AC_Main target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity, so it holds no references to the
    // old hierarchy.
    target.fl_main = null;
    target.ll_bottom = null;
    target.ll_tab_1 = null;
    target.ll_tab_2 = null;
    target.ll_tab_3 = null;
    target.ll_tab_4 = null;
    target.ll_tab_5 = null;
    target.view_tab_line_1 = null;
    target.view_tab_line_2 = null;
    target.view_tab_line_3 = null;
    target.view_tab_line_4 = null;
    target.view_tab_line_5 = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    target.tv_tab_4 = null;
    target.tv_tab_5 = null;
    target.iv_middle = null;
    target.mBottomTabContainer = null;
    target.iv_transparent_bottom = null;
    target.tv_new_hint = null;
    target.view_top_line = null;
    target.fl_tab_2 = null;

    // Listeners are detached because each one captures target; leaving them in place would keep
    // the activity reachable from the views.
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
    tab4ClickView.setOnClickListener(null);
    tab4ClickView = null;
    tab5ClickView.setOnClickListener(null);
    tab5ClickView = null;
    middleClickView.setOnClickListener(null);
    middleClickView = null;
  }
}
