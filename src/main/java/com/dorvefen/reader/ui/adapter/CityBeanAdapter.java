/*
 * Lists provinces, cities or areas under letter headers. The updateListView methods pass one of
 * three list types to the inherited update. onCreateLetterHolder and onCreateHolder inflate header
 * rows and name rows. onBindHolder casts each entry by cityType before showing its name, so
 * cityType must name the same level as the list last passed in.
 */
package com.dorvefen.reader.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.PyEntity;
import com.dorvefen.reader.data.entity.main.AggregateEntity;

import java.util.List;

/**
 * 省、市、区列表适配器，按拼音首字母分组显示
 */

public class CityBeanAdapter extends PyAdapter<RecyclerView.ViewHolder> {
	private Activity context;
	/**
	 * Level codes that onBindHolder compares with cityType: 1 for province, 2 for city, 3 for
	 * area.
	 */
	private int type_province = 1;
	private int type_city = 2;
	private int type_area = 3;
	/**
	 * Starts at 0, which matches no level, so name rows get no text until setCityType sets a
	 * level.
	 */
	private int cityType = 0;



	public CityBeanAdapter(Activity context) {
		this.context = context;
	}

	public void setCityType(int cityType) {
		this.cityType=cityType;
	}

	public int getCityType() {
		return this.cityType;
	}

	public void updateListViewProvince(List<AggregateEntity.Aggregate> list) {
		update(list);
	}
	public void updateListViewCity(List<AggregateEntity.Aggregate.City> list) {
		update(list);
	}
	public void updateListViewArea(List<AggregateEntity.Aggregate.City.Area> list) {
		update(list);
	}

	@Override
	public RecyclerView.ViewHolder onCreateLetterHolder(ViewGroup parent, int viewType) {
		// The header layout's root must be a TextView, because LetterHolder casts itemView itself.
		return new LetterHolder(context.getLayoutInflater().inflate(R.layout.base_item_letter, parent, false));
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return new VH(context.getLayoutInflater().inflate(R.layout.base_item_country_large_padding, parent, false));
	}

	@Override
	public void onBindHolder(RecyclerView.ViewHolder holder, PyEntity entity, int position) {
		VH vh = (VH) holder;
		// A cityType that does not match the bound list throws ClassCastException; for example,
		// cityType 2 with a province list casts an Aggregate to City.
		if(cityType == type_province) {
			AggregateEntity.Aggregate aggregate = (AggregateEntity.Aggregate) entity;
			vh.tvName.setText(aggregate.name);
		}else if(cityType == type_city) {
			AggregateEntity.Aggregate.City city  = (AggregateEntity.Aggregate.City) entity;
			vh.tvName.setText(city.name);
		}else if (cityType == type_area) {
			AggregateEntity.Aggregate.City.Area area  = (AggregateEntity.Aggregate.City.Area) entity;
			vh.tvName.setText(area.name);
		}
	}

	@Override
	public void onBindLetterHolder(RecyclerView.ViewHolder holder, LetterEntity entity, int position) {
		((LetterHolder) holder).textView.setText(entity.letter.toUpperCase());
	}

	class VH extends RecyclerView.ViewHolder {
		TextView tvName;

		VH(View itemView) {
			super(itemView);
			tvName = (TextView) itemView.findViewById(R.id.tv_name);
		}
	}

	class LetterHolder extends RecyclerView.ViewHolder {

		/**
		 * The whole header view; onBindLetterHolder writes the group letter into it in upper case.
		 */
		public final TextView textView;

		public LetterHolder(View itemView) {
			super(itemView);
			this.textView = (TextView) itemView;
		}
	}

}
