/*
 * Lists the cities of the province passed in the "proCode" extra and returns the one the user
 * taps. init wires up the list, then requests A0003 with that province code. The reply's
 * response.list becomes cityResponseDTOList and the adapter. A tap puts the city's name and code
 * into the result as "city" and "cityID" and closes the screen; the caller reads them in
 * onActivityResult.
 */
package com.sellerix.applications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.adapter.CityAdapterForOpenBusiness;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.CityRequestDTO;
import com.sellerix.applications.entity.CityResponseDTO;
import com.sellerix.applications.utils.FastJsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListActivity extends BaseActivity {
    /**
     * This field shadows BaseActivity's TAG with the same value, so logs here carry this class
     * name either way.
     */
    private String TAG = getClass().getSimpleName();

    @BindView(R.id.top_title)
    TextView top_title;

    @OnClick(R.id.top_back_tv)
    public void toBack(View view) {
        finish();
    }

    @BindView(R.id.listView)
    ListView listView;

    private List<CityResponseDTO> cityResponseDTOList;

    private CityAdapterForOpenBusiness cityAdapter;
    private String proCode;

    @Override
    public int getContentView() {
        return R.layout.activity_city_list;
    }

    @Override
    public void init(Bundle state) {
        initView();
        // initView must run first, because requestAPI reads proCode, which initView sets.
        requestAPI(0);
    }

    public void initView() {
        top_title.setText("选择城市");
        proCode = getIntent().getStringExtra("proCode");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent cityIntent = new Intent();
                // cityResponseDTOList is set only when the reply arrives, and items can be tapped
                // only after the adapter built from that list is attached, so position indexes
                // this list.
                cityIntent.putExtra("city", cityResponseDTOList.get(position).getName());
                cityIntent.putExtra("cityID", cityResponseDTOList.get(position).getCityCode());
                setResult(RESULT_OK, cityIntent);
                finish();
            }
        });
    }

    @Override
    public boolean filter() {
        // There is no input to check here, and filter is not called anywhere in this class.
        return false;
    }

    @Override
    public void requestAPI(int arg, String... parameter) {
        showLoading();
        // A fresh map is built for each request so keys from an earlier call don't linger, and the
        // signature is computed over the exact JSON string sent as requestData.
        paramsMap = new HashMap<>();
        CityRequestDTO cityRequestDTO = new CityRequestDTO();
        cityRequestDTO.setProvinceCode(proCode);
        paramsString = FastJsonUtils.toJson(new BaseRequestBean<>("A0003", cityRequestDTO));
        paramsSign = SignatureAlgorithm.getSign(paramsString);

        paramsMap.put("requestData", paramsString);
        paramsMap.put("sign", paramsSign);
        paramsMap.put("unitType", "android");
        LogUtils.i(TAG, "参数：" + paramsMap.toString());
        // The loading dialog is hidden on both success and error before the reply is handled.
        OkGo.<String>post("http://www.payhost.example:9005/bright_apps/main.action").tag(this).params(paramsMap).execute(new StringCallback() {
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
            }
        });
    }

    @Override
    public void processingResponseResult(int arg, JSONObject responseJson, String... parameter) {
        try {
            JSONArray jsonArray = responseJson.getJSONObject("response").getJSONArray("list");
            cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);

            cityAdapter = new CityAdapterForOpenBusiness(this, cityResponseDTOList);
            listView.setAdapter(cityAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
