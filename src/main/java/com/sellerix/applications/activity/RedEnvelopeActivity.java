/*
 * Runs a dialog-style screen for claiming a red envelope. It shows a list of earlier claims passed
 * in through the intent, with an open button below. Tapping the button starts a frame animation
 * and posts a signed claim carrying the user's phone and the activity id. The reply passes through
 * preprocessResponseResult, handleErrorSituations and processingResponseResult in that order. A
 * successful reply writes the amount and switches to the result view no sooner than two seconds
 * after the tap. Empty, unparsable or error replies switch to the sold-out view instead.
 */
package com.sellerix.applications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.RedEnvelopeEntity;
import com.sellerix.applications.entity.RedPacketsEntity;
import com.sellerix.applications.utils.FastJsonUtils;
import com.sellerix.applications.utils.FrameAnimation;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包领取
 */

public class RedEnvelopeActivity extends BaseActivity {

	/**
	 * The list shows earlier claims until either result view hides it; these bound views are the
	 * ones switchSuccessStatus and switchFailedStatus toggle.
	 */
	@BindView(R.id.listview)
	ListView listview;
	@BindView(R.id.btn_open)
	ImageView kai;
	@BindView(R.id.close)
	ImageView close;
	@BindView(R.id.tv_check)
	TextView tvCheck;
	@BindView(R.id.tv_big_red_envelope)
	TextView tvBigRedEnvelope;
	@BindView(R.id.amount_detail_layout)
	LinearLayout amount_detail_layout;
	@BindView(R.id.amount)
	TextView amount;

	/**
	 * Claims handed in under the intent extra "list"; it may be null, which the adapter treats as
	 * an empty list.
	 */
	private ArrayList<RedEnvelopeEntity> redEnvelopeEntityList;
	private RedEnvelopeAdapter redEnvelopeAdapter;

	/**
	 * Request selectors passed to requestAPI and carried into every callback, so each handler
	 * knows which reply it is processing.
	 */
	public int REQUEST_INIT_RED_ENVELOPE = 1;
	public int REQUEST_RESULT = 2;
	/**
	 * Created on the first tap and never cleared in this class, so it also acts as the flag that
	 * stops later taps from sending a second claim.
	 */
	private FrameAnimation mFrameAnimation;

	RedPacketsEntity redPacketsEntity;
	/**
	 * Tap time and reply time in milliseconds; their difference decides how long to wait before
	 * showing the result.
	 */
	private long START = 0, END = 0;
	/**
	 * Minimum time in milliseconds between the tap and the result view, so the animation plays for
	 * at least this long.
	 */
	private long INTERVAL = 2000;

	/**
	 * Frames handed to FrameAnimation in order, from the closed envelope to the opened one; some
	 * drawables repeat, giving 13 entries in all.
	 */
	private int[] mImgResIds = {
			R.drawable.icon_open_red_packet1,//起始
			R.drawable.icon_open_red_packet2,
			R.drawable.icon_open_red_packet3,
			R.drawable.icon_open_red_packet4,
			R.drawable.icon_open_red_packet5,
			R.drawable.icon_open_red_packet6,
			R.drawable.icon_open_red_packet7,
			R.drawable.icon_open_red_packet7,
			R.drawable.icon_open_red_packet8,
			R.drawable.icon_open_red_packet9,
			R.drawable.icon_open_red_packet4,
			R.drawable.icon_open_red_packet10,
			R.drawable.icon_open_red_packet11,//结束
	};

	@OnClick(R.id.close)
	public void close() {
		finish();
	}

	/**
	 * Only the first tap gets past the null check to record START, start the animation and send
	 * the claim.
	 */
	@OnClick(R.id.btn_open)
	public void kaiClick() {

		/*当前点击时的时间*/
		if (mFrameAnimation == null) {
			START = System.currentTimeMillis();
			startAnim();
			requestAPI(REQUEST_RESULT);
		}
	}

	@OnClick(R.id.tv_check)
	public void checkRedList() {
		Intent intent = new Intent();
		intent.setClass(context, WebPageForUploadFileActivity.class);
		intent.putExtra("head", true);
		intent.putExtra("title", "红包列表");

		// loginName comes from the stored user phone, defaulting to an empty string; the page
		// opens in WebPageForUploadFileActivity and this screen finishes, so going back does not
		// return to the envelope.
		String url = "http://www.app-server.example/Drpay/redenvelope/receivelist"+"?"+"openId="+"&"+"loginName="+BaseApplication.get("user_phone", "");
		intent.putExtra("url", url);
		context.startActivity(intent);
		finish();
	}

