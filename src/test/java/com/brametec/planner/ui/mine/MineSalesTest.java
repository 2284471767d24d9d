/*
 * Robolectric tests of the sales screens: the sale funnel and its staff list, red packages, the
 * loan calculator and commission editing. Some views are found by raw resource ids, and others by
 * private field names read through reflection in text. These tests therefore depend on those ids
 * and names staying as they are.
 */
package com.brametec.planner.ui.mine;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.mine.activity.CalcActivity;
import com.brametec.planner.ui.mine.activity.ModifyCommissionActivity;
import com.brametec.planner.ui.mine.activity.RedPosterActivity;
import com.brametec.planner.ui.mine.activity.SaleBusinessActivity;
import com.brametec.planner.ui.mine.activity.SaleFunnelActivity;
import com.brametec.planner.ui.mine.bean.Commission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Sales figures, red packages, the loan calculator and commissions. */
@RunWith(RobolectricTestRunner.class)
public class MineSalesTest extends MineTestBase {

    @Test
    public void saleFunnelShowsTheCounts() throws Exception {
        SaleFunnelActivity activity = start(SaleFunnelActivity.class, new Intent().putExtra("company_id", "9"));
        assertEquals("8", activity.binding.tv1.getText().toString());
        assertEquals("6", activity.binding.tv5.getText().toString());
        assertEquals("5", activity.binding.tv9.getText().toString());
        assertEquals("3", activity.binding.tv8.getText().toString());
        assertEquals("2", activity.binding.tv7.getText().toString());

        activity.binding.actionButton.performClick();
        Intent business = next(activity);
        assertEquals(SaleBusinessActivity.class.getName(), business.getComponent().getClassName());
        // The intent from the action button is passed on, so the staff list gets the funnel's
        // extras.
        SaleBusinessActivity list = start(SaleBusinessActivity.class, business);
        // a tab for all staff, then one for each of the two departments
        assertEquals(3, list.viewPager.getAdapter().getCount());
    }

    @Test
    public void redPosterListsTheRedPackages() throws Exception {
        RedPosterActivity activity = start(RedPosterActivity.class, new Intent());
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void calculatorWorksOutTheMonthlyPayment() throws Exception {
        CalcActivity activity = start(CalcActivity.class, new Intent());
        // default: commercial loan by total price, 30 years at the base rate of 4.9 %
        activity.findViewById(2131296404).performClick(); // calculate
        // An empty total price is refused with a toast before any result is shown.
        assertEquals("总价不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(2131296879)).setText("100"); // total price in 万
        activity.findViewById(2131296404).performClick();
        assertEquals("100万元", text(activity, "totalLoanText"));
        // A loan of 100万 at 4.9% a year over 360 months has a monthly rate of 0.049/12, which
        // gives 5307.27 a month. The 360 payments total about 191万, so about 91万 of that is
        // interest.
        assertEquals("5307.27元", text(activity, "interestTotalText"));
        assertEquals("91万元", text(activity, "interestText"));
    }

    @Test
    public void modifyingACommissionNeedsAnAmountThenSendsIt() throws Exception {
        Intent intent = new Intent().putExtra("house_id", "1").putExtra("enter_type", 1)
                .putExtra("commission_bean", new Commission("150000", "2020-06-30", "41", "2020-01-01"));
        ModifyCommissionActivity activity = start(ModifyCommissionActivity.class, intent);
        EditText money = activity.findViewById(2131296917);
        assertEquals("1500", money.getText().toString());

        money.setText("");
        activity.findViewById(2131296434).performClick();
        // An empty amount must raise this toast and leave the screen open.
        assertEquals("请填写佣金额度~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        money.setText("200");
        activity.findViewById(2131296434).performClick();
        AppStart.settle();
        assertTrue(activity.isFinishing());
        // The typed 200 is sent as 20000, the inverse of the divide-by-100 display.
        assertTrue(get("api/v1/company/project/sale/commission").contains("\"sale_commission_money\":\"20000\""));
    }

    private static String text(Object owner, String field) throws Exception {
        // getDeclaredField looks only in the owner's own class, so a field declared in a
        // superclass is not found.
        Field f = owner.getClass().getDeclaredField(field);
        // setAccessible is needed because the fields read here are private to the activity.
        f.setAccessible(true);
        return ((TextView) f.get(owner)).getText().toString();
    }
}
