// Stand-in for Android-PickerView's OnOptionsSelectListener (not served here): the picked index
// at each level (0 for a level that isn't used) and the view that confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
