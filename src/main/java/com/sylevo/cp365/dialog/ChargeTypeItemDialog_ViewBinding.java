/*
 * Fills the target's six view fields from source by id, failing at once if a view is missing or of
 * the wrong type, and clears them again in unbind. The target is held only between those two
 * calls, so unbind works once.
 */
package com.sylevo.cp365.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ChargeTypeItemDialog_ViewBinding implements Unbinder {
  private ChargeTypeItemDialog target;

  public ChargeTypeItemDialog_ViewBinding(ChargeTypeItemDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the type differs, and the quoted
    // field name goes into its message.
    target.crystalCount = Utils.findRequiredViewAsType(source, R.id.crystal_count, "field 'crystalCount'", TextView.class);
    target.rmbCount = Utils.findRequiredViewAsType(source, R.id.rmb_count, "field 'rmbCount'", TextView.class);
    target.mChargeType = Utils.findRequiredViewAsType(source, R.id.charge_type, "field 'mChargeType'", RecyclerView.class);
    target.mClosedilog = Utils.findRequiredViewAsType(source, R.id.closedilog, "field 'mClosedilog'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.buycrystal_tv_money, "field 'tv_money'", TextView.class);
    target.tvDeclartion = Utils.findRequiredViewAsType(source, R.id.explain_text, "field 'tvDeclartion'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeTypeItemDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the views, so they can be collected.
    target.crystalCount = null;
    target.rmbCount = null;
    target.mChargeType = null;
    target.mClosedilog = null;
    target.tv_money = null;
    target.tvDeclartion = null;
  }
}
