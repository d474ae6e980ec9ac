/*
 * Connects MainActivity's four label fields and its credits click handler to views found under a
 * given root, and undoes that wiring on unbind. The constructor throws if any required view id is
 * missing. It routes credits taps through a debouncing listener to onclickCredits. unbind clears
 * the fields, then the listener, then the target, so a second unbind throws IllegalStateException.
 */
package com.ss.tapearnwallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View viewLayoutCredits;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtGiftWouchar = Utils.findRequiredViewAsType(source, R.id.txtGiftWouchar, "field 'txtGiftWouchar'", TextView.class);
    target.txtTask = Utils.findRequiredViewAsType(source, R.id.txtTask, "field 'txtTask'", TextView.class);
    target.txtMOreApps = Utils.findRequiredViewAsType(source, R.id.txtMOreApps, "field 'txtMOreApps'", TextView.class);
    target.txtInvite = Utils.findRequiredViewAsType(source, R.id.txtInvite, "field 'txtInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCredits, "method 'onclickCredits'");
    // Keeping this reference lets unbind remove the listener later.
    viewLayoutCredits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCredits();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtGiftWouchar = null;
    target.txtTask = null;
    target.txtMOreApps = null;
    target.txtInvite = null;

    viewLayoutCredits.setOnClickListener(null);
    viewLayoutCredits = null;

    this.target = null;
  }
}
