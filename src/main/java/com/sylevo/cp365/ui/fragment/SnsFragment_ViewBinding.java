/*
 * Binds SnsFragment's input panel and list view from its inflated view after the base binding
 * runs, and clears both fields on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ListView;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.customviews.SnsChatInput;

public class SnsFragment_ViewBinding<T extends SnsFragment> extends BaseFragment_ViewBinding<T> {
    public SnsFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names the field in the message.
        target.groupInputPanel = Utils.findRequiredViewAsType(source, R.id.group_input_panel, "field 'groupInputPanel'", SnsChatInput.class);
        target.groupListView = Utils.findRequiredViewAsType(source, R.id.group_listView, "field 'groupListView'", ListView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so its fields can still be cleared
        // after the base class has finished unbinding.
        T target = this.target;
        super.unbind();

        target.groupInputPanel = null;
        target.groupListView = null;
    }
}
