/*
 * Turns taps and long presses on a RecyclerView's rows into one onItemClick callback. Both
 * intercepted and direct touch events go to a gesture detector, whose listener finds the row under
 * the touch point and passes that row's ViewHolder. Subclasses implement onItemClick and register
 * the listener on the RecyclerView; the RecyclerView's context builds the detector, so it must
 * exist before construction.
 */
package com.brametec.planner.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于为RecyclerView子项添加监听
 */
public abstract class OnItemTouchListener implements RecyclerView.OnItemTouchListener {

	public RecyclerView recyclerView;
	public GestureDetectorCompat gestureDetector;

	public OnItemTouchListener(RecyclerView recyclerView){
		this.recyclerView = recyclerView;
		gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
	}

	public abstract void onItemClick(RecyclerView.ViewHolder vh);

	@Override
	public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
		gestureDetector.onTouchEvent(e);
	    // Returning false means the detector only watches: the RecyclerView keeps scrolling and
	    // its rows still get their touches.
	    return false;
	}

	@Override
	public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
		gestureDetector.onTouchEvent(e);
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}


	public class GestureListener extends GestureDetector.SimpleOnGestureListener{ // 手势监听

		@Override
		public void onLongPress(MotionEvent e) { // 长按
			// A long press and a single tap call the same callback, so a subclass cannot tell them
			// apart.
			View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
			// Touches on empty space, past the last row or in gaps, find no child and are ignored.
			if (childView != null){
				RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
				onItemClick(vh);
			}
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) { // 单击
			View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
			if (childView != null){
				RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
				onItemClick(vh);
			}
			// Reports the tap as handled even when no row was hit.
			return true;
		}
	}
}
