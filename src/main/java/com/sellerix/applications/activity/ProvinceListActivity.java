/*
 * Shows a list of provinces loaded from the server and returns the user's province, city and
 * county choice to the screen that opened it. On start it sends one signed GET request, and
 * processingResponseResult fills the list from the JSON it gets back. Tapping a row records that
 * province's name and code and opens CityListActivity with request code 263. When CityListActivity
 * returns OK, onActivityResult merges the city and county extras it sent back with the recorded
 * province, sets that as this screen's result and closes. flagId is read from the launching intent
 * and passed on unchanged to the city screen.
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
import com.sellerix.applications.adapter.ProVinceAreaAdapter;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.ProvinceResponseDTO;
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

public class ProvinceListActivity extends BaseActivity {
    private String TAG = getClass().getSimpleName();

    @BindView(R.id.top_title)
    TextView top_title;

    @OnClick(R.id.top_back)
    public void toBack(View view) {
        finish();
    }

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Parsed rows from the last successful response. The adapter is built on this same list, so
     * the click position indexes it directly.
     */
    private List<ProvinceResponseDTO> provinceResponseDTOList;

    private ProVinceAreaAdapter proVinceAdapter;
    /**
     * Read from the launching intent with -1 when absent, and forwarded untouched to
     * CityListActivity.
     */
    private int flagId;
    /**
     * Set on each row click and read in onActivityResult, so only the most recent tap's province
     * reaches the result.
     */
    private String provinceId;
    private String province;

    @Override
    public int getContentView() {
        return R.layout.activity_province_list;
    }

    @Override
    public void init(Bundle state) {
        initView();
        // The 0 is carried through the request callbacks as arg and comes back in
        // processingResponseResult.
        requestAPI(0);
    }

    public void initView() {
        top_title.setText("选择省份");
        flagId = getIntent().getIntExtra("flagId", -1);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                province = provinceResponseDTOList.get(position).getProvinceName();
                provinceId = provinceResponseDTOList.get(position).getProvinceCode();
                Intent i = new Intent(ProvinceListActivity.this, CityListActivity.class);
                i.putExtra("proCode", provinceResponseDTOList.get(position).getProvinceCode());
                i.putExtra("flagId", flagId);
                // 263 must match the check in onActivityResult, or the city screen's result is
                // ignored.
                startActivityForResult(i, 263);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled city screen, leaves this screen open.
        if (requestCode == 263) {
            if (resultCode == RESULT_OK) {
                Intent proIntent = new Intent();
                // Each extra is copied only when present, so the result has no keys the city
                // screen did not set. For example, if only city and cityID come back, the result
                // holds those two plus the province fields. Note that the key spellings differ
                // ("cityID" and "countyId") and must match what the caller reads.
                if (data.getStringExtra("county") != null) {
                    proIntent.putExtra("county", data.getStringExtra("county"));
                }
                if (data.getStringExtra("countyId") != null) {
                    proIntent.putExtra("countyId", data.getStringExtra("countyId"));
                }
                if (data.getStringExtra("city") != null) {
                    proIntent.putExtra("city", data.getStringExtra("city"));
                }
                if (data.getStringExtra("cityID") != null) {
                    proIntent.putExtra("cityID", data.getStringExtra("cityID"));
                }
                proIntent.putExtra("provinceId", provinceId);
                proIntent.putExtra("province", province);
                setResult(RESULT_OK, proIntent);
                finish();
            }
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void requestAPI(int arg, String... parameter) {
        showLoading();
        // paramsMap, paramsString and paramsSign are inherited fields, and each call replaces all
        // three.
        paramsMap = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        bean.setCode("A0002");
        paramsString = FastJsonUtils.toJson(bean);
        // The sign is computed over the exact JSON string sent as requestData, so both must come
        // from the same serialization.
        paramsSign = SignatureAlgorithm.getSign(paramsString);

        paramsMap.put("requestData", paramsString);
        paramsMap.put("sign", paramsSign);
        paramsMap.put("unitType", "android");
        LogUtils.i(TAG, "url:http://www.payhost.example:9005/bright_apps/main.action?requestData=" + paramsMap.toString());
        // tag(this) attaches the request to this activity, which lets OkGo cancel it by that tag.
        OkGo.<String>get("http://www.payhost.example:9005/bright_apps/main.action").tag(this).params(paramsMap).execute(new StringCallback() {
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

            // Expects {"response":{"list":[...]}}. If either key is missing, the JSONException is
            // caught and printed, and the previous list and adapter stay in place.
            JSONObject response = responseJson.getJSONObject("response");
            JSONArray jsonArray = response.getJSONArray("list");

            // The array is turned back into text so FastJsonUtils can map each element to a
            // ProvinceResponseDTO.
            provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);

            proVinceAdapter = new ProVinceAreaAdapter(this, provinceResponseDTOList);
            listView.setAdapter(proVinceAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
