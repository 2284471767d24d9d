/*
 * Serves a fixed list of fragments as pager pages, with titles from a parallel list. Because
 * destroyItem does nothing, pages that leave the screen are never removed by this adapter.
 */
package com.brametec.planner.helper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment分页切换适配器
 */
public class IndicatorVpAdapter extends FragmentStatePagerAdapter {

	public List<Fragment> fragments;//每个Fragment对应一个Page
	public List<String> titles;

	public IndicatorVpAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titles) {
		super(fm, behavior);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		// A null or empty fragment list gives zero pages instead of throwing.
		if (fragments != null && !fragments.isEmpty()){
			return fragments.size();
		}
		return 0;
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles wrap by modulo: with 2 titles, page 3 gets titles[1]; an empty title list throws
		// ArithmeticException.
		return titles.get(position % titles.size());
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// 不销毁页面
	}
}
