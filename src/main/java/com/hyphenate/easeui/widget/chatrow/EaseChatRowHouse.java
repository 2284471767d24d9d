/*
 * Shows a chat message that carries a house listing as a card. It picks the sent or received
 * layout by message direction, binds the card's views, and fills them from the message's string
 * attributes, with fallbacks for missing values. Taps on contact and report post MessageEvents on
 * the default EventBus. Status updates switch the progress and status views between sending, sent
 * and failed states.
 */
package com.hyphenate.easeui.widget.chatrow;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.brametec.planner.R;
import com.hyphenate.easeui.model.MessageEvent;

import com.bumptech.glide.Glide;

public class EaseChatRowHouse extends EaseChatRow {

	/**
	 * The view fields are null until onFindViewById runs.
	 */
	private TextView houseName;
	private ImageView houseImage;
	private TextView house_avaerage_price;
	private TextView house_average;
	private TextView tvContact;
	private TextView tvReport;

	public EaseChatRowHouse(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	public void onFindViewById() {
		houseName = findViewById(R.id.tv_house_title);
		houseImage = findViewById(R.id.iv_house_image);
		house_avaerage_price = findViewById(R.id.tv_house_average_price);
		house_average = findViewById(R.id.tv_house_average);
		tvContact = findViewById(R.id.tv_contact);
		tvReport = findViewById(R.id.tv_report);
	}

	@Override
	public void onInflateView() {
		// Any direction other than RECEIVE uses the sent layout.
		inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
				R.layout.ease_row_received_house : R.layout.ease_row_sent_house, this);
	}

	/**
	 * CREATE and INPROGRESS show the spinner; only FAIL shows the status view.
	 */
	private void onMessageCreate() {
		progressBar.setVisibility(View.VISIBLE);
		statusView.setVisibility(View.GONE);
	}

	private void onMessageSuccess() {
		progressBar.setVisibility(View.GONE);
		statusView.setVisibility(View.GONE);
	}

	private void onMessageError() {
		progressBar.setVisibility(View.GONE);
		statusView.setVisibility(View.VISIBLE);
	}

	private void onMessageInProgress() {
		progressBar.setVisibility(View.VISIBLE);
		statusView.setVisibility(View.GONE);
	}

	@Override
	public void onSetUpView() {
		// Each attribute falls back to "" when absent, which the empty checks below turn into
		// defaults.
		String houseId = message.getStringAttribute("hxid_houseId", "");
		String houseTitle = message.getStringAttribute("hxid_houseName", "");
		String thumb = message.getStringAttribute("hxid_houseThumb", "");
		String averagePrice = message.getStringAttribute("hxid_houseAveragePrice", "");
		String averageSize = message.getStringAttribute("hxid_houseAverageSize", "");

		String nickname = message.getStringAttribute("hxid_nickname", "");
		String mobile = message.getStringAttribute("hxid_mobile", "");

		houseName.setText(houseTitle);
		// An empty thumb loads the default drawable, so a recycled row never keeps another
		// listing's picture.
		if (!TextUtils.isEmpty(thumb)) {
			Glide.with(getContext()).load(thumb).into(houseImage);
		} else {
			Glide.with(getContext()).load(R.drawable.bg_default_img_large).into(houseImage);
		}

		if (!TextUtils.isEmpty(averagePrice)) {
			// For example, a price of "12000" shows as "12000起"; an empty price shows "价格待定".
			house_avaerage_price.setText(averagePrice + "起");
		} else {
			house_avaerage_price.setText("价格待定");
		}
		// An empty size clears the view so a recycled row shows no stale text.
		if (!TextUtils.isEmpty(averageSize)) {
			house_average.setText(averageSize);
		} else {
			house_average.setText("");
		}

		// Listeners are set again on each setup, so the captured values belong to the current
		// message.
		tvContact.setOnClickListener(view -> EventBus.getDefault().post(new MessageEvent(1761, mobile)));
		// Subscribers read the payload by position: mobile, nickname, houseId, houseTitle.
		tvReport.setOnClickListener(view -> EventBus.getDefault().post(new MessageEvent(1762, new String[]{mobile, nickname, houseId, houseTitle})));
	}

	@Override
	public void onViewUpdate(EMMessage msg) {
		// Any other status leaves both views as they are.
		switch (msg.status()) {
		case CREATE:
			onMessageCreate();
			break;
		case SUCCESS:
			onMessageSuccess();
			break;
		case FAIL:
			onMessageError();
			break;
		case INPROGRESS:
			onMessageInProgress();
			break;
		default:
			break;
		}
	}

}