	/*帧动画*/
	public void startAnim() {

		// Builds the animation on the open button from the frame list above; apart from the pause
		// callback, the listener only logs.
		mFrameAnimation = new FrameAnimation(kai, mImgResIds, 80, true);
		mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
			@Override
			public void onAnimationStart() {
				LogUtils.i("", "start");
			}

			@Override
			public void onAnimationEnd() {
				LogUtils.i("", "end");
			}

			@Override
			public void onAnimationRepeat() {
				LogUtils.i("", "repeat");
			}

			@Override
			public void onAnimationPause() {
				// A pause puts the first, closed frame back on the button.
				kai.setBackgroundResource(R.drawable.icon_open_red_packet1);
			}
		});
	}

	@Override
	public int getContentView() {
		return R.layout.activity_red_envelope;
	}

	@Override
	public void init(Bundle savedInstanceState) {

		// Turns the window into a full-width dialog centred on screen with content height;
		// removing the decor padding lets the card reach both edges.
		Window window = getWindow();

		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER; // 对齐方式
		params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框的宽度为全屏
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setAttributes(params);

		// The claim request later calls getId on this entity, so the launching intent must supply
		// it under "entity".
		redPacketsEntity = (RedPacketsEntity) getIntent().getSerializableExtra("entity");
		redEnvelopeEntityList = (ArrayList) getIntent().getSerializableExtra("list");
		setAdapter();
	}

	@Override
	public boolean filter() {
		return false;
	}

	@Override
	public void requestAPI(final int arg, String... strings) {

		// A fresh map per call keeps keys from an earlier request out of this one. Both branches
		// serialise a BaseRequestBean, sign that JSON, and send requestData, sign and unitType as
		// form fields.
		paramsMap = new HashMap<String, String>();
		String url = "http://www.app-server.example:9005/bright_apps/main.action";
		if (arg == REQUEST_INIT_RED_ENVELOPE) {
			BaseRequestBean baseRequestBean = new BaseRequestBean();
			baseRequestBean.setCode("C0003");
			Map<String, String> map = new HashMap<String, String>();
			baseRequestBean.setRequest(map);
			paramsString = FastJsonUtils.toJson(baseRequestBean);
			paramsSign = SignatureAlgorithm.getSign(paramsString);
			paramsMap.put("requestData", paramsString);
			paramsMap.put("sign", paramsSign);
			paramsMap.put("unitType", "android");
		} else if (arg == REQUEST_RESULT) {
			BaseRequestBean baseRequestBean = new BaseRequestBean();
			baseRequestBean.setCode("B0042");
			Map<String, String> map = new HashMap<String, String>();
			// The claim is keyed by the stored user phone (empty if none) and the activity id.
			map.put("phone", BaseApplication.get("user_phone", ""));
			map.put("activityId", redPacketsEntity.getId());
			baseRequestBean.setRequest(map);
			paramsString = FastJsonUtils.toJson(baseRequestBean);
			paramsSign = SignatureAlgorithm.getSign(paramsString);
			paramsMap.put("requestData", paramsString);
			paramsMap.put("sign", paramsSign);
			paramsMap.put("unitType", "android");
		}
		LogUtils.i(TAG, "url:" + url + "?requestData=" + paramsMap.toString());
		// Tagging with this activity lets OkGo cancel the request by that tag.
		OkGo.<String>post(url)
				.tag(this)
				.params(paramsMap)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.i(TAG, "onSuccess:" + response.body());
						hideLoading();
						preprocessResponseResult(arg, response.body());
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						LogUtils.i(TAG, "onError:" + response.body());
						hideLoading();
						requestFailure();
						// A network error on a claim shows the sold-out view, so the user is not
						// left facing the animated button.
						if (arg == REQUEST_RESULT) switchFailedStatus();
					}
				});
	}

	@Override
	public void preprocessResponseResult(int arg, String responseResult, String... strings) {
		// An empty body or unparsable JSON ends like a network error: requestFailure, plus the
		// sold-out view for a claim.
		if (TextUtils.isEmpty(responseResult)) {
			requestFailure();
			if (arg == REQUEST_RESULT) switchFailedStatus();
		} else {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(responseResult);
				if (jsonObject != null) {
					handleErrorSituations(arg, jsonObject, strings);
				} else {
					requestFailure();
					if (arg == REQUEST_RESULT) switchFailedStatus();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				requestFailure();
				if (arg == REQUEST_RESULT) switchFailedStatus();
			}
		}
	}

	@Override
	public void handleErrorSituations(final int arg, JSONObject jsonObject, String... strings) {
		try {
			// Code "A0091" shows the sold-out view for any request. Any other non-empty code
			// except "0000" toasts the reply's msg and shows the sold-out view only for a claim.
			// "0000" or an empty code goes on to processingResponseResult. A missing code or msg
			// key throws and lands in the catch.
			String code = jsonObject.getString("code");
			if (!TextUtils.isEmpty(code) && code.equals("A0091")) {
				switchFailedStatus();
			} else if (!TextUtils.isEmpty(code) && !code.equals("0000")) {
				if (arg == REQUEST_RESULT) switchFailedStatus();
				String msg = jsonObject.getString("msg");
				ToastUtil.toastLong(context, msg);
			} else {
				processingResponseResult(arg, jsonObject, strings);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (arg == REQUEST_RESULT) switchFailedStatus();
		}
	}

	@Override
	public void processingResponseResult(int arg, JSONObject jsonObject, String... strings) {
		if (arg == REQUEST_INIT_RED_ENVELOPE) {
			try {
				// The call only checks that a "response" object exists; if it is missing, the
				// exception skips setAdapter. The rebind reads the unchanged
				// redEnvelopeEntityList.
				jsonObject.getJSONObject("response");
				setAdapter();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (arg == REQUEST_RESULT) {
			try {
				JSONObject response = jsonObject.getJSONObject("response");
				// If response or redenvelopeMoney is missing, the exception is logged and the
				// amount text is left as it was. The timing code below is outside the try, so the
				// success view is still shown.
				String redenvelopeMoney = response.getString("redenvelopeMoney");
				amount.setText(redenvelopeMoney);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			END = System.currentTimeMillis();
			//运行的时间
			long elapsed = END - START;
			// Example: a reply 700 ms after the tap gives elapsed 700 < 2000, so the success view
			// is posted on the main looper after 1300 ms. A reply after 2500 ms shows it at once.
			if (elapsed < INTERVAL) {

				Handler mHandler = new Handler(getMainLooper());
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						switchSuccessStatus();
					}
				}, INTERVAL - elapsed);
			} else {
				switchSuccessStatus();
			}
		}
	}

	/**
	 * Replaces the list and open button with the close button, headline, amount row and
	 * claims-list link.
	 */
	public void switchSuccessStatus() {
		listview.setVisibility(View.GONE);
		kai.setVisibility(View.GONE);
		close.setVisibility(View.VISIBLE);
		tvBigRedEnvelope.setVisibility(View.VISIBLE);
		amount_detail_layout.setVisibility(View.VISIBLE);
		tvCheck.setVisibility(View.VISIBLE);
	}

	/**
	 * Reuses the headline view with 20 sp text for the sold-out message and hides the amount row;
	 * close and the claims-list link stay available.
	 */
	public void switchFailedStatus() {
		listview.setVisibility(View.GONE);
		kai.setVisibility(View.GONE);
		tvBigRedEnvelope.setTextSize(20);
		tvBigRedEnvelope.setText("手慢了，红包派送完了！");
		tvBigRedEnvelope.setVisibility(View.VISIBLE);
		close.setVisibility(View.VISIBLE);
		tvCheck.setVisibility(View.VISIBLE);
		amount_detail_layout.setVisibility(View.GONE);
	}

	/**
	 * The adapter is created once and reused. Because it reads redEnvelopeEntityList on every
	 * call, setting it again redraws rows from the current list.
	 */
	public void setAdapter() {
		if (redEnvelopeAdapter == null) {
			redEnvelopeAdapter = new RedEnvelopeAdapter();
		}
		listview.setAdapter(redEnvelopeAdapter);
	}

	public class RedEnvelopeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return redEnvelopeEntityList == null ? 0 : redEnvelopeEntityList.size();
		}

		@Override
		public Object getItem(int i) {
			// Rows are looked up by position in redEnvelopeEntityList, so both item and id are
			// just the position.
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			Holder holder;
			// Inflates a row only when there is no recycled view and caches its three TextViews in
			// the tag, so recycled rows skip findViewById.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.red_envelope_item, null);
				holder = new Holder();
				holder.name = view.findViewById(R.id.name);
				holder.amount = view.findViewById(R.id.amount);
				holder.time = view.findViewById(R.id.time);
				view.setTag(holder);
			} else {
				holder = (Holder) view.getTag();
			}

			String nikename = redEnvelopeEntityList.get(i).getNickname();
			// A null or empty nickname is shown as "***".
			if (TextUtils.isEmpty(nikename)) nikename = "***";

			holder.name.setText(nikename);
			holder.amount.setText(redEnvelopeEntityList.get(i).getRedenvelopeMoney());
			holder.time.setText(getLogicTimeDate(redEnvelopeEntityList.get(i).getSecondsSum()));
			return view;
		}

		//秒数转换成时间
		public String getLogicTimeDate(String sec) {
			String logicTimeStr = "";
			// sec must be whole seconds as digits; non-numeric text makes parseInt throw
			// NumberFormatException. Values of 2592000 or more, like an empty sec, return an empty
			// string.
			if (!TextUtils.isEmpty(sec)) {
				int sec_int = Integer.parseInt(sec);
				// 1 or less, including negatives, reads as "just now"; 2 to 59 echo the original
				// text with "seconds ago".
				if (sec_int <= 1) {
					logicTimeStr = "刚刚";
				} else if (sec_int < 60) {
					logicTimeStr = sec + "秒前";
				} else if (60 <= sec_int && sec_int < 3600) {
					// Each band divides down with integer division: "125" gives 125 / 60 = 2
					// minutes ago, and "90000" gives 90000 / 86400 = 1 day ago.
					sec_int = sec_int / 60;
					logicTimeStr = sec_int + "分钟前";
				} else if (3600 <= sec_int && sec_int < 86400) {
					sec_int = sec_int / 3600;
					logicTimeStr = sec_int + "小时前";
				} else if (86400 <= sec_int && sec_int < 2592000) {
					sec_int = sec_int / 86400;
					logicTimeStr = sec_int + "天前";
				}
			}
			return logicTimeStr;
		}

		class Holder {
			TextView name;
			TextView amount;
			TextView time;
		}
	}
}
