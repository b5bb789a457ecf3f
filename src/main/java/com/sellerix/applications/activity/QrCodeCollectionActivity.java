/*
 * Collects a merchant's details and photos and submits a request to open a payment code. The
 * chosen GETI or QIYE type decides which photo set is shown and later required. Each photo,
 * whether taken by camera or picked from the gallery, is shown and at once uploaded as B0004 with
 * its action code, and a successful upload adds that code to uploaded. The industry picker
 * requests A0006 and opens a QrCodeDialog, whose callbacks fill in the name, categoryCode and
 * stored numbers. open_button runs filter, then sends B0005, and a success closes the screen with
 * RESULT_OK.
 */
package com.sellerix.applications.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellerix.applications.BaseActivity;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;
import com.sellerix.applications.entity.AddBankCardRequestEntity;
import com.sellerix.applications.entity.BaseRequestBean;
import com.sellerix.applications.entity.QrCodeGetiLeftDTO;
import com.sellerix.applications.entity.QrCodeRequestDTO;
import com.sellerix.applications.entity.UploadRequestDTO;
import com.sellerix.applications.utils.FastJsonUtils;
import com.sellerix.applications.utils.LogUtils;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.utils.StringTools;
import com.sellerix.applications.utils.ToastUtil;
import com.sellerix.applications.view.QrCodeDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeCollectionActivity extends BaseActivity implements QrCodeDialog.Callback {

    private static final String GETI = "个体工商户";
    private static final String QIYE = "企业用户";
    private static final int CHOSEN_COLOR = 0xFF1E88E5;
    private static final int UNCHOSEN_COLOR = 0xFFBDBDBD;

    /**
     * These are the request codes for onActivityResult (gallery pick, camera capture, area picker)
     * and for the three branches of requestAPI and processingResponseResult.
     */
    private static final int IMAGE_REQUEST_CODE = 3;
    private static final int RESULT_FOR_ID = 0x1003;
    private static final int AREA_CODE = 0x106;
    private static final int UPLOAD_IMG = 1001;
    private static final int REQUEST_BUSINESS_TYPE = 1003;
    private static final int REQUEST_OPEN = 1005;

    // B0004 action codes, in screen order. 个体 photos use AuthMercInfoActivity's codes; 企业 photos
    // use the same codes plus 30, then 60-63 for licence, premises, shop front and cashier desk.
    private static final String[] PHOTO_NAMES = {"身份证正面", "身份证反面", "银行卡正面", "银行卡反面", "手持身份证",
            "营业执照", "经营场所", "门头照", "收银台"};
    /**
     * Index i in each array matches PHOTO_NAMES[i], which filter uses to name the first missing
     * photo; the GETI set covers only the first five names.
     */
    private static final String[] GETI_ACTIONS = {"12", "15", "22", "25", "11"};
    private static final String[] QIYE_ACTIONS = {"42", "45", "52", "55", "41", "60", "61", "62", "63"};

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.shanghu_name_text)
    EditText shanghu_name_text;
    @BindView(R.id.telephone_name)
    TextView telephone_name;
    @BindView(R.id.telephone_name_text)
    EditText telephone_name_text;
    @BindView(R.id.geti_img)
    ImageView geti_img;
    @BindView(R.id.geti_yonghu)
    LinearLayout geti_yonghu;
    @BindView(R.id.qiye_img)
    ImageView qiye_img;
    @BindView(R.id.qiye_yonghu)
    LinearLayout qiye_yonghu;
    @BindView(R.id.select_text)
    TextView select_text;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.bank_zheng_img)
    ImageView bank_zheng_img;
    @BindView(R.id.bank_fan_img)
    ImageView bank_fan_img;
    @BindView(R.id.shenfenz_zheng_img)
    ImageView shenfenz_zheng_img;
    @BindView(R.id.shenfenz_fan_img)
    ImageView shenfenz_fan_img;
    @BindView(R.id.hand_idCard_img)
    ImageView hand_idCard_img;
    @BindView(R.id.qi_ye_shenfenz_zheng_img)
    ImageView qi_ye_shenfenz_zheng_img;
    @BindView(R.id.qi_ye_shenfenz_fan_img)
    ImageView qi_ye_shenfenz_fan_img;
    @BindView(R.id.qi_ye_bank_zheng_img)
    ImageView qi_ye_bank_zheng_img;
    @BindView(R.id.qi_ye_bank_fan_img)
    ImageView qi_ye_bank_fan_img;
    @BindView(R.id.qi_ye_hand_idCard_img)
    ImageView qi_ye_hand_idCard_img;
    @BindView(R.id.qi_ye_jing_ying_chang_suo_img)
    ImageView qi_ye_jing_ying_chang_suo_img;
    @BindView(R.id.qi_ye_yingyezhiz_img)
    ImageView qi_ye_yingyezhiz_img;
    @BindView(R.id.men_tou_img)
    ImageView men_tou_img;
    @BindView(R.id.shou_yin_tai_img)
    ImageView shou_yin_tai_img;
    @BindView(R.id.hand_idCard)
    LinearLayout hand_idCard;
    @BindView(R.id.open_button)
    Button open_button;
    @BindView(R.id.pro_city_area)
    TextView pro_city_area;
    @BindView(R.id.ge_ti_photo_layout)
    LinearLayout ge_ti_photo_layout;
    @BindView(R.id.qi_ye_photo_layout)
    LinearLayout qi_ye_photo_layout;
    @BindView(R.id.detail_addr)
    EditText detail_addr;

    private String businessType;
    private String categoryCode;
    private String province_city;
    private ImageView photoImg;
    /**
     * photoImg and photoAction are set when a photo source is chosen and read back when the photo
     * returns; choosing again before then replaces them.
     */
    private String photoAction;
    /**
     * Holds the action codes whose upload succeeded. Codes of both types are kept, so earlier
     * uploads survive a type switch, and uploading the same photo again adds no duplicate.
     */
    private final Set<String> uploaded = new HashSet<>();
    /**
     * These are the numbers QrCodeDialog last reported for each type, handed back to it the next
     * time it opens for that type.
     */
    private int getiNum, qiyeNum, rightGetiNum, rightQiyeNum;

    @OnClick(R.id.top_back_tv)
    void onClick() {
        finish();
    }

    @OnClick(R.id.geti_yonghu)
    void geti_yonghu(View view) {
        chooseType(GETI);
    }

    @OnClick(R.id.qiye_yonghu)
    void qiye_yonghu(View view) {
        chooseType(QIYE);
    }

    @OnClick(R.id.select)
    void select(View view) {
        // The industry list depends on businessType, which init sets, so it is not null when this
        // runs.
        requestAPI(REQUEST_BUSINESS_TYPE);
    }

    @OnClick(R.id.pro_city_area)
    void proCityArea() {
        Intent intent = new Intent(this, ProvinceListActivity.class);
        // The area picker's result comes back under AREA_CODE with province and city names and
        // ids.
        intent.putExtra("flagId", 1);
        startActivityForResult(intent, AREA_CODE);
    }

    @OnClick(R.id.shenfenz_zheng)
    void shenfenz_zheng(View view) {
        selectPicDialog(shenfenz_zheng_img, "12");
    }

    @OnClick(R.id.shenfenz_fan)
    void shenfenz_fan(View view) {
        selectPicDialog(shenfenz_fan_img, "15");
    }

    @OnClick(R.id.bank_zheng)
    void bank_zheng(View view) {
        selectPicDialog(bank_zheng_img, "22");
    }

    @OnClick(R.id.bank_fan)
    void bank_fan(View view) {
        selectPicDialog(bank_fan_img, "25");
    }

    @OnClick(R.id.hand_idCard)
    void hand_idCard(View view) {
        selectPicDialog(hand_idCard_img, "11");
    }

    @OnClick(R.id.qi_ye_shenfenz_zheng)
    void qi_ye_shenfenz_zheng() {
        selectPicDialog(qi_ye_shenfenz_zheng_img, "42");
    }

    @OnClick(R.id.qi_ye_shenfenz_fan)
    void qi_ye_shenfenz_fan() {
        selectPicDialog(qi_ye_shenfenz_fan_img, "45");
    }

    @OnClick(R.id.qi_ye_bank_zheng)
    void qi_ye_bank_zheng() {
        selectPicDialog(qi_ye_bank_zheng_img, "52");
    }

    @OnClick(R.id.qi_ye_bank_fan)
    void qi_ye_bank_fan() {
        selectPicDialog(qi_ye_bank_fan_img, "55");
    }

    @OnClick(R.id.qi_ye_hand_idCard)
    void qi_ye_hand_idCard() {
        selectPicDialog(qi_ye_hand_idCard_img, "41");
    }

    @OnClick(R.id.qi_ye_yingyezhiz)
    void qi_ye_yingyezhiz() {
        selectPicDialog(qi_ye_yingyezhiz_img, "60");
    }

    @OnClick(R.id.qi_ye_jing_ying_chang_suo)
    void qi_ye_jing_ying_chang_suo() {
        selectPicDialog(qi_ye_jing_ying_chang_suo_img, "61");
    }

    @OnClick(R.id.men_tou)
    void men_tou() {
        selectPicDialog(men_tou_img, "62");
    }

    @OnClick(R.id.shou_yin_tai)
    void shou_yin_tai() {
        selectPicDialog(shou_yin_tai_img, "63");
    }

    @OnClick(R.id.open_button)
    void open_button(View view) {
        // Nothing is sent unless every field and every required photo passes filter.
        if (filter()) {
            requestAPI(REQUEST_OPEN);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_qr_code_collection;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        topTitle.setText("收款码开通");
        // Starting as GETI gives businessType a value before any request reads it.
        chooseType(GETI);
    }

    /** Marks the chosen user type and shows its photo set; an industry picked for the other type is dropped. */
    private void chooseType(String type) {
        // Only a real switch clears the industry, because categories are requested per type;
        // choosing the same type again keeps it. On the first call from init, businessType is
        // null, so nothing is cleared.
        if (businessType != null && !businessType.equals(type)) {
            select.setText("");
            categoryCode = null;
        }
        businessType = type;
        boolean geti = GETI.equals(type);
        geti_img.setBackgroundColor(geti ? CHOSEN_COLOR : UNCHOSEN_COLOR);
        qiye_img.setBackgroundColor(geti ? UNCHOSEN_COLOR : CHOSEN_COLOR);
        ge_ti_photo_layout.setVisibility(geti ? View.VISIBLE : View.GONE);
        qi_ye_photo_layout.setVisibility(geti ? View.GONE : View.VISIBLE);
    }

    //拍照,相机
    private void selectPicDialog(final ImageView img, final String action) {
        final CharSequence[] items = {"相机拍摄", "手机相册"};
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // The target view and action are stored only once the user picks a source,
                        // so dismissing the dialog leaves the previous ones in place.
                        photoImg = img;
                        photoAction = action;
                        if (item == 0) {
                            takePhoto();
                        } else {
                            Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
                            intentFromGallery.setType("image/*");
                            startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
                        }
                    }
                }).create();
        dialog.setTitle("选择");
        dialog.show();
    }

    private File photoFile() {
        // There is one file per action in the public DCIM folder, for example photo_12.png for
        // action 12, so retaking a photo overwrites its own file and different photos don't clash.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "photo_" + photoAction + ".png");
    }

    private void takePhoto() {
        if (StringTools.hasSdcard()) {
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the image to photoFile, so onActivityResult reads that path rather
            // than the returned intent.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile()));
            startActivityForResult(intentFromCapture, RESULT_FOR_ID);
        } else {
            ToastUtil.toastLong(this, "未找到存储卡，无法存储照片！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result needs RESULT_OK; a cancelled capture does nothing.
        if (requestCode == RESULT_FOR_ID && resultCode == Activity.RESULT_OK) {
            showPhoto(photoFile().getAbsolutePath());
        } else if (requestCode == IMAGE_REQUEST_CODE && data != null && data.getData() != null) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
            if (cursor == null) {
                ToastUtil.toastShort(this, "出现错误，请使用相机拍照");
            } else {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // The path stays null when the cursor is empty or has no DATA column, and that
                // ends in the same toast as a failed query.
                String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                cursor.close();
                if (picturePath == null) {
                    ToastUtil.toastShort(this, "出现错误，请使用相机拍照");
                } else {
                    showPhoto(picturePath);
                }
            }
        } else if (requestCode == AREA_CODE && resultCode == RESULT_OK) {
            pro_city_area.setText(data.getStringExtra("province") + "-" + data.getStringExtra("city"));
            // The display text and the ids sent as provinceCityCounty are joined the same way; for
            // example, provinceId 11 and cityID 1101 give "11-1101".
            province_city = data.getStringExtra("provinceId") + "-" + data.getStringExtra("cityID");
        }
    }

    private void showPhoto(String path) {
        // The same bitmap that is shown is encoded to Base64 and uploaded under photoAction, so
        // the preview matches what is sent.
        Bitmap bitmap = StringTools.getimage(path);
        photoImg.setImageBitmap(bitmap);
        requestAPI(UPLOAD_IMG, photoAction, StringTools.bitmapToBase64(bitmap));
    }

    @Override
    public boolean filter() {
        // Checks run in screen order and stop at the first failure, each with its own toast: name,
        // phone present, phone format, industry, area, detail address, then photos.
        String phone = telephone_name_text.getText().toString().trim();
        if (TextUtils.isEmpty(shanghu_name_text.getText().toString().trim())) {
            ToastUtil.toastShort(this, "请填写商户名称");
            return false;
        } else if (phone.isEmpty()) {
            ToastUtil.toastShort(this, "请输入手机号");
            return false;
        } else if (!StringTools.isMobile(phone)) {
            ToastUtil.toastShort(this, "请输入正确的手机号");
            return false;
        } else if (TextUtils.isEmpty(select.getText().toString())) {
            ToastUtil.toastShort(this, "请选择行业类别");
            return false;
        } else if (TextUtils.isEmpty(pro_city_area.getText().toString())) {
            ToastUtil.toastShort(this, "请选择商户地址");
            return false;
        } else if (TextUtils.isEmpty(detail_addr.getText().toString().trim())) {
            ToastUtil.toastShort(this, "请填写详细地址");
            return false;
        }
        // Only the current type's photos are checked; for example, as QIYE with 42, 45 and 52
        // uploaded, the loop stops at 55 and asks for PHOTO_NAMES[3].
        String[] actions = GETI.equals(businessType) ? GETI_ACTIONS : QIYE_ACTIONS;
        for (int i = 0; i < actions.length; i++) {
            if (!uploaded.contains(actions[i])) {
                ToastUtil.toastShort(this, "请上传" + PHOTO_NAMES[i]);
                return false;
            }
        }
        return true;
    }

    @Override
    public void requestAPI(int arg, final String... strings) {
        showLoading();
        // Each call builds one of three payloads chosen by arg, and all of them share the signed
        // requestData, sign and unitType fields.
        paramsMap = new HashMap<>();
        if (arg == REQUEST_BUSINESS_TYPE) {
            QrCodeRequestDTO codeRequestDTO = new QrCodeRequestDTO();
            codeRequestDTO.setCategoryLevel1(businessType);
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>("A0006", codeRequestDTO));
        } else if (arg == UPLOAD_IMG) {
            UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
            uploadRequestDTO.setPhone(BaseApplication.get("user_phone", ""));
            uploadRequestDTO.setExt("png");
            // strings[0] is the action code and strings[1] the Base64 image, in the order
            // showPhoto passes them.
            uploadRequestDTO.setAction(strings[0]);
            uploadRequestDTO.setBase64(strings[1]);
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>("B0004", uploadRequestDTO));
        } else if (arg == REQUEST_OPEN) {
            AddBankCardRequestEntity entity = new AddBankCardRequestEntity();
            entity.setPhone(telephone_name_text.getText().toString().trim());
            entity.setProvinceCityCounty(province_city);
            entity.setMainbusiness(select.getText().toString());
            entity.setAgentName(shanghu_name_text.getText().toString().trim());
            entity.setBusAddr(detail_addr.getText().toString().trim());
            // categoryCode and the select text are set together by btnInClick and cleared together
            // by chooseType, so filter's check on the text covers both.
            entity.setCategoryCode(categoryCode);
            paramsString = FastJsonUtils.toJson(new BaseRequestBean<>("B0005", entity));
        }
        paramsMap.put("requestData", paramsString);
        paramsMap.put("unitType", "android");
        paramsMap.put("sign", SignatureAlgorithm.getSign(paramsString));
        LogUtils.i(TAG, "paramsString------" + paramsString);
        OkGo.<String>post("http://api.server.example:9005/bright_apps/main.action").tag(this).params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i(TAG, "onSuccess:" + response.body());
                        hideLoading();
                        // strings is passed on so that processingResponseResult knows which action
                        // an upload reply belongs to.
                        preprocessResponseResult(arg, response.body(), strings);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        requestFailure();
                    }
                });
    }

    @Override
    public void processingResponseResult(int arg, JSONObject json, String... strings) {
        try {
            if (arg == REQUEST_BUSINESS_TYPE) {
                JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
                List<QrCodeGetiLeftDTO> list = FastJsonUtils.getList(jsonArray.toString(), QrCodeGetiLeftDTO.class);
                // An empty or missing list opens no dialog and shows no toast.
                if (list != null && list.size() != 0) {
                    boolean geti = GETI.equals(businessType);
                    // The dialog receives the current type, the numbers last reported for that
                    // type, and this activity as its Callback.
                    QrCodeDialog qrCodeDialog = new QrCodeDialog(list, businessType, geti ? getiNum : qiyeNum,
                            geti ? rightGetiNum : rightQiyeNum, this, R.style.myQrdialog, this);
                    qrCodeDialog.show();
                    // With setCancelable(false), back presses don't dismiss the dialog.
                    qrCodeDialog.setCancelable(false);
                }
            } else if (arg == UPLOAD_IMG) {
                // Only a reply that passed the code check reaches here, so only accepted uploads
                // count toward filter.
                uploaded.add(strings[0]);
                ToastUtil.toastShort(this, "上传成功");
            } else if (arg == REQUEST_OPEN) {
                // The server's msg is shown, then RESULT_OK tells the caller the open request was
                // accepted.
                ToastUtil.toastLong(this, json.getString("msg"));
                setResult(RESULT_OK);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void btnInClick(String name, String categoryCode) {
        select.setText(name);
        this.categoryCode = categoryCode;
    }

    @Override
    public void btnNumClick(String biaoshi, int num) {
        // Any biaoshi other than GETI is stored as the QIYE number.
        if (biaoshi.equals(GETI)) {
            getiNum = num;
        } else {
            qiyeNum = num;
        }
    }

    @Override
    public void btnListClick(List<QrCodeGetiLeftDTO> list, String biaoshi) {
    }

    @Override
    public void btnRightNumClick(int rightNum, String biaoshi) {
        // The number is kept per type, as in btnNumClick, so each type's dialog gets back its own
        // right-side number.
        if (biaoshi.equals(GETI)) {
            rightGetiNum = rightNum;
        } else {
            rightQiyeNum = rightNum;
        }
    }
}
