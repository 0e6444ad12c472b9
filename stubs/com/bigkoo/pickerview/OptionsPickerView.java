// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves here:
// an options picker in a dialog built from the app's own layout, with the members the app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Dialog dialog;
    private final View view;
    private final WheelView wheel;
    private final OnOptionsSelectListener listener;

    private OptionsPickerView(Builder builder) {
        Context context = builder.context;
        listener = builder.listener;
        view = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        view.setBackgroundColor(builder.bgColor);
        wheel = view.findViewById(context.getResources().getIdentifier("options1", "id", context.getPackageName()));
        builder.customListener.customLayout(view);
        dialog = new Dialog(context);
        dialog.setContentView(view);
    }

    /**
     * Takes one list for one wheel, while the library also accepts linked second and third lists.
     */
    public void setPicker(List<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.length - 1, 0));
        wheel.setDisplayedValues(names.length > 0 ? names : null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Tells the listener which option the wheel shows. */
    public void returnData() {
        // The second and third options are always 0 here, as there is one wheel, while the library
        // reports the index of each of its wheels.
        listener.onOptionsSelect(wheel.getValue(), 0, 0, view);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int bgColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** The picker always shows in a dialog here. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        /** The custom layout has no title bar here. */
        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
