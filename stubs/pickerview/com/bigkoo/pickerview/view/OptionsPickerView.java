// Stand-in for Android-PickerView's OptionsPickerView (not served here): a bottom dialog with a
// title bar (cancel, title, confirm) and up to three linked wheels (android NumberPicker). The
// second and third levels follow the item picked above them; confirm reports the indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView submit;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(builder.context);
        TextView cancel = barText("取消", builder.cancelColor, 0);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(builder.title, builder.titleColor, 1);
        title.setGravity(Gravity.CENTER);
        submit = barText("确定", builder.submitColor, 0);
        submit.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(index(0), index(1), index(2), v);
            }
        });
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker wraps its wheel around by default once it holds enough values, so these
            // wheels can loop; the library's wheels are not cyclic unless setCyclic is turned on.
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Turning a wheel resets every level below it to index 0 here; the library's wheels keep
        // their current index, clamped to the new list, unless restoring items is enabled.
        wheels[0].setOnValueChangedListener((p, o, n) -> fill(1, 0));
        wheels[1].setOnValueChangedListener((p, o, n) -> fill(2, 0));
        root.addView(row);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color, float weight) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(builder.contentTextSize);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        // fill(0, 0) sets every wheel to index 0, so a setSelectOptions call made before setPicker
        // is lost in this stub; the library keeps those indexes and applies them again after
        // loading the lists.
        fill(0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] picked = {option1, option2, option3};
        for (int level = 0; level < 3; level++) {
            fill(level, picked[level]);
        }
    }

    /** Loads the wheel at this level (from the picks above it) and selects index; levels below reset. */
    private void fill(int level, int index) {
        List<?> items = itemsAt(level);
        NumberPicker wheel = wheels[level];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
        } else {
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                Object item = items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setVisibility(View.VISIBLE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(Math.max(0, Math.min(index, texts.length - 1)));
        }
        if (level < 2) fill(level + 1, 0);
    }

    private List<?> itemsAt(int level) {
        if (level == 0) return items1;
        if (level == 1) return items2 == null || index(0) >= items2.size() ? null : items2.get(index(0));
        if (items3 == null || index(0) >= items3.size()) return null;
        List<List<T>> second = items3.get(index(0));
        return second == null || index(1) >= second.size() ? null : second.get(index(1));
    }

    private int index(int level) {
        return wheels[level].getVisibility() == View.VISIBLE ? wheels[level].getValue() : 0;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Called on every close: confirm, cancel, back or an outside tap. */
    public OptionsPickerView<T> setOnDismissListener(OnDismissListener listener) {
        dialog.setOnDismissListener(d -> listener.onDismiss(this));
        return this;
    }
}
