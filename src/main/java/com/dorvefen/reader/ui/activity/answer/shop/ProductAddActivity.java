/*
 * A form for adding or editing a shop product: name, description, original and discount prices, a
 * thumbnail, up to six gallery images or videos, and an on/off-shelf switch. With an "id" extra,
 * initData loads the product and shopProductDetail fills the form, keeping the id and logo key for
 * the submit. Uploads report keys through UploadPicListener callbacks. commit checks the fields
 * and keys, copies them into the presenter and calls shopAddProduct. The productAdd callback
 * notifies listeners, removes the product details screen, and then either finishes or, for an
 * off-shelf product, offers to send a message.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.data.entity.answer.AnswerProductAddBean;
import com.dorvefen.reader.data.entity.answer.ProductDetailsBean;
import com.dorvefen.reader.data.entity.answer.bean.AddPicBean;
import com.dorvefen.reader.dialog.AddProductDialog;
import com.dorvefen.reader.event.ProductEvent;
import com.dorvefen.reader.mvp.contract.answer.ProductAddContract;
import com.dorvefen.reader.mvp.presenter.answer.ProductAddPresenter;
import com.dorvefen.reader.ui.activity.answer.home.ProdectDetailsActivity;
import com.dorvefen.reader.ui.adapter.anwer.GridImageAdapter;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.dorvefen.reader.utils.Utils;
import com.dorvefen.reader.widget.FullyGridLayoutManager;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品添加
 */
