/*
 * Drives the signed-in home screen. It posts signed JSON requests to one backend and routes each
 * reply by its request number through a shared chain that parses, checks for errors and then
 * dispatches. From the replies it fills the notice text, the account header, the menu grid and the
 * banner. On creation it loads the menu and the merchant status, and a successful menu reply then
 * starts the version check. That check may offer a forced or optional APK download, which is
 * installed only if its package name and signatures match the running app. Each resume fetches
 * red-envelope data until that screen has reported success once, and the grid expands or collapses
 * a second item list behind a sentinel "more" entry.
 */
package com.sellerix.applications.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;
import com.sellerix.applications.adapter.MenuAdapter;
import com.sellerix.applications.config.APIConfig;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.HomePagerResponseDTO;
import com.sellerix.applications.entity.HomeResponseDTO;
import com.sellerix.applications.entity.RedEnvelopeEntity;
import com.sellerix.applications.entity.RedPacketsEntity;
import com.sellerix.applications.entity.SearchMercRequestDTO;
import com.sellerix.applications.entity.UpdateVersion;
import com.sellerix.applications.entity.UpdateVersionRequestCodeDTO;
import com.sellerix.applications.entity.UpdateVersionRequestDTO;
import com.sellerix.applications.utils.ConfigManager;
import com.sellerix.applications.utils.DensityUtil;
import com.sellerix.applications.utils.DoubleClickExitHelper;
import com.sellerix.applications.utils.FastJsonUtils;
import com.sellerix.applications.utils.GsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.ScreenUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.StringUtil;
import com.sellerix.applications.utils.ToastUtil;
import com.sellerix.applications.utils.xUtilsImageOption;
import com.sellerix.applications.view.CustomDialog;
import com.sellerix.applications.view.ImageCycleView;
import com.sellerix.applications.view.NoScrollGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.news_title)
    TextView news_title;
    @BindView(R.id.ad_view)
    ImageCycleView adView;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ic_vip)
    ImageView ic_vip;

    @BindView(R.id.img_0)
    ImageView img_0;
    @BindView(R.id.primary_0)
    TextView primary_0;
    @BindView(R.id.primary_0_layout)
    CardView primary_0_layout;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.primary_1)
    TextView primary_1;
    @BindView(R.id.primary_1_layout)
    CardView primary_1_layout;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.primary_2)
    TextView primary_2;
    @BindView(R.id.primary_2_layout)
    CardView primary_2_layout;
    @BindView(R.id.img_3)
    ImageView img_3;
    @BindView(R.id.primary_3)
    TextView primary_3;
    @BindView(R.id.primary_3_layout)
    CardView primary_3_layout;
    @BindView(R.id.img_4)
    ImageView img_4;
    @BindView(R.id.primary_4)
    TextView primary_4;
    @BindView(R.id.primary_4_layout)
    CardView primary_4_layout;
    @BindView(R.id.more_menu_layout)
    LinearLayout more_menu_layout;

    /**
     * Request numbers passed to requestAPI. The network callback captures the number, so each
     * reply reaches the matching branch of processingResponseResult.
     */
    private int REQUEST_MENU = 0;
    private int REQUEST_AD = 1;
    private int REQUEST_SERVICE = 2;
    private int REQUEST_VERSION_INFO = 3;
    private int REQUEST_RED_ENVELOPE = 4;
    private int REQUEST_CHECK_STATUS = 5;

    /**
     * Set to 1 only when the red-envelope screen, started with request code 4103, returns
     * RESULT_OK. Until then every onResume fetches the red-envelope data again.
     */
    private int hasOpened = -1;

    /**
     * Adapter data for the grid: the module1 items, then the sentinel more entry. While the grid
     * is expanded, the module2 items sit between the two.
     */
    private List<HomeResponseDTO> primaryDTOList;
    /**
     * The module2 items from the menu reply. They are inserted into primaryDTOList or removed from
     * it when the sentinel is tapped.
     */
    private List<HomeResponseDTO> homeResponseDTOList;
    /**
     * Banner entries, indexed by the position the banner reports on click.
     */
    private List<HomePagerResponseDTO> homePagerResponseDTOList;
    /**
     * Parallel arrays over the five primary tiles, filled in init in the order 0 to 4.
     */
    private ImageView[] primaryImageViews;
    private TextView[] primaryTextViews;
    private ViewGroup[] primaryLayouts;
    private MenuAdapter menuAdapter;
    private DoubleClickExitHelper mDoubleClickExit;

    /**
     * Customer-service contact fields cached from the service reply, so later taps show the dialog
     * without another request.
     */
    private String hotPhone;
    private String nationalPhone;
    private String QQNum;
    private String serviceTime;
    private String address;

    private String verifyStatus;
    private ProgressDialog pdialog;

    /**
     * Sentinel entry appended after the primary items. Its id 999999 is what the grid click
     * handler tests for.
     */
    private HomeResponseDTO more;
    private int widthPixels;
    /**
     * Number of module1 items, which is also the sentinel's index while the grid is collapsed.
     */
    private int primaryCount = 0;
    ArrayList<RedEnvelopeEntity> redEnvelopeEntityArrayList;

    /**
     * Toggles the extra menu panel, animating its height between zero and twice the pixel value
     * DensityUtil.dip2px returns for 96. The panel's visibility at tap time decides the direction.
     */
    @OnClick(R.id.more)
    public void getMore() {
        if (more_menu_layout.getVisibility() == View.VISIBLE) {
            dismiss(more_menu_layout, DensityUtil.dip2px(context, 96) * 2);
        } else {
            show(more_menu_layout, DensityUtil.dip2px(context, 96) * 2);
        }
    }

    /**
     * Opens the VIP upgrade page in the in-app web screen with the header hidden. The stored
     * user_phone is appended to the URL query, falling back to the default passed to
     * BaseApplication.get.
     */
    @OnClick(R.id.vip)
    public void toVIP() {
        Intent intent = new Intent(this, WebPageForUploadFileActivity.class);
        intent.putExtra("url", "http://www.pay-host.example/Drpay/request/upgradeVIPDetails?openId=&loginName=" + BaseApplication.get("user_phone", ""));
        intent.putExtra("title", "升级为VIP");
        intent.putExtra("head", false);
        intent.putExtra("vip", "vip");
        startActivity(intent);
    }

    /**
     * Opens the download page in the web screen with the header hidden and the stored phone
     * appended as loginName.
     */
    @OnClick(R.id.head)
    public void headClick() {
        Intent intent = new Intent();
        intent.setClass(context, WebPageForUploadFileActivity.class);
        intent.putExtra("head", false);
        intent.putExtra("title", "下载");
        intent.putExtra("url", "http://a.app.qq.com/o/simple.jsp?pkgname=com.sellerix.applications&loginName=" + BaseApplication.get("user_phone", ""));
        context.startActivity(intent);
    }

    /**
     * Shows the contact dialog from the cached fields. While hotPhone is still empty it requests
     * them instead, and the service reply then shows the dialog itself.
     */
    @OnClick(R.id.notice_read_layout)
    public void toService(View view) {
        if (TextUtils.isEmpty(hotPhone)) {
            requestAPI(REQUEST_SERVICE);
        } else {
            CustomDialog dialog = new CustomDialog(HomeActivity.this, R.style.mydialog, hotPhone, nationalPhone, QQNum, serviceTime, address);
            dialog.show();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Runs after the layout is bound, because the arrays below collect the bound views.
        widthPixels = ScreenUtils.getScreenW(this);
        mDoubleClickExit = new DoubleClickExitHelper(HomeActivity.this);
        primaryTextViews = new TextView[]{primary_0, primary_1, primary_2, primary_3, primary_4};
        primaryLayouts = new ViewGroup[]{primary_0_layout, primary_1_layout, primary_2_layout, primary_3_layout, primary_4_layout};
        primaryImageViews = new ImageView[]{img_0, img_1, img_2, img_3, img_4};
        // Clicks are resolved against primaryDTOList, which must match what the adapter shows, so
        // every change to that list is pushed through setDatas.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String menuNum = primaryDTOList.get(position).getMenuNum();
                String skipUrl = primaryDTOList.get(position).getSkipUrl();
                String menuName = primaryDTOList.get(position).getMenuName();
                // The sentinel sits at primaryCount when collapsed and further right when
                // expanded. Example with 3 primary and 5 secondary items: collapsed, more is at 3,
                // so the 5 items are inserted at 3 and more moves to 8. The next tap sees 8 > 3
                // and removes them again, and setExtend records the state on the sentinel.
                if (primaryDTOList.get(position).getId().equals("999999")) {
                    // more
                    if (primaryDTOList.indexOf(more) > primaryCount) {
                        primaryDTOList.removeAll(homeResponseDTOList);
                        primaryDTOList.get(primaryDTOList.indexOf(more)).setExtend(false);
                        menuAdapter.setDatas(primaryDTOList);
                    } else {
                        primaryDTOList.addAll(primaryCount, homeResponseDTOList);
                        primaryDTOList.get(primaryDTOList.indexOf(more)).setExtend(true);
                        menuAdapter.setDatas(primaryDTOList);
                    }
                } else {
                    // The verify status is re-read from the store on each normal item click.
                    verifyStatus = BaseApplication.get("verifyState", null);
                    // Items without a link only show a toast. The rest open in the web screen with
                    // the header shown and the menu name as title.
                    if (TextUtils.isEmpty(skipUrl)) {
                        ToastUtil.toastShort(context, "敬请期待");
                    } else if (menuNum.equals("1004")) {
                        Intent intent = new Intent();
                        intent.setClass(context, WebPageForUploadFileActivity.class);
                        intent.putExtra("head", true);
                        intent.putExtra("title", menuName);
                        intent.putExtra("url", skipUrl);
                        intent.putExtra("shareCard", menuNum);
                        context.startActivity(intent);
                    } else if (menuNum.equals("1005")) {
                        Intent intent = new Intent();
                        intent.setClass(context, WebPageForUploadFileActivity.class);
                        intent.putExtra("head", true);
                        intent.putExtra("title", menuName);
                        intent.putExtra("url", skipUrl + BaseApplication.get("user_phone", ""));
                        intent.putExtra("shareCard", menuNum);
                        context.startActivity(intent);
                    } else if (menuNum.equals("1002")) {
                        Intent intent = new Intent();
                        intent.setClass(context, WebPageForUploadFileActivity.class);
                        intent.putExtra("head", true);
                        intent.putExtra("title", menuName);
                        intent.putExtra("url", skipUrl + BaseApplication.get("user_phone", ""));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, WebPageForUploadFileActivity.class);
                        intent.putExtra("head", true);
                        intent.putExtra("title", menuName);
                        intent.putExtra("url", skipUrl + BaseApplication.get("user_phone", ""));
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Both requests start at once. The version check is not sent here but chained from the
        // menu reply.
        requestAPI(REQUEST_MENU);
        requestAPI(REQUEST_CHECK_STATUS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps asking for red-envelope data on every return to this screen until onActivityResult
        // sets hasOpened.
        if (hasOpened != 1) {
            requestAPI(REQUEST_RED_ENVELOPE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 265 re-reads verifyState from the store. Code 4103 is the red-envelope
        // screen started in processingResponseResult, and a RESULT_OK from it stops further
        // red-envelope fetches on resume.
        if (requestCode == 265 && resultCode == RESULT_OK) {
            //刷新verifyStatus
            verifyStatus = BaseApplication.get("verifyState", null);
        } else if (requestCode == 4103 && resultCode == RESULT_OK) {
            hasOpened = 1;
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void requestAPI(final int arg, String... strings) {
        // A fresh map is made on every call. paramsString and paramsSign are fields shared by all
        // calls and are overwritten by whichever branch runs.
        paramsMap = new HashMap<>();
        String url = "";
        if (arg == REQUEST_MENU) {
            // Only the menu and service requests show the loading indicator, but every reply hides
            // it.
            showLoading();
            url = "http://www.pay-host.example:9005/bright_apps/main.action";
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.setCode("C0003");
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            // The signature is computed over the exact JSON string that is sent as requestData.
            paramsSign = SignatureAlgorithm.getSign(paramsString);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("sign", paramsSign);
            paramsMap.put("unitType", "android");
        } else if (arg == REQUEST_SERVICE) {
            showLoading();
            url = "http://www.pay-host.example:9005/bright_apps/main.action";
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.setCode("B0038");
            Map<String, String> map = new HashMap<>();
            map.put("phone", BaseApplication.get("user_phone", ""));
            baseRequestBean.setRequest(map);
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("sign", paramsSign);
            paramsMap.put("unitType", "android");
        } else if (arg == REQUEST_VERSION_INFO) {
            // The version request is serialized with Gson and sent with only requestData, without
            // sign or unitType.
            url = APIConfig.VERSION_INFO;
            UpdateVersionRequestDTO updateVersionRequestDTO = new UpdateVersionRequestDTO();
            updateVersionRequestDTO.setAPPID("YOUR_APP_ID");
            UpdateVersionRequestCodeDTO codeDTO = new UpdateVersionRequestCodeDTO();
            codeDTO.setCode("Q0100");
            codeDTO.setRequest(updateVersionRequestDTO);
            paramsString = GsonUtils.toJsonString(codeDTO);
            paramsMap.put("requestData", paramsString);
        } else if (arg == REQUEST_RED_ENVELOPE) {
            url = "http://www.pay-host.example:9005/bright_apps/main.action";
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            baseRequestBean.setCode("B0044");
            Map<String, String> map = new HashMap<>();
            map.put("phone", BaseApplication.get("user_phone", ""));
            baseRequestBean.setRequest(map);
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            paramsSign = SignatureAlgorithm.getSign(paramsString);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("sign", paramsSign);
            paramsMap.put("unitType", "android");
        } else if (arg == REQUEST_CHECK_STATUS) {
            url = "http://www.pay-host.example:9005/bright_apps/main.action";
            SearchMercRequestDTO searchMercRequestDTO = new SearchMercRequestDTO();
            searchMercRequestDTO.setPhone(BaseApplication.get("user_phone", ""));
            BaseRequestBean<SearchMercRequestDTO> baseRequestBean = new BaseRequestBean<>();
            baseRequestBean.setCode("A0005");
            baseRequestBean.setRequest(searchMercRequestDTO);
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        }
        LogUtils.i(TAG, "url:" + url + "?requestData=" + paramsMap.toString());
        // The tag groups the call with this activity in OkGo. The final arg captured by the
        // callback is what routes the reply.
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
                        // A network failure goes to requestFailure without entering the response
                        // chain.
                        requestFailure();
                    }
                });

    }

    @Override
    public void preprocessResponseResult(int arg, String response, String... strings) {
        // First step of the reply chain. An empty body or unparsable JSON counts as a failure;
        // anything else goes on to handleErrorSituations.
        if (TextUtils.isEmpty(response)) {
            requestFailure();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject != null) {
                    handleErrorSituations(arg, jsonObject, strings);
                } else {
                    requestFailure();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                requestFailure();
            }
        }
    }

    @Override
    public void handleErrorSituations(int arg, JSONObject jsonObject, String... strings) {
        try {
            // A reply with no code key throws here and is only logged, with no toast and no
            // requestFailure.
            String code = jsonObject.getString("code");

            // Only 0000, or an empty code, reaches processingResponseResult. Any other code except
            // 0001 shows the server's msg as a long toast.
            if (!TextUtils.isEmpty(code) && code.equals("0001")) {
                // signature error: ignored
            } else if (!TextUtils.isEmpty(code) && !code.equals("0000")) {
                String msg = jsonObject.getString("msg");
                ToastUtil.toastLong(context, msg);
            } else {
                processingResponseResult(arg, jsonObject, strings);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void processingResponseResult(int arg, JSONObject json, String... strings) {
        //首页
        if (arg == REQUEST_MENU) {
            // Every key read below is required. A missing one throws and skips the rest of this
            // block, but assignments already made stay in place.
            try {
                JSONObject response = json.getJSONObject("response");
                JSONArray menuArray = response.getJSONArray("module2");
                JSONArray moduleArray = response.getJSONArray("module1");
                JSONArray viewPagerArray = response.getJSONArray("top");
                String content = response.getString("content");

                if (!TextUtils.isEmpty(content)) {
                    news_title.setText(Html.fromHtml(content));
                }
                // The list is rebuilt from scratch on every menu reply, so the grid returns to the
                // collapsed state.
                primaryDTOList = FastJsonUtils.getList(moduleArray.toString(), HomeResponseDTO.class);
                // The count is taken before the sentinel is appended, so it equals the sentinel's
                // collapsed index.
                primaryCount = primaryDTOList.size();
                more = new HomeResponseDTO();
                more.setId("999999");
                primaryDTOList.add(more);
                String phoneStr = response.getString("phone");
                // Masks the middle of the first 11-digit run: 12345678901 becomes 123****8901. A
                // string with no 11-digit run is shown unchanged.
                phoneStr = phoneStr.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                phone.setText(phoneStr);
                vip.setText(response.getString("vipLevel"));
                // The icon follows the level text: 黄金 anywhere in it selects vip_hj, and anything
                // else selects vip_pt.
                if (vip.getText().toString().contains("黄金")) {
                    ic_vip.setImageResource(R.drawable.vip_hj);
                } else {
                    ic_vip.setImageResource(R.drawable.vip_pt);
                }

                homeResponseDTOList = FastJsonUtils.getList(menuArray.toString(), HomeResponseDTO.class);
                // The adapter is created on the first reply and refreshed on later ones.
                if (menuAdapter == null) {
                    menuAdapter = new MenuAdapter(context, primaryDTOList);
                    gridView.setAdapter(menuAdapter);
                } else {
                    menuAdapter.setDatas(primaryDTOList);
                }
                homePagerResponseDTOList = FastJsonUtils.getList(viewPagerArray.toString(), HomePagerResponseDTO.class);
                if (homePagerResponseDTOList != null) {
                    // One placeholder name per URL keeps the two lists the same length for the
                    // banner.
                    ArrayList<String> imageUrls = new ArrayList<>();
                    ArrayList<String> imageNames = new ArrayList<>();
                    for (int i = 0; i < homePagerResponseDTOList.size(); i++) {
                        imageUrls.add(homePagerResponseDTOList.get(i).getMenuImg());
                        imageNames.add("");
                    }
                    adView.setImageResources(imageUrls, imageNames, mAdCycleViewListener);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // These lines run even when parsing failed, so any successful menu reply still scrolls
            // to the top and requests the version check.
            scrollView.smoothScrollTo(0, 0);
            //检查版本更新
            requestAPI(REQUEST_VERSION_INFO);
            // A TextView runs a marquee only while selected, so this starts the scrolling if the
            // layout sets marquee ellipsizing.
            news_title.setSelected(true);
        } else if (arg == REQUEST_SERVICE) {
            try {
                JSONObject response = json.getJSONObject("response");
                // Caches the contact data for later taps on toService, then shows the dialog for
                // this tap.
                hotPhone = response.getString("mobile");
                nationalPhone = response.getString("phone");
                QQNum = response.getString("qq");
                serviceTime = response.getString("serviceDay");
                address = response.getString("address");
                CustomDialog dialog = new CustomDialog(HomeActivity.this, R.style.mydialog, hotPhone, nationalPhone, QQNum, serviceTime, address);
                dialog.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == REQUEST_VERSION_INFO) {
            try {
                JSONObject response = json.getJSONObject("response");
                // Kept in a field, then compared with the installed version in showDownDialog.
                updateVersion = GsonUtils.toBean(response.toString(), UpdateVersion.class);
                LogUtils.i(TAG, "apk url：" + updateVersion.getUrl());
                showDownDialog(updateVersion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == REQUEST_RED_ENVELOPE) {
            try {
                JSONObject response = json.getJSONObject("response");
                JSONObject redPackets = response.getJSONObject("redPackets");
                JSONArray getPersonlist = response.getJSONArray("getPersonlist");

                // Both the packet and the person list are passed to the red-envelope screen. Its
                // request code 4103 is checked in onActivityResult.
                RedPacketsEntity redPacketsEntity = FastJsonUtils.getBean(redPackets.toString(), RedPacketsEntity.class);
                redEnvelopeEntityArrayList = (ArrayList<RedEnvelopeEntity>) FastJsonUtils.getList(getPersonlist.toString(), RedEnvelopeEntity.class);
                Intent intent = new Intent(context, RedEnvelopeActivity.class);
                intent.putExtra("entity", redPacketsEntity);
                intent.putExtra("list", redEnvelopeEntityArrayList);
                startActivityForResult(intent, 4103);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == REQUEST_CHECK_STATUS) {
            //70-修改资料的提示
            try {
                JSONObject response = json.getJSONObject("response");
                String mercSts = response.getString("mercSts");
                // Only mercSts 70 acts, opening the recertification screen with retMessage as the
                // reason. Any other value does nothing.
                if (mercSts != null && mercSts.equals("70")) {
                    String retMessage = response.getString("retMessage");
                    Intent intent = new Intent(context, RecertifyInfoActivity.class);
                    intent.putExtra("reason", retMessage);
                    startActivity(intent);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            // The position indexes homePagerResponseDTOList, the list the banner URLs were built
            // from. Entries without a link ignore the click.
            String url = homePagerResponseDTOList.get(position).getSkipUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setClass(context, WebPageForUploadFileActivity.class);

                intent.putExtra("head", false);
                intent.putExtra("title", "下载");
                intent.putExtra("url", url + BaseApplication.get("user_phone", ""));

                context.startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, final ImageView imageView) {
            // Loads each banner image through xUtils with the view-pager image options.
            x.image().bind(imageView, imageURL, xUtilsImageOption.getImageOptionsForViewPagerImage(), new Callback.CacheCallback<Drawable>() {
                @Override
                public boolean onCache(Drawable result) {
                    return true;
                }

                @Override
                public void onSuccess(Drawable result) {

                }

                // A failed load shows the launcher icon in place of the banner image.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    //使用显示默认图片
                    imageView.setImageResource(R.mipmap.ic_launcher);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    };

    private UpdateVersion updateVersion;

    /**
     * Makes the view visible first so its growth from 0 to the height over 250 ms can be seen.
     * Each frame writes the height into the layout params and sets them again so the layout is
     * redone.
     */
    public void show(final View v, int height) {
        v.setVisibility(View.VISIBLE);
        //通过ValueAnimator这个类,给这个属性设置一个动画
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        //设置动画的时长
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                v.getLayoutParams().height = value;
                v.setLayoutParams(v.getLayoutParams());//关联上
                v.postInvalidate();
            }
        });
        animator.start();
    }

    /**
     * Reverse of show: shrinks from the height to 0 and sets GONE on the last frame. The params
     * are left at 0, so the next show starts from zero.
     */
    public void dismiss(final View v, int height) {
        //通过ValueAnimator这个类,给这个属性设置一个动画
        ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        //设置动画的时长
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (value == 0) v.setVisibility(View.GONE);
                v.getLayoutParams().height = value;
                v.setLayoutParams(v.getLayoutParams());
            }
        });
        animator.start();
    }

    /**
     * Offers the update only when versionId is a non-empty integer string above the installed
     * version code. Example: with 12 installed, a server value of 13 shows the dialog, while 12 or
     * a non-number shows nothing.
     */
    private void showDownDialog(UpdateVersion updateDto) {
        final String downUrl = updateDto.getUrl();
        String newVersionName = updateDto.getVersion();
        final String newVersionCode = updateDto.getVersionId();
        int updateFlag = updateDto.getUpdateFlag();
        String updateInfo = updateDto.getContent();
        ConfigManager configManager = new ConfigManager(this);
        int versionCode = configManager.getVersionCode();
        ConfigManager.getVersionName();
        if (newVersionCode != null && !newVersionCode.equals("") && StringUtil.isIntNumber(newVersionCode)
                && Integer.valueOf(newVersionCode) > versionCode) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("更新");
            builder.setCancelable(false);
            builder.setMessage("发现新版本 v"
                    + newVersionName
                    + "（使用移动网络升级将产生数据流量）\n\n*" + updateInfo);
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    downloadAPKFile(downUrl);
                }
            });
            // Only flag 0 gets a cancel button. Any other flag leaves just the update button, and
            // the back key cannot dismiss the dialog either.
            if (updateFlag == 0) {
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            builder.create().show();
        }
    }

    private String fileName;

    /**
     * The URL must end in a name with an extension after its last slash; otherwise the substring
     * bounds are invalid and the call throws. Example: a URL ending in /app-release.APK gives
     * app-release.apk.
     */
    private void downloadAPKFile(String url) {
        String fileNa = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        String fileEx = url.substring(url.lastIndexOf(".") + 1, url
                .length()).toLowerCase();
        fileName = fileNa + "." + fileEx;

        // The dialog cannot be cancelled, and its scale of 0 to 100 matches the progress computed
        // below.
        pdialog = new ProgressDialog(this, 0);
        pdialog.setTitle("下载中...");
        pdialog.setCancelable(false);
        pdialog.setMax(100);
        pdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pdialog.show();
        // The file is written to the download folder under fileName, the field the success
        // callback reads back to build the install path.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback("/sdcard/download/", fileName) {
                    @Override
                    public void onSuccess(Response<File> response) { //下载成功
                        pdialog.dismiss();//关闭对话框
                        doInstall("/sdcard/download/" + fileName);//开始安装文件
                    }

                    @Override
                    public void downloadProgress(Progress progress) { //这里回调下载进度
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1, so 0.42 shows as 42.
                        pdialog.setProgress((int) (progress.fraction * 100));//下载文件的进度
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // A failure closes the dialog and reports through requestFailure, with no
                        // retry.
                        pdialog.dismiss();
                        requestFailure();
                    }
                });
    }

    /**
     * Installs only a non-empty regular file that passes matchesInstalledPackage. If any check
     * fails, the method returns silently.
     */
    public void doInstall(String apkFilePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(apkFilePath);
        if (apkFile == null || apkFile.length() <= 0 || !apkFile.exists()
                || !apkFile.isFile()) {
            return;
        }
        if (!matchesInstalledPackage(apkFilePath)) {
            return;
        }
        intent.setDataAndType(Uri.parse("file://" + apkFilePath),
                "application/vnd.android.package-archive");
        // NEW_TASK lets the package installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns true only if the archive can be read, names this app's package, and carries the same
     * set of signatures as the installed app. The comparison is by set, so order does not matter.
     * An empty signature list or a missing package gives false.
     */
    private boolean matchesInstalledPackage(String apkFilePath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to DoubleClickExitHelper, whose return value decides whether the event
        // is consumed. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
