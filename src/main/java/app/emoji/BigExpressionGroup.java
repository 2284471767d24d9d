/*
 * Builds one emoji group of big-expression entries, pairing each small icon with the big icon at
 * the same index. The group is created once when the class loads and is then served through
 * getGroup.
 */
package app.emoji;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.brametec.planner.R;
import com.brametec.planner.app.App;

import java.util.Arrays;

public class BigExpressionGroup {

    /**
     * Index i here pairs with index i in bigIconIds, so the two arrays must stay in the same
     * order. bigIconIds must also be at least as long as this array, or createGroup fails with an
     * index error.
     */
    public static int[] smallIconIds = {
            R.drawable.ali_small_1, R.drawable.ali_small_3, R.drawable.ali_small_5,
            R.drawable.ali_small_7, R.drawable.ali_small_9, R.drawable.ali_small_11,
            R.drawable.ali_small_13, R.drawable.ali_small_15, R.drawable.ali_small_17,
            R.drawable.ali_small_19, R.drawable.ali_small_21, R.drawable.ali_small_23,
            R.drawable.ali_small_25, R.drawable.ali_small_27, R.drawable.ali_small_29,
            R.drawable.ali_small_31
    };
    public static int[] bigIconIds = {
            R.drawable.ali_big_1, R.drawable.ali_big_3, R.drawable.ali_big_5,
            R.drawable.ali_big_7, R.drawable.ali_big_9, R.drawable.ali_big_11,
            R.drawable.ali_big_13, R.drawable.ali_big_15, R.drawable.ali_big_17,
            R.drawable.ali_big_19, R.drawable.ali_big_21, R.drawable.ali_big_23,
            R.drawable.ali_big_25, R.drawable.ali_big_27, R.drawable.ali_big_29,
            R.drawable.ali_big_31
    };

    /**
     * Static fields are initialized in the order they are written, so this field must stay below
     * both arrays. Otherwise createGroup would read them while they are still null. The app
     * context must also be available when the class loads.
     */
    public static final EaseEmojiconGroupEntity bigExpressionGroup = createGroup();

    public static EaseEmojiconGroupEntity createGroup() {
        EaseEmojiconGroupEntity data = new EaseEmojiconGroupEntity();
        EaseEmojicon[] emojicons = new EaseEmojicon[smallIconIds.length];
        for (int i = 0; i < smallIconIds.length; i++) {
            emojicons[i] = new EaseEmojicon(smallIconIds[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            emojicons[i].setBigIcon(bigIconIds[i]);
            // Names are numbered from 1: the first entry gets the default expression name followed
            // by 1.
            emojicons[i].setName(App.getAppContext().getString(R.string.default_expression_name) + (i + 1));
            // Codes count from 1001: i = 0 gives "em1001", and i = 15 gives "em1016".
            emojicons[i].setIdentityCode("em" + (1000 + i + 1));
        }
        data.setEmojiconList(Arrays.asList(emojicons));
        data.setIcon(2131231029);
        data.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return data;
    }

    public static EaseEmojiconGroupEntity getGroup() {
        return bigExpressionGroup;
    }

}
