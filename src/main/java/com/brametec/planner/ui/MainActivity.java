/*
 * Hosts the app's four main tabs. initView wires each bottom-bar icon and label to selectTab and
 * registers for EventBus messages. initData either sends a first-time user to the guide pages or
 * opens the first tab. selectTab keeps one fragment per tab in fragments: it adds each fragment on
 * that tab's first selection and afterwards only hides and shows them, with currentTab naming the
 * visible tab. Other screens switch tabs by posting a MessageEvent, which onMessageEvent handles.
 */
package com.brametec.planner.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityMainBinding;
import com.brametec.planner.databinding.LayoutMainBottomBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.ClientFragment;
import com.brametec.planner.ui.entry.activity.GuidePageActivity;
import com.brametec.planner.ui.home.HomepageFragment;
import com.brametec.planner.ui.house.HouseResourceFragment;
import com.brametec.planner.ui.mine.MineFragment;
import com.hyphenate.easeui.model.MessageEvent;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a fragment container above the bottom bar of tabs. A tab's fragment is made on
 * its first selection and kept, hidden, while another tab shows.
 */
public class MainActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ActivityMainBinding binding;
    /**
     * Indexed by tab number, 0 to 3. A slot stays null until its tab is first selected.
     */
    private final Fragment[] fragments = new Fragment[4];
    private ImageView[] icons;
    private TextView[] labels;
    /**
     * Starts at -1 so that no tab matches it on the first selectTab and there is nothing to hide.
     */
    public int currentTab = -1;

    @Override
    public ViewBinding getViewBinding() {
        // Inflated once and cached, so repeated calls return the same views that initView reads
        // through binding.layoutBottom.
        if (binding == null) {
            binding = ActivityMainBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Nullable
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        LayoutMainBottomBinding bottom = binding.layoutBottom;
        // The icon and label arrays share indexes with the tab numbers used by fragments and
        // createFragment, so this order decides which tab each button opens.
        icons = new ImageView[]{bottom.iconOne, bottom.iconTwo, bottom.iconThree, bottom.iconFour};
        labels = new TextView[]{bottom.labelOne, bottom.labelTwo, bottom.labelThree, bottom.labelFour};
        int[] names = {R.string.tab_home, R.string.tab_house, R.string.tab_client, R.string.tab_mine};
        for (int i = 0; i < icons.length; i++) {
            final int tab = i;
            labels[i].setText(names[i]);
            icons[i].setOnClickListener(v -> selectTab(tab));
            labels[i].setOnClickListener(v -> selectTab(tab));
        }
        // From here on, onMessageEvent receives posted MessageEvents on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Other screens ask for a tab by posting 1070 + its index: 1071 for the house resources, 1072
     * for the clients, and so on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Example: 1073 gives 1073 - 1070 = 3, the fourth tab. Any value outside 1070 to 1073 is
        // ignored.
        if (event.getWhat() >= 1070 && event.getWhat() <= 1073) {
            selectTab(event.getWhat() - 1070);
        }
    }

    @Override
    public void initData() {
        // The first start shows the guide pages instead; their last page opens this screen again.
        if (!SharedPrefsUtils.getBoolean2("guide_shown", false)) {
            // The flag is saved before leaving, so the guide is shown only on the first start.
            SharedPrefsUtils.putBoolean2("guide_shown", true);
            startActivity(new Intent(this, GuidePageActivity.class));
            // finish followed by return skips the login check and the tab setup for this instance.
            finish();
            return;
        }
        if (!App.getInstance().isLoggedIn()) {
            // Execution goes on after this call, so tab 0 is selected either way.
            navigateToLogin();
        }
        selectTab(0);
    }

    /**
     * The fragment of each tab; null while the tab's part is not in the app.
     */
    public Fragment createFragment(int tab) {
        switch (tab) {
            case 0:
                return new HomepageFragment();
            case 1:
                return new HouseResourceFragment();
            case 2:
                return new ClientFragment();
            case 3:
                return new MineFragment();
            default:
                return null;
        }
    }

    /**
     * tab must be 0 to 3, the size of fragments. Any other value throws
     * ArrayIndexOutOfBoundsException at fragments[tab].
     */
    public void selectTab(int tab) {
        // Reselecting the visible tab returns before a transaction is begun.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This check covers the first call, when currentTab is -1, and a previous tab that has no
        // fragment.
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            // The fragment is made lazily. If createFragment returns null, nothing is added, the
            // slot stays null and a later selection tries again.
            fragments[tab] = createFragment(tab);
            if (fragments[tab] != null) {
                transaction.add(R.id.flMainContainer, fragments[tab]);
            }
        } else {
            transaction.show(fragments[tab]);
        }
        // Allowing state loss lets the switch commit even after the activity's state has been
        // saved, for example when an event arrives late. The cost is that the change may be lost
        // on restore.
        transaction.commitAllowingStateLoss();
        currentTab = tab;
        // Only the chosen tab's icon and label are marked selected, and every other tab's are
        // cleared.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            labels[i].setSelected(i == tab);
        }
    }

}
