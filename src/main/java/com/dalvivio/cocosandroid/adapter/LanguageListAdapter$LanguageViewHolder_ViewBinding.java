/*
 * Fills the three view fields of a language row holder from its item view by id, and clears them
 * again on unbind. unbind sets target to null, so a second unbind call throws
 * IllegalStateException.
 */
package com.dalvivio.cocosandroid.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.cocosandroid.R;

public class LanguageListAdapter$LanguageViewHolder_ViewBinding implements Unbinder {
  public LanguageListAdapter.LanguageViewHolder target;

  public LanguageListAdapter$LanguageViewHolder_ViewBinding(
      LanguageListAdapter.LanguageViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in source; the quoted field name appears in that
    // error message.
    target.start_line = Utils.findRequiredView(source, R.id.start_line, "field 'start_line'");
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.end_line = Utils.findRequiredView(source, R.id.end_line, "field 'end_line'");
  }

  @Override
  public void unbind() {
    LanguageListAdapter.LanguageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_line = null;
    target.text = null;
    target.end_line = null;
  }
}
