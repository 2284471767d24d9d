/*
 * Robolectric tests for the verbal-trick screens: the store list, the detail screen with its
 * main-node and Q&A tabs, and the two editing screens for a node and for a Q&A answer. Each test
 * starts an activity with the extras it reads, then reads private fields and bindings by
 * reflection to check what was loaded from the served data. Actions that end in a dialog are
 * followed by the base's confirm(), and success shows as the activity finishing or setting
 * RESULT_OK. After submitting, the node edit is checked again by fetching the node list from the
 * API service.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.databinding.ActivityModifyQABinding;
import com.brametec.planner.databinding.ActivityModifyVerbalTrickBinding;
import com.brametec.planner.databinding.ActivityVerbalTrickDetailBinding;
import com.brametec.planner.databinding.ActivityVerbalTrickStoreBinding;
import com.brametec.planner.ui.home.activity.ModifyNodeActivity;
import com.brametec.planner.ui.home.activity.ModifyQaNodeActivity;
import com.brametec.planner.ui.home.activity.VerbalTrickDetailActivity;
import com.brametec.planner.ui.home.activity.VerbalTrickStoreActivity;
import com.brametec.planner.ui.home.adapter.QaDetailAdapter;
import com.brametec.planner.ui.home.adapter.StoreAdapter;
import com.brametec.planner.ui.home.bean.Corpus;
import com.brametec.planner.ui.home.bean.QANode;
import com.brametec.planner.ui.home.fragment.MainNodeFragment;
import com.brametec.planner.ui.home.fragment.QaNodeFragment;
import com.brametec.planner.ui.home.adapter.QaNodeSecondAdapter;
import com.brametec.planner.R;
import android.graphics.drawable.AnimationDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Verbal tricks: the store, a trick's node tabs, and editing a node and a Q&A answer. */
@RunWith(RobolectricTestRunner.class)
public class VerbalTrickScreensTest extends HomeKtTestSupport {

    @Test
    public void storeListsTricksAndAppliesOne() throws Exception {
        VerbalTrickStoreActivity activity = start(VerbalTrickStoreActivity.class, intent());
        ActivityVerbalTrickStoreBinding b = field(activity, "binding");
        RecyclerView list = b.layoutHead.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        StoreAdapter.MyViewHolder row = (StoreAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(0);
        // The store's only trick shows its use count of 12 inside a sentence.
        assertEquals("话术已被使用12次", row.getUseTimesView().getText().toString());
        // Buying asks for confirmation, and the store closes only after confirm().
        row.getBuyButton().performClick();
        confirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailShowsMainNodesAndQaNodes() throws Exception {
        VerbalTrickDetailActivity activity = start(VerbalTrickDetailActivity.class,
                intent().putExtra("scene_id", "5").putExtra("scene_name", "楼盘推荐"));
        ActivityVerbalTrickDetailBinding b = field(activity, "binding");
        assertEquals("楼盘推荐", b.secondaryText.getText().toString());
        // The main-node fragment exists as soon as the screen opens and holds one node for scene
        // 5.
        assertEquals(1, fragment(activity, MainNodeFragment.class).getList().size());

        // Tab index 2 holds the Q&A fragment, which loads only once it is selected.
        b.tabLayout.getTabAt(2).select();
        // Idling the main looper for two seconds runs the delayed posts from the tab switch before
        // the pending requests are settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.settle();
        QaNodeFragment qa = fragment(activity, QaNodeFragment.class);
        // Four levels, plus the first question's name, show that both Q&A requests were answered.
        assertEquals(4, ((List<?>) field(qa, "levelList")).size());
        List<QANode> nodes = field(qa, "nodeList");
        assertEquals("价格咨询", nodes.get(0).getKnowledge_name());

        // an opened question's answer plays with its wave animated
        RecyclerView questions = field(qa, "rvQaNode");
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080 by 1920 before its first row is looked up.
        questions.measure(0, 0);
        questions.layout(0, 0, 1080, 1920);
        questions.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.settle();
        // Opening the question adds its answer list inside the row, and that list needs a second
        // layout before its holder exists.
        questions.measure(0, 0);
        questions.layout(0, 0, 1080, 1920);
        RecyclerView answers = questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.answerRecycler);
        QaNodeSecondAdapter.MyViewHolder answer = (QaNodeSecondAdapter.MyViewHolder) answers.findViewHolderForAdapterPosition(0);
        answer.getPlayImageView().performClick();
        // The play view's background is an AnimationDrawable that playing starts, so it reports
        // running.
        assertTrue(((AnimationDrawable) answer.getPlayAnimView().getBackground()).isRunning());
    }

    @Test
    public void modifyNodeSubmitsTheEditedContent() throws Exception {
        ModifyNodeActivity activity = start(ModifyNodeActivity.class, intent().putExtra("scene_id", "5").putExtra("node_id", "n1"));
        ActivityModifyVerbalTrickBinding b = field(activity, "binding");
        // Node n1 of scene 5 loads with its name in the second text.
        assertEquals("开场白", b.secondTextView.getText().toString());
        // Before any submit, the third text shows the draft state.
        assertEquals("未提交，保存草稿", b.thirdTextView.getText().toString());
        b.editText.setText("您好，打扰了");
        b.thirdButton.performClick();
        confirm();
        // RESULT_OK tells the caller the node changed; the first node fetched again for scene 5
        // must carry the new content, so the server stored it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("您好，打扰了", HttpUtil.getInstance().getApiService()
                .verbalTrickNodeList("", "5", 0, 1).blockingFirst().getData().getNode_list().get(0).getContent());
    }

    @Test
    public void modifyQaNodeSubmitsAnAnswerForReview() throws Exception {
        ModifyQaNodeActivity activity = start(ModifyQaNodeActivity.class, intent().putExtra("scene_id", "5")
                .putExtra("node_id", "k1").putExtra("node_name", "价格咨询"));
        ActivityModifyQABinding b = field(activity, "binding");
        // Node k1 loads its question text into the first edit field.
        assertEquals("多少钱", b.firstEditText.getText().toString());
        QaDetailAdapter.MyViewHolder row = (QaDetailAdapter.MyViewHolder) b.recyclerView.findViewHolderForAdapterPosition(0);
        row.getSubmitButton().performClick();
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<Corpus> corpora = field(activity, "corpusList");
        // After submit and confirm, the activity's own corpus list shows audit status 3 for that
        // answer, so the local list is updated along with the result.
        assertEquals("3", corpora.get(0).getAudit_status());
    }
}
