/*
 * Binds a news item layout with eight named children. The static table gives them slots 1 to 8,
 * from cover_image to comment_text, and mapBindings fills a nine-slot array with them and the
 * root. The constructor casts each slot into a public field, two of them LinearLayout or ImageView
 * and the rest mostly TextView. bind accepts only this layout's tag, and since setVariable accepts
 * nothing, callers fill the views directly.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class WorldcupNewsPicOneForFufeiBinder extends ViewDataBinding {

    /**
     * View id to slot index for the eight children; index 0 is never listed because the root takes
     * it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.column_layout, 2);
        sViewsWithIds.put(R.id.column_logo, 3);
        sViewsWithIds.put(R.id.column_tag, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.read_text, 6);
        sViewsWithIds.put(R.id.nick_text, 7);
        sViewsWithIds.put(R.id.comment_text, 8);
    }

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout columnLayout;
    @NonNull
    public final ImageView columnLogo;
    @NonNull
    public final TextView columnTag;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView readText;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView commentText;
    @NonNull
    private final LinearLayout mboundView0;

    public WorldcupNewsPicOneForFufeiBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the highest index, 8 for comment_text, plus one; every index in the table must
        // be below this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.columnLayout = (LinearLayout) bindings[2];
        this.columnLogo = (ImageView) bindings[3];
        this.columnTag = (TextView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.readText = (TextView) bindings[6];
        this.nickText = (TextView) bindings[7];
        // The cast order follows the table's indices, so reordering the table without updating
        // these lines mismatches fields and views.
        this.commentText = (TextView) bindings[8];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static WorldcupNewsPicOneForFufeiBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this string passes; a null tag also throws.
        if (!"layout/worldcup_news_pic_one_for_fufei_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorldcupNewsPicOneForFufeiBinder(bindingComponent, view);
    }
}
