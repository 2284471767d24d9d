/*
 * LoadSir state whose view comes from a fixed resource id; on reload it shows a toast, wires a
 * click listener that shows a second toast, and returns true.
 */
package com.brametec.planner.callback;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.kingja.loadsir.callback.Callback;

public class CustomCallback extends Callback {
    @Override
    public int onCreateView() {
        return 2131493295;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        Toast.makeText(context.getApplicationContext(), "Hello buddy, how r u! :p", Toast.LENGTH_SHORT).show();
        // The listener is set again on every reload event, replacing any earlier one on that view.
        view.findViewById(2131297160).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context.getApplicationContext(), "It's your gift! :p", Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }
}
