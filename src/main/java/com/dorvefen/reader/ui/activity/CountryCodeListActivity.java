/*
 * Shows the country calling codes loaded by CountryPresenter in a letter-grouped list. The side
 * bar's letter is looked up in the adapter and the list scrolled to that group, while a large
 * letter overlay shows for as long as the bar is touched. Tapping a country returns its code and
 * name to the caller and closes the screen. The presenter answers initData through
 * showCountryCodeData or showError.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.PyEntity;
import com.dorvefen.reader.data.entity.login.CountryCodeBean;
import com.dorvefen.reader.mvp.contract.CountryContract;
import com.dorvefen.reader.mvp.presenter.CountryPresenter;
import com.dorvefen.reader.ui.adapter.PyAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.SideBar;

import java.util.List;

/**
 * 国家和地区区号选择：按拼音首字母分组，右侧字母条跳到对应分组。
 * 选中后以 RESULT_OK 返回，extra "code" 为不带 "+" 的区号（如 "86"），"name" 为国家或地区名。
 */
public class CountryCodeListActivity extends BaseMvpActivity<CountryPresenter> implements CountryContract.View {

    @BindView(R.id.rv_pick)
    RecyclerView rvPick;
    @BindView(R.id.side)
    SideBar side;
    @BindView(R.id.tv_letter)
    TextView tvLetter;

    /**
     * Created with the activity, so the side-bar listener and the result callback always refer to
     * the same adapter that showCountryCodeData fills.
     */
    private final CountryCodeAdapter mAdapter = new CountryCodeAdapter();
    /**
     * Kept in a field because scrolling to a group needs scrollToPositionWithOffset, which only
     * LinearLayoutManager offers.
     */
    private LinearLayoutManager manager;

    @Override
    protected CountryPresenter createPresenter() {
        return new CountryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_code_list;
    }

    /**
     * The screen takes no extras; the list comes entirely from the presenter.
     */
    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("选择国家和地区");
        manager = new LinearLayoutManager(this);
        rvPick.setLayoutManager(manager);
        rvPick.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        side.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // The overlay mirrors the letter under the finger and is hidden again by onReset
                // when the bar is released.
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
                // A letter no country starts with leaves the list where it is.
                int position = mAdapter.getLetterPosition(letter);
                if (position != -1) {
                    // Offset 0 puts the letter row at the very top, not merely on screen: if "B"
                    // sits at position 12, row 12 becomes the first visible row.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onReset() {
                tvLetter.setVisibility(View.GONE);
            }
        });

        mAdapter.setOnItemClickListener((entity, position) -> {
            // Only country rows are expected here, so the entity is cast straight to
            // CountryCodeBean.
            CountryCodeBean country = (CountryCodeBean) entity;
            Intent data = new Intent();
            // The code goes back without "+", which the row adds only for display.
            data.putExtra("code", country.getCode());
            data.putExtra("name", country.getName());
            // The caller reads "code" and "name" in onActivityResult; going back any other way
            // leaves the result unset.
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCountryCodeList();
    }

    @Override
    public void showCountryCodeData(List<CountryCodeBean> list) {
        // The whole list goes to the adapter at once; the letter positions the side bar looks up
        // come from what it builds here.
        mAdapter.update(list);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Letter rows show the upper-case letter; country rows the name and "+code".
     */
    static class CountryCodeAdapter extends PyAdapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateLetterHolder(ViewGroup parent, int viewType) {
            return new LetterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_letter, parent, false));
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new CountryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_code, parent, false));
        }

        @Override
        public void onBindHolder(RecyclerView.ViewHolder holder, PyEntity entity, int position) {
            CountryCodeBean country = (CountryCodeBean) entity;
            CountryHolder countryHolder = (CountryHolder) holder;
            countryHolder.tvName.setText(country.getName());
            // A stored "86" is shown as "+86".
            countryHolder.tvCode.setText("+" + country.getCode());
        }

        @Override
        public void onBindLetterHolder(RecyclerView.ViewHolder holder, LetterEntity entity, int position) {
            ((LetterHolder) holder).textView.setText(entity.letter.toUpperCase());
        }
    }

    /**
     * Holds the name and code views of one country row so binding avoids repeated view lookups.
     */
    static class CountryHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCode;

        CountryHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCode = (TextView) itemView.findViewById(R.id.tv_code);
        }
    }

    static class LetterHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        LetterHolder(View itemView) {
            super(itemView);
            // The letter layout's root is the TextView itself.
            textView = (TextView) itemView;
        }
    }
}
