/*
 * Binds GroupChatFragment's views with ButterKnife: the constructor lets the base binding run
 * first, then finds each required view in the source layout by id and stores it in the fragment's
 * field. unbind calls the base first and then clears every field it set, so the bound views stay
 * paired with the constructor.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.customviews.GroupChatInput;

public class GroupChatFragment_ViewBinding<T extends GroupChatFragment> extends BaseFragment_ViewBinding<T> {
    public GroupChatFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, and the quoted text names the field in that error.
        target.groupInputPanel = Utils.findRequiredViewAsType(source, R.id.group_input_panel, "field 'groupInputPanel'", GroupChatInput.class);
        target.groupListView = Utils.findRequiredViewAsType(source, R.id.group_listView, "field 'groupListView'", ListView.class);
        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
        target.mBetDescTv = Utils.findRequiredViewAsType(source, R.id.bet_desc_tv, "field 'mBetDescTv'", TextView.class);
        // The four radio buttons rb_0 to rb_3 map in order to mRb0 to mRb3, and each one is bound
        // to its own field.
        target.mRb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'mRb0'", RadioButton.class);
        target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
        target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
        target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRb3'", RadioButton.class);
        target.mBetNumTv = Utils.findRequiredViewAsType(source, R.id.bet_num_tv, "field 'mBetNumTv'", TextView.class);
        target.mNumberRg = Utils.findRequiredViewAsType(source, R.id.number_rg, "field 'mNumberRg'", RadioGroup.class);
        target.mNumEdit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'mNumEdit'", EditText.class);
        target.mBalanceView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'mBalanceView'", FrameLayout.class);
        target.mGuessPanelView = Utils.findRequiredViewAsType(source, R.id.guess_panel_view, "field 'mGuessPanelView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind(), so the fields below can still be
        // cleared whatever the base does with its own reference.
        T target = this.target;
        super.unbind();

        // Nulling every bound field drops the fragment's hold on the views of a layout that is
        // gone, so later use fails with a null reference instead of touching old views.
        target.groupInputPanel = null;
        target.groupListView = null;
        target.mBalanceTv = null;
        target.mBetDescTv = null;
        target.mRb0 = null;
        target.mRb1 = null;
        target.mRb2 = null;
        target.mRb3 = null;
        target.mBetNumTv = null;
        target.mNumberRg = null;
        target.mNumEdit = null;
        target.mBalanceView = null;
        target.mGuessPanelView = null;
    }
}
