/*
 * Runs a merchant real-name verification form. On start it looks up the current user's merchant
 * record, then fills in, locks or unlocks each field from that record. The user then picks bank
 * province, city, head bank, branch, business area, company type and industry from server-backed
 * dialogs and attaches document photos. Every server call in requestAPI builds a request for an
 * integer code, serializes it with FastJson, signs that JSON and posts it with OkGo;
 * processingResponseResult handles the reply under the same code, and may open a picker or chain
 * the next call. Pickers and reply handlers share state in fields such as proCode, cityId, bankId,
 * banknum, allType and flagMer, so each selection step must run before the request that reads its
 * field.
 */
package com.sellerix.applications.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;
import com.sellerix.applications.adapter.BankSelectAdapter;
import com.sellerix.applications.adapter.BranchSelectAdapter;
import com.sellerix.applications.adapter.CardStringAdapter;
import com.sellerix.applications.adapter.CityAdapterForOpenBusiness;
import com.sellerix.applications.adapter.PosSnAdapter;
import com.sellerix.applications.adapter.ProVinceAreaAdapter;
import com.sellerix.applications.entity.AddBankCardRequestEntity;
import com.sellerix.applications.entity.AuthSubmitBean;
import com.sellerix.applications.entity.BankCardRequestDTO;
import com.sellerix.applications.entity.BankCardResponseDTO;
import com.sellerix.applications.entity.BankInformationRequestDTO;
import com.sellerix.applications.entity.BankInformationResposeDTO;
import com.sellerix.applications.entity.BankRequestCodeDTO;
import com.sellerix.applications.entity.BankResponseDTO;
import com.sellerix.applications.entity.BankSubmitRequestDTO;
import com.sellerix.applications.entity.BankValidationResponseDTO;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.BranchResponseDTO;
import com.sellerix.applications.entity.CityRequestDTO;
import com.sellerix.applications.entity.CityResponseDTO;
import com.sellerix.applications.entity.FindPosRequestDTO;
import com.sellerix.applications.entity.FindPosResponseDTO;
import com.sellerix.applications.entity.GetVerCodeRequestChildBean;
import com.sellerix.applications.entity.IdCardResponseDTO;
import com.sellerix.applications.entity.IndustryNumChildResponseDTO;
import com.sellerix.applications.entity.IndustryNumResponseDTO;
import com.sellerix.applications.entity.LiquidationTypeRequestDTO;
import com.sellerix.applications.entity.LiquidationTypeResponseDTO;
import com.sellerix.applications.entity.ProvinceResponseDTO;
import com.sellerix.applications.entity.QrCodeGetiLeftDTO;
import com.sellerix.applications.entity.QrCodeRequestDTO;
import com.sellerix.applications.entity.QrCodeResponseRightDTO;
import com.sellerix.applications.entity.SearchAgentFeeResponseDTO;
import com.sellerix.applications.entity.SearchMercRequestDTO;
import com.sellerix.applications.entity.SearchMercResponseDTO;
import com.sellerix.applications.entity.SearchResponseDTO;
import com.sellerix.applications.entity.UploadRequestDTO;
import com.sellerix.applications.utils.CountDownTimer;
import com.sellerix.applications.utils.FastJsonUtils;
import com.sellerix.applications.utils.GsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.StringTools;
import com.sellerix.applications.utils.ToastUtil;
import com.sellerix.applications.view.QrCodeDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements QrCodeDialog.Callback so the industry-category dialog can report the chosen name and
 * code back into this activity. It also reports its per-company-type list and counters, which
 * showDialog hands back on the next opening.
 */
public class AuthMercInfoActivity extends BaseActivity implements QrCodeDialog.Callback {

