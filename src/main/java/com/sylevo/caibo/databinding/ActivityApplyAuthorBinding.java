/*
 * Holds typed references to the views of the apply-author layout, located once by the data binding
 * library when the binding is built. The constructor passes the id table to mapBindings, casts
 * each array slot into a field, clears the tags of the two unnamed container views, attaches this
 * binding to the root and schedules a first rebind. mDirtyFlags is the only mutable state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * object's lock. No variables or observable fields are bound, so setVariable and onFieldChange do
 * no work.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityApplyAuthorBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are not
     * listed here, so mapBindings must find those two views by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.includeTitle, 2);
        sViewsWithIds.put(R.id.shadow, 3);
        sViewsWithIds.put(R.id.tvApplyHint, 4);
        sViewsWithIds.put(R.id.llPic, 5);
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.etDesc, 8);
        sViewsWithIds.put(R.id.etID, 9);
        sViewsWithIds.put(R.id.etEmail, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.tvCode, 12);
        sViewsWithIds.put(R.id.llCode, 13);
        sViewsWithIds.put(R.id.etCode, 14);
        sViewsWithIds.put(R.id.btnApply, 15);
    }


    @NonNull
    public final Button btnApply;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etId;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    /**
     * Annotated Nullable, unlike the other views, so check it before use.
     */
    @Nullable
    public final View includeTitle;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llCode;
    @NonNull
    public final LinearLayout llPic;
    @NonNull
    public final View shadow;
    @NonNull
    public final TextView tvApplyHint;
    @NonNull
    public final TextView tvCode;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final RelativeLayout relativeRoot;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityApplyAuthorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields. It is zero here, matching
        // onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        {
            // Array size 16 is one more than the highest slot, 15 for btnApply. A listed id that
            // is not found under root leaves its slot null.
            final Object[] bindings = mapBindings(bindingComponent, root, 16, INCLUDES, sViewsWithIds);
            this.btnApply = (Button) bindings[15];
            this.etCode = (EditText) bindings[14];
            this.etDesc = (EditText) bindings[8];
            this.etEmail = (EditText) bindings[10];
            // etId takes slot 9, the slot mapped to R.id.etID.
            this.etId = (EditText) bindings[9];
            this.etName = (EditText) bindings[7];
            this.etPhone = (EditText) bindings[11];
            this.includeTitle = (View) bindings[2];
            this.ivHead = (ImageView) bindings[6];
            this.llCode = (LinearLayout) bindings[13];
            this.llPic = (LinearLayout) bindings[5];
            this.scrollView = (ScrollView) bindings[0];
            // Clears the tag once mapBindings has used it to place this unlisted view at slot 0.
            this.scrollView.setTag(null);
            this.relativeRoot = (RelativeLayout) bindings[1];
            this.relativeRoot.setTag(null);
            this.shadow = (View) bindings[3];
            this.tvApplyHint = (TextView) bindings[4];
            this.tvCode = (TextView) bindings[12];
            // Stores this binding on the root view so the library can return it for that view
            // later.
            setRootTag(root);
            // Marks the binding dirty and requests the first rebind, after all fields are set.
            invalidateAll();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0, the single flag this binding uses. Any nonzero value makes
            // hasPendingBindings report true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static ActivityApplyAuthorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for activity_apply_author. Any other tag throws
        // before a binding is built. A missing tag also throws, because equals(null) is false and
        // the message then shows "null".
        if (!"layout/activity_apply_author_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyAuthorBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so a concurrent invalidateAll is not
            // overwritten halfway. No view is updated afterwards because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