public class ProductAddActivity extends BasePhotoMvpActivity<ProductAddPresenter> implements ProductAddContract.View {
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.add_desc)
    EditText addDesc;
    @BindView(R.id.add_price_tv)
    EditText addPriceTv;
    @BindView(R.id.add_cost_price_tv)
    EditText addCostPriceTv;
    @BindView(R.id.turn_switch)
    Switch turnSwitch;
    /*商品上传的logo*/
    private String logoKey;
    /**
     * Holds the gallery items; getImgKey on it supplies the images value for the submit.
     */
    private GridImageAdapter gridImageAdapter;

    /**
     * An empty id means a new product; a non-empty id loads the existing product in loadDate and
     * is sent back with the submit.
     */
    private String pro_id = "";
    /**
     * The working list for the gallery: nulled after existing images load, and reassigned from the
     * adapter in each upload callback before anything is appended.
     */
    private List<AddPicBean> Uplist = new ArrayList<>();
    /*是否上架*/
    private int status = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_add;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pro_id = bundle.getString("id");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("商品详情");
        getSubTitle().setText("提交");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                commit();
            }
        });
        // A four-column vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(mActivity, () -> showMoreLitActSheetVideoDialog(gridImageAdapter.getVideoCount(), mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
            @Override
            public void onUploadInfo(String key, boolean isOk, String path) {
                // The upload result is applied inside runOnUiThread because it hides the dialog
                // and changes the adapter.
                runOnUiThread(() -> {
                    hideLoading();
                    // Uplist is reassigned from the adapter before use, so a null left by
                    // shopProductDetail is never dereferenced here.
                    Uplist = gridImageAdapter.getListData();
                    // An empty key adds nothing, but the grid is still refreshed and the loading
                    // dialog hidden.
                    if (!TextUtils.isEmpty(key)) {
                        Uplist.add(new AddPicBean(path, key));
                    }
                    gridImageAdapter.setDatas(Uplist);
                });
            }

            @Override
            public void onUploadProgress(String key, int progress) {
                // The dialog shows the percentage as text, so 45 reads 45%.
                showLoadingDialog(progress + "%");
            }
        }, 1));
        // The grid accepts at most six items.
        gridImageAdapter.setSelectMax(6);
        gridImageAdapter.setOnItemClickListener((position, v) -> {
            AddPicBean bean = gridImageAdapter.getListData().get(position);
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style);
            // Mime type 1 previews all the adapter's media, starting at the tapped position; 2
            // plays the tapped video; any other value does nothing.
            if (bean.getMimtype() == 1) {
                /*图片*/
                List<LocalMedia> mediaList = gridImageAdapter.getMediaData();
                pictureSelectionModel.openExternalPreview(position, mediaList);
            } else if (bean.getMimtype() == 2) {
                /*视频*/
                PictureSelector.create(mActivity).externalPictureVideo(bean.getPath());
            }
        });
        mRecyclerView.setAdapter(gridImageAdapter);
    }

    /**
     * 商品 提交
     */
    private void commit() {
        /*name	string	是	商品名称		get*/
        String name = addName.getText().toString().trim();
        // Checks run in form order and stop at the first failure with a toast; nothing reaches the
        // presenter until every check passes.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入商品名称");
            return;
        }
        /*content	string	是	商品详情		get*/
        String desc = addDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            showToast("请输入商品详情");
            return;
        }
        /*cost_price	string	是	原价		get*/
        String costPrice = addCostPriceTv.getText().toString().trim();
        if (TextUtils.isEmpty(costPrice)) {
            showToast("请输入商品价格");
            return;
        }
        /*price	string			get*/
        String price = addPriceTv.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            showToast("请输入商品优惠价格");
            return;
        }
        // Prices are compared as floats, and only a higher discount price is rejected: 50 against
        // 50 passes, 60 against 50 does not.
        if (ConverterUtil.getFloat(price)>ConverterUtil.getFloat(costPrice)){
            showToast("优惠价格要少于原价");
            return;
        }
        /*logo	STRING	是	缩略图*/
        if (TextUtils.isEmpty(logoKey)) {
            showToast("请上传缩略图片");
            return;
        }
        /*images	string*/
        String imgKey = gridImageAdapter.getImgKey();
        if (TextUtils.isEmpty(imgKey)) {
            showToast("请上传商品图片");
            return;
        }


        // Every field is copied into the presenter before shopAddProduct is called; the
        // presenter's id carries the product id, which is empty for a new product.
        mPresenter.name = name;//	string	是	商品名称
        mPresenter.content = desc;//	string	是	商品详情
        mPresenter.logo = logoKey;//	STRING	是	缩略图
        mPresenter.price = price;//	String	是	优惠价格
        mPresenter.cost_price = costPrice;//	string	是	原价
        mPresenter.images = imgKey;//	string	否	商品详情图片
        mPresenter.status = "" + status;//	STRING	是	商品类型:1:下架、2：上架
        mPresenter.id = "" + pro_id;
        mPresenter.shopAddProduct();
    }

    @Override
    protected void initListener() {
        /*选择是否上架*/
        turnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                status = 2;
            } else {
                status = 1;
            }
        });

        iv_logo.setOnClickListener(view -> {
            showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                @Override
                public void onUploadInfo(String key, boolean isOk, String path) {
                    // The key is stored at once, while the preview image and the loading state
                    // change on the UI thread.
                    logoKey = key;
                    runOnUiThread(() -> {
                        GlideUtils.getInstance().loadImage(mActivity, iv_logo, path, R.drawable.addimg_1x);
                        hideLoading();
                    });
                }

                @Override
                public void onUploadProgress(String key, int progress) {
                    // Logo progress shows only a plain loading indicator, not the percentage.
                    showLoading();
                }
            }, 1);
        });


    }

    @Override
    protected void initData() {
        loadDate();
    }

    private void loadDate() {
        // Only a non-empty id triggers a details request; an empty or null id leaves a blank form.
        if (!TextUtils.isEmpty(pro_id)) {
            mPresenter.id = pro_id;
            mPresenter.shopProductDetails();
        }
    }

    @Override
    protected ProductAddPresenter createPresenter() {
        return new ProductAddPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 商品详情
     */
    @Override
    public void shopProductDetail(ProductDetailsBean detailsBean) {
        addName.setText(detailsBean.getName());
        // Each setSelection places the cursor after the loaded text.
        addName.setSelection(addName.getText().length());
        addDesc.setText(detailsBean.getContent());
        addDesc.setSelection(addDesc.getText().length());
        addPriceTv.setText(detailsBean.getPrice());
        addPriceTv.setSelection(addPriceTv.getText().length());
        addCostPriceTv.setText(detailsBean.getCost_price());
        addCostPriceTv.setSelection(addCostPriceTv.getText().length());
        // The server status string is parsed to an int; values other than 1 or 2 leave the switch,
        // and so status, unchanged.
        int status = ConverterUtil.getInteger(detailsBean.status);
        if (status == 2) {
            turnSwitch.setChecked(true);
        } else if (status == 1) {
            turnSwitch.setChecked(false);
        }
        List<String> images = detailsBean.getImages_show();
        // Existing images are appended to Uplist and handed to the adapter, then Uplist is nulled,
        // so later uploads take their list from the adapter.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                String img = images.get(i);
                AddPicBean picBean = new AddPicBean(img);
                Uplist.add(picBean);
            }
            gridImageAdapter.setDatas(Uplist);
            Uplist = null;
        }
        // Keeping the loaded id and stored logo key means a submit without a new logo upload
        // resends the existing thumbnail; the preview uses the separate logo_show address.
        pro_id = detailsBean.getId();
        logoKey = detailsBean.logo;
        GlideUtils.getInstance().loadImage(mActivity, iv_logo, detailsBean.getLogo_show(), R.drawable.addimg_1x);
    }

    /**
     * 提交
     */
    @Override
    public void productAdd(AnswerProductAddBean addBean) {
        // The presenter's id takes the returned product id.
        mPresenter.id = addBean.getProduct_id();
        // ProductEvent 1 is posted before this screen and the details screen close.
        EventBus.getDefault().post(new ProductEvent(1));
        /*退出商品详情*/
        AppManager.getInstance().removeListActivity(ProdectDetailsActivity.class);
        /*未上架(status=1)时弹出对话框*/
        if (status == 1) {
            dialogShow();
        } else {
            finish();
        }

    }

    /**
     * 发送消息
     */
    @Override
    public void send_message() {
        finish();
    }

    private void dialogShow() {
        // One button dismisses the dialog and finishes; the other asks the presenter to send a
        // message, and the send_message callback then finishes.
        AddProductDialog addProductDialog = new AddProductDialog(this);
        addProductDialog.setReceiveClickListener(new AddProductDialog.ReceiveClickListener() {
            @Override
            public void expeseClick() {
                addProductDialog.dismiss();
                finish();
            }

            @Override
            public void shareClick() {
                // The dialog is not dismissed here; finish in send_message closes the whole
                // screen.
                mPresenter.send_message();
            }
        });
        addProductDialog.show();
    }
}