    /**
     * Activity request code for the gallery pick. onActivityResult tells it apart from
     * RESULT_FOR_ID (camera), YINGYEZHIZHAO_CODE and 0x106 by value alone, so these four codes
     * must stay distinct.
     */
    private static final int IMAGE_REQUEST_CODE = 3;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_head_bank)
    TextView tv_head_bank;
    @BindView(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @BindView(R.id.rela_liquidation_type)
    RelativeLayout rela_liquidation_type;
    @BindView(R.id.tv_liquidation_type)
    TextView tv_liquidation_type;
    @BindView(R.id.rela_industry_number)
    RelativeLayout rela_industry_number;
    /**
     * Declared as a TextView, not an EditText. Only the industry pickers, btnInClick and the
     * lookup replies write its text.
     */
    @BindView(R.id.et_industry_number)
    TextView et_industry_number;
    @BindView(R.id.bank_fan_img)
    ImageView bank_fan_img;
    @BindView(R.id.bank_zheng_img)
    ImageView bank_zheng_img;

    /**
     * Tapping this view requests an SMS code. The REQUEST_VERCODE reply disables the view and
     * hands it to a CountDownTimer.
     */
    @BindView(R.id.yanzhengma)
    TextView yanzhengma;
    @BindView(R.id.hand_idCard_img)
    ImageView hand_idCard_img;
    @BindView(R.id.shenfenz_fan_img)
    ImageView shenfenz_fan_img;
    @BindView(R.id.shenfenz_zheng_img)
    ImageView shenfenz_zheng_img;
    @BindView(R.id.yingyezhiz_img)
    ImageView yingyezhiz_img;
    @BindView(R.id.rela_vendor)
    RelativeLayout rela_vendor;
    @BindView(R.id.terminal_vendor)
    TextView terminal_vendor;
    @BindView(R.id.et_terminal_vendor)
    TextView et_terminal_vendor;
    @BindView(R.id.rela_type)
    RelativeLayout rela_type;
    @BindView(R.id.et_terminal_type)
    TextView et_terminal_type;
    @BindView(R.id.terminal_type)
    TextView terminal_type;
    @BindView(R.id.rela_terminal_number)
    RelativeLayout rela_terminal_number;
    @BindView(R.id.et_terminal_sn_num)
    TextView et_terminal_sn_num;
    @BindView(R.id.terminal_sn_num)
    TextView terminal_sn_num;
    @BindView(R.id.scan_bank_card)
    LinearLayout scan_bank_card;
    @BindView(R.id.scan_bank_card_fan)
    LinearLayout scan_bank_card_fan;

    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.name_tag)
    TextView name_tag;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.id_number_tag)
    TextView id_number_tag;
    @BindView(R.id.et_id_number)
    EditText et_id_number;
    @BindView(R.id.bank_number_tag)
    TextView bank_number_tag;
    @BindView(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @BindView(R.id.phone_tag)
    TextView phone_tag;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.head_bank_tag)
    TextView head_bank_tag;
    @BindView(R.id.branch_bank_tag)
    TextView branch_bank_tag;
    @BindView(R.id.valid_term_tag)
    TextView valid_term_tag;
    @BindView(R.id.et_ver_code)
    EditText et_ver_code;
    @BindView(R.id.business_lic_name_tag)
    TextView business_lic_name_tag;
    @BindView(R.id.business_area_tag)
    TextView business_area_tag;
    @BindView(R.id.et_business_reg_name)
    EditText et_business_reg_name;
    @BindView(R.id.business_lic_num_tag)
    TextView business_lic_num_tag;
    @BindView(R.id.et_business_reg_number)
    EditText et_business_reg_number;
    @BindView(R.id.liquidation_type)
    TextView liquidation_type;
    @BindView(R.id.industry_number)
    TextView industry_number;
    @BindView(R.id.scan_business_license)
    TextView scan_business_license;
    @BindView(R.id.scan_id)
    TextView scan_id;
    @BindView(R.id.text_zd)
    TextView text_zd;
    @BindView(R.id.lin_zd)
    LinearLayout lin_zd;
    @BindView(R.id.activity_merchants_join)
    LinearLayout activity_merchants_join;
    @BindView(R.id.valid_jieshu)
    TextView valid_jieshu;
    @BindView(R.id.valid_kaishi)
    TextView valid_kaishi;
    /**
     * Prefilled in init from the stored invite code and sent as invitecode in REQUEST_SUBMIT.
     */
    @BindView(R.id.tv_invite_code)
    EditText tv_invite_code;
    @BindView(R.id.rela_sfz_fan)
    RelativeLayout rela_sfz_fan;

    /**
     * Containers whose enabled state the SEARCH_CODE and AUTHMER_CODE replies toggle. A prefilled
     * bank location or bank is locked by disabling its container, so its click handler no longer
     * fires.
     */
    @BindView(R.id.city)
    RelativeLayout city;
    @BindView(R.id.province)
    RelativeLayout province;
    @BindView(R.id.bank_select)
    RelativeLayout bank_select;
    @BindView(R.id.branch_select)
    RelativeLayout branch_select;
    @BindView(R.id.comp_type_layout)
    RelativeLayout comp_type_layout;
    @BindView(R.id.select_company_type)
    TextView select_company_type;
    @BindView(R.id.select_business_area)
    TextView select_business_area;
    @BindView(R.id.detail_addr)
    EditText detail_addr;
    @BindView(R.id.et_business_name)
    EditText et_business_name;
    @BindView(R.id.province_tag)
    TextView province_tag;
    @BindView(R.id.city_tag)
    TextView city_tag;

    /**
     * Codes passed to requestAPI and matched again in processingResponseResult. Both methods
     * dispatch purely by value, so these codes, the static ones below and the literals 1, 2 and 3
     * must all differ.
     */
    private int UPLOAD_IMG = 1001;
    private int REQUEST_VERCODE = 1002;
    private int REQUEST_BUSINESS_TYPE = 1003;
    private int REQUEST_SUBMIT = 1004;
    private int REQUEST_ASYNC_ONLINE = 1005;
    private int SEARCH_CODE = 1006;
    private BankInformationResposeDTO bankInformationResposeDTO;
    private BankCardResponseDTO bankCardResponseDTO;
    private IdCardResponseDTO idCardResponseDTO;
    /**
     * Reply of the SEARCH_CODE lookup made in init. It decides flagMer and which fields start out
     * locked.
     */
    private SearchMercResponseDTO searchMercResponseDTO;
    private SearchResponseDTO searchResponseDTO;
    /**
     * Activity request code for the camera capture. 0x1003 is 4099, so it does not clash with the
     * API code REQUEST_BUSINESS_TYPE, whose value is 1003.
     */
    private int RESULT_FOR_ID = 0x1003;
    private static final int CITY_CODE = 9;
    private static final int SUNMIT_CODE = 6;
    private static final int bankCode = 7;
    private static final int BANKCARD_CODE = 5;
    private static final int INFORMATION_CODE = 4;
    private static final int PROVINCE = 8;
    private static final int SEARCH_AGENT_CODE = 13;
    private static final int ZDSN_CODE = 12;
    private static final int SEARCH_QS_TYPE = 10;
    private static final int INDUSTRY_NUM = 11;
    /**
     * Activity request code whose result carries recognized text in the "result" extra.
     * onActivityResult parses licence fields such as the registration number and name out of that
     * text.
     */
    private int YINGYEZHIZHAO_CODE = 2;
    /**
     * Modes for dateSetDialog: 0 writes the picked date into valid_kaishi and 1 into valid_jieshu.
     */
    private int DATE_VALID_START = 0;
    private int DATE_VALID_END = 1;


    /**
     * Server lists kept between dialog openings. bankResponseDTOList is fetched once and then
     * reused by bankSelectOnclick; each of the other lists is replaced whenever its reply arrives.
     */
    private List<BankResponseDTO> bankResponseDTOList;
    private List<BranchResponseDTO> childList;
    /**
     * Filtered copies filled by the search boxes in the branch, industry and head-bank dialogs.
     * Each dialog's flag decides whether a tapped position indexes this copy or the full list.
     */
    private List<BranchResponseDTO> newchildBankList;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<FindPosResponseDTO> findPosList;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private List<IndustryNumResponseDTO> industryDTOList;
    private List<IndustryNumResponseDTO> newChildList;
    private List<IndustryNumChildResponseDTO> industryNumChildResponseDTOList;
    List<ProvinceResponseDTO> provinceResponseDTOList;
    List<QrCodeResponseRightDTO> listRight;
    private CityAdapterForOpenBusiness cityAdapter;
    private BranchSelectAdapter branchSelectAdapter;
    private BankSelectAdapter bankAdapter;
    private Dialog dialog;
    private ProVinceAreaAdapter proVinceAdapter;
    private CardStringAdapter cardStringAdapter;
    SearchAgentFeeResponseDTO searchAgentFeeResponseDTO;
    ListView listViewSn;
    /**
     * For each of these flags, 0 means the list shows the full data and 1 means it shows the
     * filtered copy. Each dialog resets its own flag to 0 when opened, the search button sets it,
     * and the item click reads it.
     */
    private int flag = 0;
    private int headBranchFlag = 0;
    private int flag_fen = 0;
    private List<BankResponseDTO> filterResultBankList;
    /**
     * Base64 text of the latest image for each document slot. onActivityResult writes it, and the
     * UPLOAD_IMG branch of requestAPI reads the one selected by allType.
     */
    private String handled_card;
    private String shenfenz_zheng;
    private String shenfenz_fan;
    private String yingyezhiz;
    private String bank_zheng;
    private String bank_fan;
    /**
     * Holds views of the most recent SN dialog. The ZDSN_CODE reply arrives after showSNDialog has
     * returned and must still update that dialog's list.
     */
    LinearLayout no_orderSn;
    private QrCodeDialog qrCodeDialog;
    /**
     * Branch bank code. It is set from the tapped branch or from the INFORMATION_CODE reply, and
     * sent as banksysnumber by REQUEST_SUBMIT and SUNMIT_CODE.
     */
    private String banknum;
    /**
     * The licence fields parsed in onActivityResult from the recognized text of the
     * YINGYEZHIZHAO_CODE result.
     */
    private String tax_cert_id;
    private String naturebusiness;
    private String commerce_name;
    private String customertype;
    private String registeredaddress;
    private String startbusinessdate;
    private String normalbusinessdate;
    private String bankFanImage;
    /**
     * Head-bank id, picked in showBankDialog or returned by INFORMATION_CODE. requestBranch sends
     * it together with cityId, so both must be set before branches are listed.
     */
    private String bankId;
    private String bankImage;
    /**
     * Id returned by the scan replies for codes 1 to 3. Later scan requests and SUNMIT_CODE send
     * it back whenever it is set.
     */
    private String biaoshiId;
    private String branchName;
    /**
     * City code from showCityDialog or the INFORMATION_CODE reply. requestBranch sends it, and the
     * submit requests join it with proCode as "proCode-cityId".
     */
    String cityId;
    private String cityName;
    private String headquarterName;
    private String idCardImage;
    /**
     * Industry code taken from the industry list dialog and sent as mcc_cd by SUNMIT_CODE.
     */
    private String mcc_cd;
    /**
     * The JSON of the latest request. The signature is computed over this exact string, and it is
     * sent as requestData.
     */
    private String paramsString;
    /**
     * Province code from showProvinceDialog or the INFORMATION_CODE reply. The CITY_CODE request
     * sends it.
     */
    private String proCode;
    private String proName;
    /**
     * Hyphen-joined area ids built from the 0x106 result. REQUEST_ASYNC_ONLINE and SUNMIT_CODE
     * send it.
     */
    private String province_city;
    /**
     * One entry of types: init sets it to types[0], and showDebitCardDialog replaces it with the
     * entry at the tapped position.
     */
    private String transCardType;
    private String valid_period;

    @OnClick(R.id.iv_back)
    public void onclick(View view) {
        finish();
    }

    /**
     * Requests an SMS code for the number shown in telephone. The reply disables this view and
     * starts the resend countdown.
     */
    @OnClick(R.id.yanzhengma)
    public void getVerCode(View view) {
        requestAPI(REQUEST_VERCODE);
    }

    /**
     * Both validity dates use the same picker. The mode argument alone decides which of the two
     * views receives the formatted text.
     */
    @OnClick(R.id.valid_kaishi)
    public void valid_kaishi(View view) {
        dateSetDialog(DATE_VALID_START);
    }

    @OnClick(R.id.valid_jieshu)
    public void valid_jieshu(View view) {
        dateSetDialog(DATE_VALID_END);
    }

    /**
     * Fetches the settlement-type list on every tap, with no caching. The reply opens
     * showLiquidationTypeDialog.
     */
    @OnClick(R.id.rela_liquidation_type)
    public void rela_liquidation_type(View view) {
        requestAPI(SEARCH_QS_TYPE);
    }

    @OnClick(R.id.select_business_area)
    public void select_business_area(View view) {

        // Flag 1 is passed to ProvinceListActivity. The chosen province, city and county names and
        // ids come back under request code 0x106.
        Intent intent = new Intent(AuthMercInfoActivity.this, ProvinceListActivity.class);
        intent.putExtra("flagId", 1);
        startActivityForResult(intent, 0x106);

    }

    @OnClick(R.id.rela_industry_number)
    public void rela_industry_number(View view) {
        // The industry list is requested per company type, because businessType is sent as
        // categoryLevel1. A type must therefore be chosen first.
        if (TextUtils.isEmpty(select_company_type.getText().toString())) {
            ToastUtil.toastShort(AuthMercInfoActivity.this, "请选择公司类型");
            return;
        }
        requestAPI(REQUEST_BUSINESS_TYPE);
    }

    @OnClick(R.id.rela_terminal_number)
    public void setrela_terminal_number(View view) {
        showSNDialog();
    }

    @OnClick(R.id.tv_province)
    public void setTv_province(View view) {
        // A new province invalidates the city and branch chosen under it. Both are cleared before
        // the new province list is requested.
        tv_city.setText("");
        tv_branch_bank.setText("");

        requestAPI(PROVINCE);

    }

    @OnClick(R.id.tv_city)
    public void setTv_city(View view) {
        // The branch depends on the city, so it is cleared even when the province check below
        // stops the request.
        tv_branch_bank.setText("");
        // CITY_CODE sends proCode, which the province picker or the INFORMATION_CODE reply sets.
        // This check only looks at the displayed province name.
        if (tv_province.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择开户省份", Toast.LENGTH_SHORT).show();
        } else {
            requestAPI(CITY_CODE);
        }

    }

    @OnClick(R.id.bank_select)
    public void bankSelectOnclick(View view) {
        // The head-bank list is fetched only while nothing is cached. The bankCode reply opens
        // showBankDialog itself, so the early return keeps the dialog from opening twice.
        tv_branch_bank.setText("");
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            requestAPI(bankCode);
            return;
        }
        showBankDialog();
    }


    @OnClick(R.id.branch_select)
    public void branchSelectOnclick(View view) {
        // Checks city, then head bank, and reports only the first one missing. requestBranch then
        // sends cityId and bankId.
        if (tv_city.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择开户城市", Toast.LENGTH_SHORT).show();
        } else if (tv_head_bank.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择总行名称", Toast.LENGTH_SHORT).show();
        } else {
            requestBranch();
        }
    }

    //银行卡正面
    @OnClick(R.id.bank_zheng)
    public void bank_zheng(View view) {
        // allType records which document slot the next image belongs to. onActivityResult and the
        // UPLOAD_IMG request read it after the camera or gallery returns, and the upload sends its
        // value as the action string.
        allType = 22;
        selectPicDilog("bank_zheng.png", -1);
    }

    //反面
    @OnClick(R.id.bank_fan)
    public void bank_fan(View view) {
        allType = 25;
        selectPicDilog("bank_fan.png", -1);
    }

    //身份证正面
    @OnClick(R.id.shenfenz_zheng)
    public void shenfenz_zheng(View view) {
        allType = 12;
        selectPicDilog("shenfenz_zheng.png", -1);
    }

    //反面
    @OnClick(R.id.shenfenz_fan)
    public void shenfenz_fan(View view) {
        allType = 15;
        selectPicDilog("shenfenz_fan.png", -1);
    }

    //营业执照
    @OnClick(R.id.yingyezhiz)
    public void setyingyezhiz(View view) {
        allType = 30;
        selectPicDilog("yingyezhiz.png", -1);
    }

    @OnClick(R.id.hand_idCard)
    public void hand_idCard(View view) {
        // 11 pairs with hand_idCard_img and handled_card. The number of each slot must match the
        // same value in both onActivityResult branches and in the UPLOAD_IMG branch.
        allType = 11;
        selectPicDilog("hand_idCard.png", -1);
    }

    @OnClick(R.id.comp_type_layout)
    public void compTypeSelect(View view) {
        selectBusinessTypeDialog();
    }

    String businessType;
    /**
     * The two company types. businessType holds the chosen label, and showDialog, the
     * REQUEST_BUSINESS_TYPE reply and the QrCodeDialog callbacks compare it against these exact
     * strings.
     */
    String[] businessTypeArray = {"企业用户", "个体工商户"};

    private void selectBusinessTypeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(businessTypeArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        businessType = businessTypeArray[which];
                        select_company_type.setText(businessType);
                    }
                }).create();
        dialog.setTitle("请选择");
        // The dialog cannot be cancelled, so the user leaves it only by picking one of the two
        // entries.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Name of the file the camera was told to write. The capture result is handled without a path
     * from the intent, so onActivityResult rebuilds the same DCIM file from this name.
     */
    private String currentPhotoName;

    //拍照,相机
    private void selectPicDilog(final String name, final int type) {
        // Position 0 opens the camera and position 1 the gallery; any other position does nothing.
        final CharSequence[] items = {"相机拍摄", "手机相册"};
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                takePhoto(name, type);
                                break;
                            case 1:
                                selectPicFromLocal();
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        dialog.setTitle("选择");
        dialog.show();
    }

    private void takePhoto(String name, int type) {
        // The capture starts only when StringTools.hasSdcard is true. Otherwise a toast shows, and
        // no result and no upload follow.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (StringTools.hasSdcard()) {
            currentPhotoName = name;
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

            // EXTRA_OUTPUT makes the camera write the image to DCIM/name, which onActivityResult
            // reads back under the same name.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path, name)));
            startActivityForResult(intentFromCapture, RESULT_FOR_ID);
        } else {
            Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
        }
    }

    public void selectPicFromLocal() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction(Intent.ACTION_PICK);
        startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
    }

    /**
     * Builds a timestamped name of the form IMG_yyyyMMdd_HHmmss.jpg. The quoted 'IMG' is literal
     * text in the SimpleDateFormat pattern.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }


    @OnClick(R.id.submit)
    public void submit(View view) {
        // flagMer comes from the SEARCH_CODE reply. "1" sends only REQUEST_ASYNC_ONLINE; "2" sends
        // REQUEST_SUBMIT, whose reply then sends REQUEST_ASYNC_ONLINE. While the lookup has not
        // answered, flagMer is null and nothing is sent.
        if (filter()) {
            Log.e("aa", "dddddddddddddddd" + flagMer);
            if ("1".equals(flagMer)) {
                requestAPI(REQUEST_ASYNC_ONLINE);
            } else if ("2".equals(flagMer)) {
                requestAPI(REQUEST_SUBMIT);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_authmer_info;
    }

    /**
     * Read from the launching intent's "id" extra; -1 when the extra is absent.
     */
    int id;

    @Override
    public void init(Bundle savedInstanceState) {
        top_title.setText("实名认证");
        // The phone and invite code come from values stored in BaseApplication, with empty strings
        // as defaults.
        telephone.setText(BaseApplication.get("user_phone", ""));
        tv_invite_code.setText(BaseApplication.get("invitecode", ""));
        // The default card type is the first entry of types, "02".
        transCardType = types[0];
        id = getIntent().getIntExtra("id", -1);
        // Starts the merchant lookup. Its reply prefills and locks the form, sets flagMer and sets
        // the state of the submit button.
        requestAPI(SEARCH_CODE);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

    }

    /**
     * Fetches branches for the chosen city and head bank outside requestAPI, with its own callback
     * that parses the reply and opens showbranchDialog. It reuses the paramsMap from the last
     * requestAPI call. Every path writes only requestData, unitType and sign, so these three keys
     * are simply overwritten here.
     */
    public void requestBranch() {

        showLoading();
        BankRequestCodeDTO bankRequestCodeDTO = new BankRequestCodeDTO();
        bankRequestCodeDTO.setCitycode(cityId);
        bankRequestCodeDTO.setMainbank(bankId);
        BaseRequestBean baseRequestBean = new BaseRequestBean<>();
        baseRequestBean.setCode("A0007");
        baseRequestBean.setRequest(bankRequestCodeDTO);
        // The sign is computed over exactly the string sent as requestData, so it must be taken
        // after serialization and from that same string.
        paramsString = FastJsonUtils.toJson(baseRequestBean);
        paramsMap.put("requestData", paramsString);
        paramsMap.put("unitType", "android");
        paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        ((PostRequest) (OkGo.post("http://api.server.example:9005/bright_apps/main.action").tag(this)).params(paramsMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i(TAG, "onSuccess:" + response.body());
                hideLoading();

                // A missing or empty body ends the call without a message; the loading view is
                // already hidden.
                if (response.body() == null || response.body().equals("")) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject != null) {
                        handleDataBranch(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

    private static final int AUTHMER_CODE = 14;

    public void dateSetDialog(final int mode) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current date taken from Calendar.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int month, int day) {
                // DatePicker months are zero-based, hence month + 1. Month and day are
                // zero-padded, so month index 2 and day 5 produce year.03.05.
                StringBuilder sb = new StringBuilder(String.valueOf(year));
                sb.append(".");
                if (month + 1 < 10) {
                    sb.append("0").append(String.valueOf((month + 1)));
                } else {
                    sb.append(String.valueOf((month + 1)));
                }
                sb.append(".");
                if (day < 10) {
                    sb.append("0").append(String.valueOf(day));
                } else {
                    sb.append(String.valueOf(day));
                }
                if (mode == DATE_VALID_START) {
                    valid_kaishi.setText(sb.toString());
                } else if (mode == DATE_VALID_END) {
                    valid_jieshu.setText(sb.toString());
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public void handleDataBranch(JSONObject json) throws JSONException {
        // This lookup only checks that the fields are present. A missing response or code throws
        // JSONException, which requestBranch's catch logs, and no dialog opens.
        json.getJSONObject("response").getString("code");
        JSONArray jsonArray = json.getJSONArray("data");
        // Branches come from the top-level data array, while the other lists in this activity are
        // read from response.list.
        childList = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);

        showbranchDialog();
    }


    public void showbranchDialog() {
        // Reset so that taps index childList until a search narrows the list.
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = layout.findViewById(R.id.relative);
        final EditText station_key_words = layout.findViewById(R.id.station_key_words);
        TextView search = layout.findViewById(R.id.search);
        final LinearLayout no_order = layout.findViewById(R.id.no_order);
        // The filtered list is emptied on each opening, so results from an earlier search do not
        // carry into a new dialog.
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // With no branches, the search bar is hidden and the empty view is shown.
        if (childList == null || childList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword restores the full list. Otherwise every branch whose name
                // contains the keyword as an exact substring goes into newchildBankList.
                if (station_key_words.getText().toString().equals("")) {
                    flag_fen = 0;
                    branchSelectAdapter.setDatas(childList);
                } else {
                    flag_fen = 1;
                    if (newchildBankList == null) {
                        newchildBankList = new ArrayList<>();
                    } else {
                        newchildBankList.clear();
                    }
                    for (BranchResponseDTO branch : childList) {
                        if (branch.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(branch);
                        }
                    }
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }

                    branchSelectAdapter.setDatas(newchildBankList);
                }
                // Hides the soft keyboard after each search so the list can be seen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);

            }
        });
        branchSelectAdapter = new BranchSelectAdapter(this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions refer to the list the adapter last received, so the flag selects the
                // matching list. For example, after a search leaves three matches, position 2 is
                // the third match, not the third entry of childList.
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(position).getName();
                    banknum = newchildBankList.get(position).getAlliedBankCode();
                } else {
                    branchName = childList.get(position).getName();
                    banknum = childList.get(position).getAlliedBankCode();
                }

                // The name is shown, and banknum is later sent as banksysnumber by the submit
                // requests.
                tv_branch_bank.setText(branchName);
                dialog.dismiss();
            }
        });
    }

    public void showProvinceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = layout.findViewById(R.id.listView);

        proVinceAdapter = new ProVinceAreaAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores both the display name and proCode. The next CITY_CODE request sends
                // proCode.
                proName = provinceResponseDTOList.get(position).getProvinceName();
                tv_province.setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                dialog.dismiss();
            }
        });
    }

    public void showLiquidationTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = layout.findViewById(R.id.listView);

        // Passes only the settlement-type list, with mode 0x02. showDebitCardDialog and
        // showIndustryNumDialog use the other argument slots with 0x01 and 0x03.
        cardStringAdapter = new CardStringAdapter(this, null, responseDTOList, null, 0x02);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                tv_liquidation_type.setText(responseDTOList.get(position).getValue());
                // The view shows the entry's value, while naturebusiness keeps its key.
                naturebusiness = responseDTOList.get(position).getKey();
                if (tv_liquidation_type.getText().toString().contains("T0")) {
                }
                dialog.dismiss();
            }
        });
    }

    public void showSNDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_pos_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        // Stored in fields so that the ZDSN_CODE reply can fill this dialog's list after this
        // method has returned.
        listViewSn = layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = layout.findViewById(R.id.relative);
        final EditText station_key_words = layout.findViewById(R.id.station_key_words);
        TextView search = layout.findViewById(R.id.search);
        no_orderSn = layout.findViewById(R.id.no_order);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword only shows a toast. Otherwise the keyword goes to requestAPI as
                // the extra string argument, which the ZDSN_CODE branch reads as strings[0].
                if (station_key_words.getText().toString().equals("")) {
                    Toast.makeText(AuthMercInfoActivity.this, "终端SN号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    requestAPI(ZDSN_CODE, station_key_words.getText().toString());
                }

            }
        });

        listViewSn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The posnum, vendor name and model of the tapped terminal fill the three terminal
                // fields.
                et_terminal_sn_num.setText(findPosList.get(position).getPosnum());
                et_terminal_vendor.setText(findPosList.get(position).getVendorName());
                et_terminal_type.setText(findPosList.get(position).getPosModel());
                dialog.dismiss();
            }
        });
    }

    public void showIndustryNumDialog() {
        // Reset so that taps index industryDTOList until a search narrows the list.
        flag = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = layout.findViewById(R.id.relative);
        final EditText station_key_words = layout.findViewById(R.id.station_key_words);
        TextView search = layout.findViewById(R.id.search);
        final LinearLayout no_order = layout.findViewById(R.id.no_order);
        if (newChildList == null) {
            newChildList = new ArrayList<>();
        } else {
            newChildList.clear();
        }

        if (industryDTOList == null || industryDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (station_key_words.getText().toString().equals("")) {
                    flag = 0;
                    cardStringAdapter.setDatas(industryDTOList);
                } else {
                    flag = 1;
                    if (newChildList == null) {
                        newChildList = new ArrayList<>();
                    } else {
                        newChildList.clear();
                    }
                    // Keeps every entry whose getJylb text contains the keyword as an exact
                    // substring.
                    for (IndustryNumResponseDTO industry : industryDTOList) {
                        if (industry.getJylb().contains(station_key_words.getText().toString())) {
                            newChildList.add(industry);
                        }
                    }
                    if (newChildList == null || newChildList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }

                    cardStringAdapter.setDatas(newChildList);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        // Mode 0x03 with the industry list. The search handler above reaches this adapter through
        // the cardStringAdapter field, which is set here before any tap can be handled.
        cardStringAdapter = new CardStringAdapter(this, null, null, industryDTOList, 0x03);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field shows code-category, so code 1234 with category X shows as 1234-X,
                // while mcc_cd keeps only the code.
                if (flag == 1) {
                    et_industry_number.setText(newChildList.get(position).getMcccode() + "-" + newChildList.get(position).getJylb());
                    mcc_cd = newChildList.get(position).getMcccode();
                } else {
                    et_industry_number.setText(industryDTOList.get(position).getMcccode() + "-" + industryDTOList.get(position).getJylb());
                    mcc_cd = industryDTOList.get(position).getMcccode();
                }

                dialog.dismiss();
            }
        });
    }

    public void showDebitCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = layout.findViewById(R.id.listView);
        // Mode 0x01 with the labels in strings. A tap stores the entry of types at the same
        // position, so position 0 gives "02" and position 1 gives "00".
        cardStringAdapter = new CardStringAdapter(this, strings, null, null, 0x01);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                transCardType = types[position];
                dialog.dismiss();
            }
        });
    }

    public void showCityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = layout.findViewById(R.id.listView);
        cityAdapter = new CityAdapterForOpenBusiness(this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cityId is what requestBranch and the bank province-city strings use; cityName
                // and the view hold the name.
                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                tv_city.setText(cityResponseDTOList.get(position).getName());
                dialog.dismiss();
            }
        });
    }

    public void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = layout.findViewById(R.id.relative);
        final EditText station_key_words = layout.findViewById(R.id.station_key_words);
        TextView search = layout.findViewById(R.id.search);
        final LinearLayout no_order = layout.findViewById(R.id.no_order);
        // Reset so that taps index bankResponseDTOList until a search runs.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (station_key_words.getText().toString().equals("")) {
                    headBranchFlag = 0;
                    bankAdapter.setDatas(bankResponseDTOList);
                } else {
                    headBranchFlag = 1;
                    if (filterResultBankList == null) {
                        filterResultBankList = new ArrayList<>();
                    } else {
                        filterResultBankList.clear();
                    }
                    // Keeps every bank whose name contains the keyword as an exact substring.
                    for (BankResponseDTO bank : bankResponseDTOList) {
                        if (bank.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(bank);
                        }
                    }
                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }

                    bankAdapter.setDatas(filterResultBankList);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);

            }
        });
        bankAdapter = new BankSelectAdapter(this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // headBranchFlag selects filterResultBankList or the full list, so the tapped
                // position names the row actually shown.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(position).getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                } else {
                    headquarterName = bankResponseDTOList.get(position).getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                }

                // bankId is set above, and requestBranch needs it before branches can be listed.
                tv_head_bank.setText(headquarterName);

                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Four results are handled. A camera capture (RESULT_FOR_ID with RESULT_OK) and a gallery
        // pick (IMAGE_REQUEST_CODE with a data Uri) store a Base64 image in the slot chosen by
        // allType, then upload it. A licence text result (YINGYEZHIZHAO_CODE with data, any result
        // code) is parsed into fields, and a business-area result (0x106 with RESULT_OK) builds
        // the area strings.
        super.onActivityResult(requestCode, resultCode, data);
        //拍照
        if ((requestCode == RESULT_FOR_ID) && resultCode == Activity.RESULT_OK) {

            // The camera wrote to DCIM/currentPhotoName, so the file is rebuilt from that name
            // after the same storage check that takePhoto made.
            if (StringTools.hasSdcard()) {
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File tempFile = new File(path, currentPhotoName);
                // Each allType value maps to one Base64 field and one preview view, in the same
                // way as the gallery branch below.
                if (allType == 22) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    bank_zheng = StringTools.bitmapToBase64(bitmap);
                    bank_zheng_img.setImageBitmap(bitmap);
                } else if (allType == 25) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    bank_fan = StringTools.bitmapToBase64(bitmap);
                    bank_fan_img.setImageBitmap(bitmap);
                } else if (allType == 12) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    shenfenz_zheng = StringTools.bitmapToBase64(bitmap);
                    shenfenz_zheng_img.setImageBitmap(bitmap);
                } else if (allType == 15) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    shenfenz_fan = StringTools.bitmapToBase64(bitmap);
                    shenfenz_fan_img.setImageBitmap(bitmap);
                } else if (allType == 30) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    yingyezhiz = StringTools.bitmapToBase64(bitmap);
                    yingyezhiz_img.setImageBitmap(bitmap);
                } else if (allType == 11) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    handled_card = StringTools.bitmapToBase64(bitmap);
                    hand_idCard_img.setImageBitmap(bitmap);
                }
                // The upload is sent right after each image is chosen, one slot per request,
                // selected by the same allType.
                requestAPI(UPLOAD_IMG);
            }
        } else if (data != null && data.getData() != null && requestCode == IMAGE_REQUEST_CODE) {


            // 从相册返回的数据
            Uri selectedImage = data.getData();
            // Resolves the picked Uri to a file path through the MediaStore DATA column.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor == null) {
                ToastUtil.toastShort(context, "出现错误，请使用相机拍照");
            } else {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // The path is null when the cursor has no row or no such column. In that case a
                // toast suggests the camera and the method returns without uploading.
                String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                cursor.close();
                if (picturePath == null) {
                    ToastUtil.toastShort(context, "出现错误，请使用相机拍照");
                    return;
                }
                if (allType == 22) {
                    Bitmap bitmap = StringTools.getimage(picturePath);
                    bank_zheng = StringTools.bitmapToBase64(bitmap);
                    bank_zheng_img.setImageBitmap(bitmap);
                } else if (allType == 25) {
                    Bitmap bitmap = StringTools.getimage(picturePath);
                    bank_fan = StringTools.bitmapToBase64(bitmap);
                    bank_fan_img.setImageBitmap(bitmap);
                } else if (allType == 12) {
                    Bitmap bitmap = StringTools.getimage(picturePath);
                    shenfenz_zheng = StringTools.bitmapToBase64(bitmap);
                    shenfenz_zheng_img.setImageBitmap(bitmap);
                } else if (allType == 15) {
                    Bitmap bitmap = StringTools.getimage(picturePath);
                    shenfenz_fan = StringTools.bitmapToBase64(bitmap);
                    shenfenz_fan_img.setImageBitmap(bitmap);
                } else if (allType == 30) {
                    Bitmap bitmap = StringTools.getimage(picturePath);
                    yingyezhiz = StringTools.bitmapToBase64(bitmap);
                    yingyezhiz_img.setImageBitmap(bitmap);
                } else if (allType == 11) {
                    Bitmap bitmap = StringTools.getimage(picturePath);
                    handled_card = StringTools.bitmapToBase64(bitmap);
                    hand_idCard_img.setImageBitmap(bitmap);
                }
                requestAPI(UPLOAD_IMG);
            }
        } else if ((requestCode == YINGYEZHIZHAO_CODE) && (data != null)) {
            // The recognized text of a business licence. Each block below looks for a label and
            // parses only the text between that label and the next line break.
            String result = data.getStringExtra("result");
            LogUtils.e(TAG, "result--------" + result);
            // The registration number is the first run of 15 digits after the 注册号 label on the
            // same line. For example, " 123456789012345 (x)" yields 123456789012345. Without that
            // label, the first line of the whole text is searched instead.
            if (result.contains("注册号")) {
                String[] numArray = result.split("注册号")[1].split("\n");
                Pattern p = Pattern.compile("\\d{15}");
                Matcher m = p.matcher(numArray[0]);
                if (m.find()) {
                    tax_cert_id = m.group();
                    et_business_reg_number.setText(m.group());
                }
            } else {

                String[] zhucehao = result.split("\n");
                Pattern p = Pattern.compile("\\d{15}");
                Matcher m = p.matcher(zhucehao[0]);
                if (m.find()) {
                    tax_cert_id = m.group();
                    et_business_reg_number.setText(m.group());
                }
            }
            //名称
            if (result.contains("名称")) {
                String[] nameArrays = result.split("名称")[1].split("\n");
                Matcher matcher = Pattern.compile("([\u4e00-\u9fa5]+)").matcher(nameArrays[0]);
                if (matcher.find()) {
                    commerce_name = matcher.group(0);
                    et_business_reg_name.setText(matcher.group(0));
                }
            }
            //类型
            if (result.contains("类型")) {
                String[] nameArrays = result.split("类型")[1].split("\n");
                Matcher matcher = Pattern.compile("([\u4e00-\u9fa5]+)").matcher(nameArrays[0]);
                if (matcher.find()) {
                    customertype = matcher.group(0);
                }
            }

            //住所
            if (result.contains("住所")) {
                String[] nameArrays = result.split("住所")[1].split("\n");
                Matcher matcher = Pattern.compile("([\u4e00-\u9fa5]+)").matcher(nameArrays[0]);
                if (matcher.find()) {
                    registeredaddress = matcher.group(0);
                }
            }
            //成立日期
            if (result.contains("成立日期")) {
                // The founding date keeps the first match of the four-digit, two-digit, two-digit
                // hyphenated pattern on that line.
                String[] nameArrays = result.split("成立日期")[1].split("\n");
                Matcher matcher = Pattern.compile("([0-9]{4}-[0-9]{2}-[0-9]{2})").matcher(nameArrays[0]);
                if (matcher.find()) {
                    startbusinessdate = matcher.group(0);
                    LogUtils.e(TAG, "成立日期-----" + startbusinessdate);
                }
            }
            //营业期限
            if (result.contains("营业期限")) {
                String[] nameArrays = result.split("营业期限")[1].split("\n");
                // The end of the business term is the text after 至 on that line. It is kept only
                // when 至 is present and something follows it.
                if (nameArrays.length > 0 && nameArrays[0].contains("至")) {
                    String[] normalbusinessdateArray = nameArrays[0].split("至");
                    if (normalbusinessdateArray.length > 1) {
                        normalbusinessdate = normalbusinessdateArray[1];
                        LogUtils.e(TAG, "营业期限-----" + normalbusinessdateArray[1]);
                    }
                }
            }

        } else if ((requestCode == 0x106) && (resultCode == RESULT_OK)) {

            // The display text joins the names present with hyphens. Province P and city C with no
            // county give P-C, while a missing province with a present city gives text starting
            // with a hyphen.
            StringBuilder stringBuilder = new StringBuilder("");
            if (data.getStringExtra("province") != null) {
                stringBuilder.append(data.getStringExtra("province"));
            }
            if (data.getStringExtra("city") != null) {
                stringBuilder.append("-");
                stringBuilder.append(data.getStringExtra("city"));
            }
            if (data.getStringExtra("county") != null) {
                stringBuilder.append("-");
                stringBuilder.append(data.getStringExtra("county"));
            }

            select_business_area.setText(stringBuilder.toString());

            // The id string is built the same way and kept in province_city. For example, ids 11
            // and 1101 with no county give 11-1101.
            StringBuilder stringBuilderCode = new StringBuilder("");
            if (data.getStringExtra("provinceId") != null) {
                stringBuilderCode.append(data.getStringExtra("provinceId"));
            }
            if (data.getStringExtra("cityID") != null) {
                stringBuilderCode.append("-");
                stringBuilderCode.append(data.getStringExtra("cityID"));
            }
            if (data.getStringExtra("countyId") != null) {
                stringBuilderCode.append("-");
                stringBuilderCode.append(data.getStringExtra("countyId"));
            }
            province_city = stringBuilderCode.toString();
            LogUtils.i(TAG, "商户地址：" + province_city);
        }
    }


    /**
     * Builds the request for code arg, logs it and posts it. On success the body goes with arg to
     * preprocessResponseResult; on error the loading view is hidden and requestFailure runs.
     * strings carries extra inputs, and only ZDSN_CODE reads one (the searched SN).
     */
    @Override
    public void requestAPI(int arg, final String... strings) {
        showLoading();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        // A fresh map for each call, so keys from an earlier request never travel with this one.
        paramsMap = new HashMap<>();
        // Every branch prepares its payload and then puts the same three params: requestData (the
        // JSON), unitType "android" and a sign computed over that exact JSON.
        if (arg == REQUEST_ASYNC_ONLINE) {
            AddBankCardRequestEntity addBankCardRequestEntity = new AddBankCardRequestEntity();
            addBankCardRequestEntity.setPhone(BaseApplication.get("user_phone", ""));
            addBankCardRequestEntity.setProvinceCityCounty(province_city);
            addBankCardRequestEntity.setMainbusiness(et_industry_number.getText().toString());
            addBankCardRequestEntity.setAgentName(et_business_name.getText().toString());
            addBankCardRequestEntity.setBusAddr(detail_addr.getText().toString());
            // Set by btnInClick; null until the QrCodeDialog has reported a choice.
            addBankCardRequestEntity.setCategoryCode(categoryCodeName);
            BaseRequestBean<AddBankCardRequestEntity> baseRequestBean = new BaseRequestBean<>();
            baseRequestBean.setCode("B0005");
            baseRequestBean.setRequest(addBankCardRequestEntity);
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == SEARCH_CODE) {
            SearchMercRequestDTO searchMercRequestDTO = new SearchMercRequestDTO();
            searchMercRequestDTO.setPhone(BaseApplication.get("user_phone", ""));
            BaseRequestBean<SearchMercRequestDTO> baseRequestBean = new BaseRequestBean<>();
            baseRequestBean.setCode("A0005");
            baseRequestBean.setRequest(searchMercRequestDTO);
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));

        } else if (arg == REQUEST_SUBMIT) {
            AuthSubmitBean authSubmitBean = new AuthSubmitBean();
            authSubmitBean.setOpenID("");
            authSubmitBean.setSettleName(et_name.getText().toString().trim());
            authSubmitBean.setCrpIdNo(et_id_number.getText().toString().trim());
            authSubmitBean.setCardNo(et_bank_card_number.getText().toString().trim());
            // The bank location is sent as proCode-cityId, so codes 11 and 1101 give 11-1101.
            authSubmitBean.setBankProvinceCity(proCode + "-" + cityId);
            authSubmitBean.setHeadquartersbank(tv_head_bank.getText().toString());
            authSubmitBean.setBranchName(tv_branch_bank.getText().toString());
            authSubmitBean.setPhone(telephone.getText().toString());
            authSubmitBean.setYlphone(et_phone.getText().toString());
            authSubmitBean.setBanksysnumber(banknum);
            authSubmitBean.setInvitecode(tv_invite_code.getText().toString());
            authSubmitBean.setCaptcha(et_ver_code.getText().toString());
            // Uses the two-argument form that takes the code and the payload together. The scan
            // and lookup branches below use a one-argument form.
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>("B0002", authSubmitBean));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == REQUEST_BUSINESS_TYPE) {
            QrCodeRequestDTO codeRequestDTO = new QrCodeRequestDTO();
            // businessType is sent as categoryLevel1, and the reply is routed by businessType
            // again.
            codeRequestDTO.setCategoryLevel1(businessType);
            BaseRequestBean<QrCodeRequestDTO> baseRequestBean = new BaseRequestBean<>();
            baseRequestBean.setCode("A0006");
            baseRequestBean.setRequest(codeRequestDTO);
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == REQUEST_VERCODE) {
            GetVerCodeRequestChildBean getVerCodeRequestChildBean = new GetVerCodeRequestChildBean();
            // The code goes to the account phone shown in telephone, not to the bank-reserved
            // phone in et_phone.
            getVerCodeRequestChildBean.setMobile(telephone.getText().toString().trim());
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>("B0001", getVerCodeRequestChildBean));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == UPLOAD_IMG) {
            // The action is the allType number as text, for example "22" for the bank_zheng slot.
            // The extension is always png in this branch.
            uploadRequestDTO.setPhone(BaseApplication.get("user_phone", ""));
            uploadRequestDTO.setExt("png");
            if (allType == 11) {
                uploadRequestDTO.setBase64(handled_card);
                uploadRequestDTO.setAction("11");
            } else if (allType == 12) {
                uploadRequestDTO.setBase64(shenfenz_zheng);
                uploadRequestDTO.setAction("12");
            } else if (allType == 15) {
                uploadRequestDTO.setBase64(shenfenz_fan);
                uploadRequestDTO.setAction("15");
            } else if (allType == 22) {
                uploadRequestDTO.setBase64(bank_zheng);
                uploadRequestDTO.setAction("22");
            } else if (allType == 25) {
                uploadRequestDTO.setBase64(bank_fan);
                uploadRequestDTO.setAction("25");
            } else if (allType == 30) {
                uploadRequestDTO.setBase64(yingyezhiz);
                uploadRequestDTO.setAction("30");
            }
            BaseRequestBean<UploadRequestDTO> baseRequestBean = new BaseRequestBean<>();
            baseRequestBean.setRequest(uploadRequestDTO);
            baseRequestBean.setCode("B0004");
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == 1) {//扫描身份证
            // Codes 1 to 3 send a stored image with the action idcard.scan, bankcard.scan or
            // bankcard_side.scan. biaoshiId is included when one is already known, so later scans
            // carry the id returned by an earlier one.
            uploadRequestDTO.setBase64(idCardImage);
            uploadRequestDTO.setAction("idcard.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId != null) {
                uploadRequestDTO.setId(biaoshiId);
            }

            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>(uploadRequestDTO));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == 2) {//银行卡正面扫描
            uploadRequestDTO.setBase64(bankImage);
            uploadRequestDTO.setAction("bankcard.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId != null) {
                uploadRequestDTO.setId(biaoshiId);
            }

            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>(uploadRequestDTO));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == 3) {//银行卡反面扫描
            uploadRequestDTO.setBase64(bankFanImage);
            uploadRequestDTO.setAction("bankcard_side.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId != null) {
                uploadRequestDTO.setId(biaoshiId);
            }

            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>(uploadRequestDTO));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == PROVINCE) {//获取省分
            BaseRequestBean baseRequestBean = new BaseRequestBean<>();
            baseRequestBean.setCode("A0002");
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            // This branch also keeps the sign in the shared paramsSign field; the other branches
            // compute it inline.
            paramsSign = SignatureAlgorithm.getSign(paramsString);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("sign", paramsSign);
            paramsMap.put("unitType", "android");


        } else if (arg == CITY_CODE) {//获取城市地区县
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            // proCode comes from showProvinceDialog or the INFORMATION_CODE reply.
            cityRequestDTO.setProvinceCode(proCode);
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>("A0003", cityRequestDTO));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == bankCode) {//总行名称
            BaseRequestBean baseRequestBean = new BaseRequestBean<>();
            baseRequestBean.setCode("A0001");
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == INFORMATION_CODE) {//根据银行卡卡号查询信息
            BankInformationRequestDTO requestDTO = new BankInformationRequestDTO();
            // bankcard_one sends only the card number. Its reply fills the bank province, city and
            // head bank, and the codes used by later requests.
            requestDTO.setAction("bankcard_one");
            requestDTO.setBankcardno(et_bank_card_number.getText().toString());
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>(requestDTO));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == BANKCARD_CODE) {//校验银行卡信息
            BankCardRequestDTO bankCardRequestDTO = new BankCardRequestDTO();
            // bankcard_four sends ID number, name, phone and card number together. A reply that
            // parses leads straight on to SUNMIT_CODE.
            bankCardRequestDTO.setAction("bankcard_four");
            bankCardRequestDTO.setIdcardno(et_id_number.getText().toString());
            bankCardRequestDTO.setName(et_name.getText().toString());
            bankCardRequestDTO.setPhone(et_phone.getText().toString());
            bankCardRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>(bankCardRequestDTO));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == SUNMIT_CODE) {
            BankSubmitRequestDTO bankSubmitRequestDTO = new BankSubmitRequestDTO();
            // An empty string replaces a null or empty biaoshiId, so the id field is always
            // present in this request.
            if (biaoshiId != null && !biaoshiId.equals("")) {
                bankSubmitRequestDTO.setId(biaoshiId);
            } else {
                bankSubmitRequestDTO.setId("");
            }
            bankSubmitRequestDTO.setCorporation_name(et_name.getText().toString());
            bankSubmitRequestDTO.setCrp_id_no(et_id_number.getText().toString());
            bankSubmitRequestDTO.setCorporation_phone(et_phone.getText().toString());
            bankSubmitRequestDTO.setPhone(telephone.getText().toString());
            bankSubmitRequestDTO.setCard_startdate(valid_kaishi.getText().toString());
            bankSubmitRequestDTO.setCard_enddate(valid_jieshu.getText().toString());
            bankSubmitRequestDTO.setCrp_id_typ("1");
            bankSubmitRequestDTO.setHeadquartersbank(tv_head_bank.getText().toString());
            bankSubmitRequestDTO.setBankname(tv_branch_bank.getText().toString());
            bankSubmitRequestDTO.setBanksysnumber(banknum);
            // The province-city code is sent only when both displayed names are filled; otherwise
            // it is sent as an empty string.
            if (tv_province.getText().toString().equals("") || tv_city.getText().toString().equals("")) {
                bankSubmitRequestDTO.setBank_province_city("");
            } else {
                bankSubmitRequestDTO.setBank_province_city(proCode + "-" + cityId);

            }
            bankSubmitRequestDTO.setSettlementname(et_name.getText().toString());
            bankSubmitRequestDTO.setClr_merc(et_bank_card_number.getText().toString());
            bankSubmitRequestDTO.setCard_type("");
            bankSubmitRequestDTO.setMcc_cd(mcc_cd);

            bankSubmitRequestDTO.setProvince_city(province_city);

            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>(bankSubmitRequestDTO));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));


        } else if (arg == SEARCH_QS_TYPE) {
            LiquidationTypeRequestDTO requestDTO = new LiquidationTypeRequestDTO();
            // Asks for the entries of type "clear_type", which fill the settlement-type dialog.
            requestDTO.setType("clear_type");
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>(requestDTO));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == INDUSTRY_NUM) {
            // Sends the same payload as REQUEST_BUSINESS_TYPE, but its reply opens the plain
            // industry list dialog instead of QrCodeDialog.
            QrCodeRequestDTO codeRequestDTO = new QrCodeRequestDTO();
            codeRequestDTO.setCategoryLevel1(businessType);
            BaseRequestBean<QrCodeRequestDTO> baseRequestBean = new BaseRequestBean<>();
            baseRequestBean.setCode("A0006");
            baseRequestBean.setRequest(codeRequestDTO);
            paramsString = FastJsonUtils.toJson(baseRequestBean);
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        } else if (arg == ZDSN_CODE) {
            FindPosRequestDTO requestDTO = new FindPosRequestDTO();
            // The SN keyword passed by showSNDialog's search button.
            requestDTO.setPosnum(strings[0]);
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>(requestDTO));
            paramsMap.put("requestData", paramsString);
            paramsMap.put("unitType", "android");
            paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        }
        LogUtils.i(TAG, "paramsString------" + paramsString);
        LogUtils.i(TAG, "参数：" + paramsMap.toString());
        ((PostRequest) (OkGo.post("http://api.server.example:9005/bright_apps/main.action").tag(this)).params(paramsMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i(TAG, "onSuccess:" + response.body());
                hideLoading();

                // arg is effectively final, so the callback can pass it back unchanged to route
                // the reply.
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


    /**
     * Category lists for 个体工商户 and 企业用户, kept apart. Reopening the dialog for one type hands back
     * that type's list, which btnListClick updates.
     */
    List<QrCodeGetiLeftDTO> getiLeftDTOList;
    List<QrCodeGetiLeftDTO> qiyeLeftDTOList;
    private String categoryCodeName;

    /**
     * Builds a QrCodeDialog for the current businessType from that type's list and its left and
     * right numbers, so earlier choices made for the type are passed back in. The activity serves
     * both as context and as callback.
     */
    public void showDialog() {
        // Any businessType other than 个体工商户 uses the 企业用户 data and counters.
        if (businessType.equals("个体工商户")) {
            qrCodeDialog = new QrCodeDialog(getiLeftDTOList, businessType, getiNum,
                    rightGetiNum, this, R.style.myQrdialog, this);
        } else {
            qrCodeDialog = new QrCodeDialog(qiyeLeftDTOList, businessType, qiyeNum, rightQiyeNum, this, R.style.myQrdialog, this);
        }
        qrCodeDialog.show();
        // The dialog cannot be cancelled, so it closes only through its own controls.
        qrCodeDialog.setCancelable(false);
    }

    @Override
    public void processingResponseResult(int arg, JSONObject json, String... strings) {
        // Final step: stores verifyState "2", reports RESULT_OK to the caller and closes the
        // activity.
        if (arg == REQUEST_ASYNC_ONLINE) {
            ToastUtil.toastLong(this, "认证成功！");
            BaseApplication.set("verifyState", "2");
            setResult(RESULT_OK);
            finish();
        } else if (arg == REQUEST_SUBMIT) {
            // REQUEST_SUBMIT only chains into REQUEST_ASYNC_ONLINE, which finishes the flow.
            requestAPI(REQUEST_ASYNC_ONLINE);
        } else if (arg == SEARCH_CODE) {
            try {
                // The merchant record is read from the response object of the reply.
                searchMercResponseDTO = GsonUtils.toBean(json.getJSONObject("response").toString(), SearchMercResponseDTO.class);

                // flagMer is "1" when both settle name and card number are non-null, otherwise
                // "2"; submit and the rebound button read it.
                if (searchMercResponseDTO.getSettleName() != null && searchMercResponseDTO.getCardNo() != null) {
                    flagMer = "1";
                } else {
                    flagMer = "2";
                }

                // Every field below follows one rule. A non-empty server value is shown and its
                // control disabled, with TYPE_NULL blocking the keyboard on text inputs; otherwise
                // the control is enabled and cleared.
                if (searchMercResponseDTO.getSettleName() != null && !searchMercResponseDTO.getSettleName().equals("")) {
                    et_name.setText(searchMercResponseDTO.getSettleName());
                    et_name.setEnabled(false);
                    et_name.setInputType(InputType.TYPE_NULL);
                } else {
                    et_name.setEnabled(true);
                    et_name.setText("");
                    et_name.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                if (searchMercResponseDTO.getCrpIdNo() != null && !searchMercResponseDTO.getCrpIdNo().equals("")) {
                    et_id_number.setText(searchMercResponseDTO.getCrpIdNo());
                    et_id_number.setEnabled(false);
                    et_id_number.setInputType(InputType.TYPE_NULL);
                } else {
                    et_id_number.setEnabled(true);
                    et_id_number.setText("");
                    et_id_number.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                if (searchMercResponseDTO.getCardNo() != null && !searchMercResponseDTO.getCardNo().equals("")) {
                    et_bank_card_number.setText(searchMercResponseDTO.getCardNo());
                    et_bank_card_number.setEnabled(false);
                    et_bank_card_number.setInputType(InputType.TYPE_NULL);
                } else {
                    et_bank_card_number.setEnabled(true);
                    et_bank_card_number.setText("");
                    // Cleared inputs get input types matching their content: number for the card,
                    // phone for the phone, text otherwise.
                    et_bank_card_number.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                if (searchMercResponseDTO.getYlPhone() != null && !searchMercResponseDTO.getYlPhone().equals("")) {
                    et_phone.setText(searchMercResponseDTO.getYlPhone());
                    et_phone.setEnabled(false);
                    et_phone.setInputType(InputType.TYPE_NULL);
                } else {
                    et_phone.setEnabled(true);
                    et_phone.setText("");
                    et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
                }

                if (searchMercResponseDTO.getBankpro() != null && !searchMercResponseDTO.getBankpro().equals("")) {
                    province.setEnabled(false);
                    tv_province.setText(searchMercResponseDTO.getBankpro());
                } else {
                    province.setEnabled(true);
                    tv_province.setText("");
                }

                if (searchMercResponseDTO.getBankcity() != null && !searchMercResponseDTO.getBankcity().equals("")) {
                    city.setEnabled(false);
                    tv_city.setText(searchMercResponseDTO.getBankcity());
                } else {
                    city.setEnabled(true);
                    tv_city.setText("");
                }

                if (searchMercResponseDTO.getHeadquartersbank() != null && !searchMercResponseDTO.getHeadquartersbank().equals("")) {
                    bank_select.setEnabled(false);
                    tv_head_bank.setText(searchMercResponseDTO.getHeadquartersbank());
                } else {
                    tv_head_bank.setText("");
                    bank_select.setEnabled(true);
                }

                if (searchMercResponseDTO.getBranchName() != null && !searchMercResponseDTO.getBranchName().equals("")) {
                    branch_select.setEnabled(false);
                    tv_branch_bank.setText(searchMercResponseDTO.getBranchName());
                } else {
                    branch_select.setEnabled(true);
                    tv_branch_bank.setText("");
                }

                // The area is locked only when province, city and area names are all present, and
                // it is shown as province-city-area.
                if ((searchMercResponseDTO.getProName() != null
                        && !searchMercResponseDTO.getProName().equals(""))
                        && (searchMercResponseDTO.getCityName() != null
                        && !searchMercResponseDTO.getCityName().equals(""))
                        && (searchMercResponseDTO.getAreaName() != null
                        && !searchMercResponseDTO.getAreaName().equals(""))) {
                    select_business_area.setEnabled(false);
                    select_business_area.setText(searchMercResponseDTO.getProName() + "-"
                            + searchMercResponseDTO.getCityName() + "-" + searchMercResponseDTO.getAreaName());
                } else {
                    select_business_area.setEnabled(true);
                    select_business_area.setText("");
                }

                if (searchMercResponseDTO.getAddress() != null && !searchMercResponseDTO.getAddress().equals("")) {
                    detail_addr.setText(searchMercResponseDTO.getAddress());
                    // The detailed address stays editable whether or not the record prefills it.
                    detail_addr.setEnabled(true);
                } else {
                    detail_addr.setEnabled(true);
                    detail_addr.setText("");
                }

                if (searchMercResponseDTO.getCategoryName1() != null && !searchMercResponseDTO.getCategoryName1().equals("")) {
                    comp_type_layout.setEnabled(false);
                    // businessType is restored as well, so the industry request can be sent
                    // without reopening the type dialog.
                    businessType = searchMercResponseDTO.getCategoryName1();
                    select_company_type.setText(businessType);
                } else {
                    comp_type_layout.setEnabled(true);
                    select_company_type.setText("");
                }

                if (searchMercResponseDTO.getCategoryName2() != null && !searchMercResponseDTO.getCategoryName2().equals("")) {
                    rela_industry_number.setEnabled(false);
                    et_industry_number.setText(searchMercResponseDTO.getCategoryName2());
                } else {
                    rela_industry_number.setEnabled(true);
                    et_industry_number.setText("");
                }

                if (searchMercResponseDTO.getPayName() != null && !searchMercResponseDTO.getPayName().equals("")) {
                    et_business_name.setText(searchMercResponseDTO.getPayName());
                    et_business_name.setEnabled(false);
                } else {
                    et_business_name.setEnabled(true);
                    et_business_name.setText("");
                }

                // Only the state "1" enables the scan controls and the submit button, rebinding
                // its click to the same filter and flagMer logic as submit. Any other non-empty
                // state greys the button out as 已认证 and removes its listener. A null or empty
                // state leaves the controls unchanged.
                if (searchMercResponseDTO.getVerifyState() != null && !searchMercResponseDTO.getVerifyState().equals("")) {

                    if (searchMercResponseDTO.getVerifyState().equals("1")) {
                        scan_business_license.setEnabled(true);
                        scan_id.setEnabled(true);
                        scan_bank_card.setEnabled(true);
                        scan_bank_card_fan.setEnabled(true);
                        submit.setText("实名认证");
                        submit.setEnabled(true);
                        submit.setBackgroundResource(R.drawable.round_login_bg);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (filter()) {
                                    Log.e("aa", "dddddddddddddddd" + flagMer);
                                    if ("1".equals(flagMer)) {
                                        requestAPI(REQUEST_ASYNC_ONLINE);
                                    } else if ("2".equals(flagMer)) {
                                        requestAPI(REQUEST_SUBMIT);
                                    }
                                }
                            }
                        });


                    } else {
                        scan_business_license.setEnabled(false);
                        scan_id.setEnabled(false);
                        scan_bank_card.setEnabled(false);
                        scan_bank_card_fan.setEnabled(false);
                        submit.setOnClickListener(null);
                        submit.setText("已认证");
                        submit.setEnabled(false);
                        submit.setBackgroundResource(R.drawable.round_gray_bg);

                    }
                }
            } catch (JSONException e) {
                // A reply without a response object is logged and reported through requestFailure.
                e.printStackTrace();
                requestFailure();
            }
        } else if (arg == REQUEST_BUSINESS_TYPE) {
            try {
                // The list is stored under the current businessType, and the dialog opens only
                // when the list is non-empty. A businessType matching neither label stores
                // nothing.
                JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
                if (businessType.equals("个体工商户")) {
                    getiLeftDTOList = FastJsonUtils.getList(jsonArray.toString(), QrCodeGetiLeftDTO.class);
                    if (getiLeftDTOList != null && getiLeftDTOList.size() != 0) {
                        showDialog();
                    }
                    return;
                } else if (businessType.equals("企业用户")) {
                    qiyeLeftDTOList = FastJsonUtils.getList(jsonArray.toString(), QrCodeGetiLeftDTO.class);
                    if (qiyeLeftDTOList != null && qiyeLeftDTOList.size() != 0) {
                        showDialog();
                    }
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == REQUEST_VERCODE) {
            // msg stays null when the reply has no msg field; the countdown starts either way.
            String msg = null;
            try {
                msg = json.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ToastUtil.toastShort(AuthMercInfoActivity.this, msg);
            // The view is disabled and handed to a new timer built with 60000 and 1000. Any
            // running timer is cancelled first, so two timers never update the same view.
            yanzhengma.setEnabled(false);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(yanzhengma, 60000, 1000);
            countDownTimer.start();


        } else if (arg == UPLOAD_IMG) {
            ToastUtil.toastShort(AuthMercInfoActivity.this, "上传成功");

        } else if (arg == 1) {
            try {
                JSONObject response = json.getJSONObject("response");
                idCardResponseDTO = GsonUtils.toBean(response.toString(), IdCardResponseDTO.class);
                // The id from the ID scan is kept for later scans and for SUNMIT_CODE.
                biaoshiId = idCardResponseDTO.getId();

                // Recognized values equal to the literal text [] are treated as absent and leave
                // the field untouched.
                if (idCardResponseDTO.getCardno() != null && !idCardResponseDTO.getCardno().equals("[]")) {
                    et_id_number.setText(idCardResponseDTO.getCardno());
                }
                if (idCardResponseDTO.getName() != null && !idCardResponseDTO.getName().equals("[]")) {
                    et_name.setText(idCardResponseDTO.getName());
                }
                valid_period = response.getString("valid_period");
                if (valid_period != null && !idCardResponseDTO.getValid_period().equals("[]") && valid_period.contains("-")) {
                    // A period "A-B" fills start A and end B. A value with a trailing hyphen
                    // splits into one part and fills only the start, and a value without a hyphen
                    // changes neither field.
                    String[] validArray = valid_period.split("-");
                    valid_kaishi.setText(validArray[0]);
                    if (validArray.length > 1) {
                        valid_jieshu.setText(validArray[1]);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == 2) {
            try {
                bankCardResponseDTO = GsonUtils.toBean(json.getJSONObject("response").toString(), BankCardResponseDTO.class);
                biaoshiId = bankCardResponseDTO.getId();
                // Shows the scanned card number. When the number is present, INFORMATION_CODE then
                // looks up the bank details for it.
                et_bank_card_number.setText(bankCardResponseDTO.getCardno());
                if (bankCardResponseDTO.getCardno() == null) {
                    return;
                }
                if (bankCardResponseDTO.getCardno() != null) {
                    requestAPI(INFORMATION_CODE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == 3) {
            // The back-side scan only confirms the upload and keeps the returned id.
            Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
            try {
                bankCardResponseDTO = GsonUtils.toBean(json.getJSONObject("response").toString(), BankCardResponseDTO.class);
                biaoshiId = bankCardResponseDTO.getId();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == INFORMATION_CODE) {//银行卡信息
            try {
                // Fills the visible province, city and head bank. It also sets the codes cityId,
                // bankId, proCode and banknum that later branch and submit requests send.
                bankInformationResposeDTO = GsonUtils.toBean(json.getJSONObject("response").toString(), BankInformationResposeDTO.class);
                tv_province.setText(bankInformationResposeDTO.getProvince());
                tv_city.setText(bankInformationResposeDTO.getCity());
                cityName = bankInformationResposeDTO.getCity();
                cityId = bankInformationResposeDTO.getCityCode();
                bankId = bankInformationResposeDTO.getBankid();
                tv_head_bank.setText(bankInformationResposeDTO.getBankname());
                proCode = bankInformationResposeDTO.getProvinceCode();
                banknum = bankInformationResposeDTO.getBanknum();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == BANKCARD_CODE) {
            try {
                BankValidationResponseDTO dto = GsonUtils.toBean(json.getJSONObject("response").toString(), BankValidationResponseDTO.class);

                // Once the check reply parses, the submit request follows at once.
                requestAPI(SUNMIT_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == SUNMIT_CODE) {
            try {
                // Shows the server message, then requests the merchant-entry data under
                // AUTHMER_CODE.
                String msg = json.getString("msg");
                Toast.makeText(AuthMercInfoActivity.this, msg, Toast.LENGTH_SHORT).show();

                requestAPI(AUTHMER_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == PROVINCE) {//省份
            try {
                // The province, city, bank, settlement and industry replies share the
                // response.list shape, and each opens its dialog right after parsing.
                JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
                provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);

                showProvinceDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == CITY_CODE) {//地级市
            try {
                JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
                cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);
                showCityDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == bankCode) {//银行名称
            try {
                JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
                bankResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), BankResponseDTO.class);
                showBankDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == SEARCH_QS_TYPE) {
            try {
                JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
                responseDTOList = FastJsonUtils.getList(jsonArray.toString(), LiquidationTypeResponseDTO.class);
                if (responseDTOList == null || responseDTOList.equals("")) {
                    return;
                }
                showLiquidationTypeDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == INDUSTRY_NUM) {
            try {
                JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
                industryDTOList = FastJsonUtils.getList(jsonArray.toString(), IndustryNumResponseDTO.class);
                // The children of every industry entry are flattened into one list, so two entries
                // with 3 and 2 children give 5.
                industryNumChildResponseDTOList = new ArrayList<>();
                for (int i = 0; i < industryDTOList.size(); i++) {
                    List<IndustryNumChildResponseDTO> tempList = industryDTOList.get(i).getList();
                    industryNumChildResponseDTOList.addAll(tempList);
                }

                showIndustryNumDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == ZDSN_CODE) {
            try {
                JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
                findPosList = FastJsonUtils.getList(jsonArray.toString(), FindPosResponseDTO.class);
                // A null or empty result swaps the open SN dialog's list for its empty view;
                // otherwise a new PosSnAdapter shows the terminals.
                if (findPosList == null || findPosList.size() == 0) {
                    no_orderSn.setVisibility(View.VISIBLE);
                    listViewSn.setVisibility(View.GONE);
                } else {
                    no_orderSn.setVisibility(View.GONE);
                    listViewSn.setVisibility(View.VISIBLE);
                    PosSnAdapter posSnAdapter = new PosSnAdapter(this, findPosList);
                    listViewSn.setAdapter(posSnAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == SEARCH_AGENT_CODE) {
            try {
                searchAgentFeeResponseDTO = GsonUtils.toBean(json.getJSONObject("response").toString(), SearchAgentFeeResponseDTO.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (arg == AUTHMER_CODE) {
            try {
                // Applies the same fill-and-lock rule as the SEARCH_CODE reply, from the
                // merchant-entry record. This rule also covers the card validity dates, settlement
                // type and industry code, and shows the area as province-city only.
                searchResponseDTO = GsonUtils.toBean(json.getJSONObject("response").toString(), SearchResponseDTO.class);

                //查询商户入驻的信息

                if (searchResponseDTO.getSettlementname() != null && !searchResponseDTO.getSettlementname().equals("")) {
                    et_name.setText(searchResponseDTO.getSettlementname());
                    et_name.setEnabled(false);
                    et_name.setInputType(InputType.TYPE_NULL);
                } else {
                    et_name.setEnabled(true);
                    et_name.setText("");
                    et_name.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                if (searchResponseDTO.getCrpIdNo() != null && !searchResponseDTO.getCrpIdNo().equals("")) {
                    et_id_number.setText(searchResponseDTO.getCrpIdNo());
                    et_id_number.setEnabled(false);
                    et_id_number.setInputType(InputType.TYPE_NULL);
                } else {
                    et_id_number.setEnabled(true);
                    et_id_number.setText("");
                    et_id_number.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                if (searchResponseDTO.getCard_startdate() != null && !searchResponseDTO.getCard_startdate().equals("")) {
                    valid_kaishi.setText(searchResponseDTO.getCard_startdate());
                    valid_kaishi.setEnabled(false);
                } else {
                    valid_kaishi.setEnabled(true);
                    valid_kaishi.setText("");
                }

                if (searchResponseDTO.getCard_enddate() != null && !searchResponseDTO.getCard_enddate().equals("")) {
                    valid_jieshu.setText(searchResponseDTO.getCard_enddate());
                    valid_jieshu.setEnabled(false);
                } else {
                    valid_jieshu.setEnabled(true);
                    valid_jieshu.setText("");
                }

                if (searchResponseDTO.getClrMerc() != null && !searchResponseDTO.getClrMerc().equals("")) {
                    et_bank_card_number.setText(searchResponseDTO.getClrMerc());
                    et_bank_card_number.setEnabled(false);
                    et_bank_card_number.setInputType(InputType.TYPE_NULL);
                } else {
                    et_bank_card_number.setEnabled(true);
                    et_bank_card_number.setText("");
                    et_bank_card_number.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                if (searchResponseDTO.getCorporationPhone() != null && !searchResponseDTO.getCorporationPhone().equals("")) {
                    et_phone.setText(searchResponseDTO.getCorporationPhone());
                    et_phone.setEnabled(false);
                    et_phone.setInputType(InputType.TYPE_NULL);
                } else {
                    et_phone.setEnabled(true);
                    et_phone.setText("");
                    et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
                }

                if (searchResponseDTO.getBankpro() != null && !searchResponseDTO.getBankpro().equals("")) {
                    province.setEnabled(false);
                    tv_province.setText(searchResponseDTO.getBankpro());
                } else {
                    province.setEnabled(true);
                    tv_province.setText("");
                }

                if (searchResponseDTO.getBankcity() != null && !searchResponseDTO.getBankcity().equals("")) {
                    city.setEnabled(false);
                    tv_city.setText(searchResponseDTO.getBankcity());
                } else {
                    city.setEnabled(true);
                    tv_city.setText("");
                }

                if (searchResponseDTO.getHeadquartersbank() != null && !searchResponseDTO.getHeadquartersbank().equals("")) {
                    bank_select.setEnabled(false);
                    tv_head_bank.setText(searchResponseDTO.getHeadquartersbank());
                } else {
                    tv_head_bank.setText("");
                    bank_select.setEnabled(true);
                }

                if (searchResponseDTO.getBankname() != null && !searchResponseDTO.getBankname().equals("")) {
                    branch_select.setEnabled(false);
                    tv_branch_bank.setText(searchResponseDTO.getBankname());
                } else {
                    branch_select.setEnabled(true);
                    tv_branch_bank.setText("");
                }

                if (searchResponseDTO.getProName() != null &&
                        !searchResponseDTO.getProName().equals("")
                        && (searchResponseDTO.getCityName() != null
                        && !searchResponseDTO.getCityName().equals(""))) {
                    select_business_area.setEnabled(false);
                    select_business_area.setText(searchResponseDTO.getProName() + "-" + searchResponseDTO.getCityName());
                } else {
                    select_business_area.setEnabled(true);
                    select_business_area.setText("");
                }

                if (searchResponseDTO.getDebitCardFee() != null && searchResponseDTO.getDebitCardFee().equals("")) {
                }

                if (searchResponseDTO.getNaturebusiness() != null && !searchResponseDTO.getNaturebusiness().equals("")) {
                    rela_liquidation_type.setEnabled(false);
                    tv_liquidation_type.setText(searchResponseDTO.getNaturebusiness());
                } else {
                    rela_liquidation_type.setEnabled(true);
                    tv_liquidation_type.setText("");
                }

                if (searchResponseDTO.getMcc_cd() != null && !searchResponseDTO.getMcc_cd().equals("")) {
                    rela_industry_number.setEnabled(false);
                    et_industry_number.setText(searchResponseDTO.getMcc_cd());
                } else {
                    rela_industry_number.setEnabled(true);
                    et_industry_number.setText("");
                }

                if (searchResponseDTO.getDebitCardFixed() != null && searchResponseDTO.getDebitCardFixed().equals("")) {
                }

                if (searchResponseDTO.getCreditCardFee() != null && searchResponseDTO.getCreditCardFee().equals("")) {
                }

                if (searchResponseDTO.getVerifyState() != null && !searchResponseDTO.getVerifyState().equals("")) {
                    // A non-empty verifyState is stored app-wide before the controls are updated
                    // below.
                    BaseApplication.set("verifyState", searchResponseDTO.getVerifyState());
                }

                if (searchResponseDTO.getVerifyState() != null && !searchResponseDTO.getVerifyState().equals("")) {
                    if (searchResponseDTO.getVerifyState().equals("1")) {
                        scan_business_license.setEnabled(true);
                        scan_id.setEnabled(true);
                        scan_bank_card.setEnabled(true);
                        scan_bank_card_fan.setEnabled(true);
                        submit.setText("实名认证");
                        submit.setEnabled(true);
                        submit.setBackgroundResource(R.drawable.round_login_bg);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (filter()) {
                                }
                            }
                        });


                    } else {
                        scan_business_license.setEnabled(false);
                        scan_id.setEnabled(false);
                        scan_bank_card.setEnabled(false);
                        scan_bank_card_fan.setEnabled(false);
                        submit.setOnClickListener(null);
                        submit.setText("已认证");
                        submit.setEnabled(false);
                        submit.setBackgroundResource(R.drawable.round_gray_bg);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Checks fourteen fields in a fixed order and toasts only the first empty one, returning
     * false. It returns true only when all are filled. Only a zero-length value counts as empty,
     * so whitespace alone passes.
     */
    @Override
    public boolean filter() {
        if (et_name.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请填写持卡人姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_id_number.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_bank_card_number.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请填写银行卡号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_phone.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请输入银行预留手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tv_province.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择开户省份", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tv_city.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择开户城市", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tv_head_bank.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择开户银行", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tv_branch_bank.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择开户分行", Toast.LENGTH_SHORT).show();
            return false;
        } else if (select_business_area.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择商户地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(detail_addr.getText().toString())) {
            Toast.makeText(AuthMercInfoActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(select_company_type.getText().toString())) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择商户类型", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_industry_number.getText().toString().equals("")) {
            Toast.makeText(AuthMercInfoActivity.this, "请选择行业编码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(et_business_name.getText().toString())) {
            Toast.makeText(AuthMercInfoActivity.this, "请填写商户名称", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(et_ver_code.getText().toString())) {
            Toast.makeText(AuthMercInfoActivity.this, "请填写验证码", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }

    /**
     * Null until the SEARCH_CODE reply arrives, then "1" or "2".
     */
    String flagMer;
    /**
     * 0 until a document slot is tapped; afterwards it keeps the slot of the last tap.
     */
    int allType = 0;

    private CountDownTimer countDownTimer;
    /**
     * Parallel arrays: the label at a position in strings selects the code at the same position in
     * types.
     */
    String[] strings = {"是", "否"};
    String[] types = {"02", "00"};
    /**
     * Left and right numbers for each company type. QrCodeDialog reports them through the
     * callbacks, and showDialog passes them back into it.
     */
    int qiyeNum = 0;
    int getiNum = 0;

    int rightGetiNum = 0;

    int rightQiyeNum = 0;

    /**
     * The category dialog's final pick. The name goes into the industry field, and the code is
     * kept for REQUEST_ASYNC_ONLINE's categoryCode.
     */
    @Override
    public void btnInClick(String name, String categoryCode) {
        et_industry_number.setText(name);
        categoryCodeName = categoryCode;
    }


    /**
     * When the card field loses focus, an empty value shows a toast. A number accepted by
     * StringTools.checkBankCard triggers INFORMATION_CODE to fill the bank details; any other
     * number shows a format toast.
     */
    private class BankOnFocusChanageListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                if (et_bank_card_number.getText().toString().equals("")) {
                    Toast.makeText(AuthMercInfoActivity.this, "结算卡号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringTools.checkBankCard(et_bank_card_number.getText().toString())) {
                    requestAPI(INFORMATION_CODE);
                } else {
                    Toast.makeText(AuthMercInfoActivity.this, "银行卡号不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * Stores the number under the type named by biaoshi; any label other than 个体工商户 counts as
     * 企业用户.
     */
    @Override
    public void btnNumClick(String biaoshi, int num) {
        if (biaoshi.equals("个体工商户")) {
            getiNum = num;
        } else {
            qiyeNum = num;
        }
    }

    /**
     * Keeps the list the dialog reports for that type, so showDialog reopens it with the same
     * data.
     */
    @Override
    public void btnListClick(List<QrCodeGetiLeftDTO> list, String biaoshi) {
        if (biaoshi.equals("个体工商户")) {
            this.getiLeftDTOList = list;
        } else {
            qiyeLeftDTOList = list;
        }

    }

    /**
     * Same per-type rule as btnNumClick, for the right-hand number.
     */
    @Override
    public void btnRightNumClick(int rightNum, String biaoshi) {
        if (biaoshi.equals("个体工商户")) {
            rightGetiNum = rightNum;
        } else {
            rightQiyeNum = rightNum;
        }
    }

    /**
     * Cancels the resend countdown so it stops acting on the yanzhengma view once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
