/*
 * Turns the loading-history entries of a response into list rows, each showing a title and a
 * picture. getView inflates a row only when no recycled view is offered, keeps its views in a
 * LoadingHistoryHolder stored as the view's tag, and rebinds the title on every call. Pictures are
 * looked up in a BitmapCache keyed by picture id. A missing picture shows a default drawable and,
 * when ensureEntry returns true, starts a network load whose LoadingImageCallback stores the
 * bitmap and redraws the list.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.BitmapCache;
import com.talrolix.misp.R;
import com.talrolix.misp.pub.loading.vo.LoadingHistoryResponseVO;
import com.talrolix.misp.pub.loading.vo.LoadingHistoryVO;

public class LoadingHistoryAdapter extends BaseAdapter {

	Context context;
	LoadingHistoryResponseVO response;
	BitmapCache imageCache;

	public LoadingHistoryAdapter(Context context, LoadingHistoryResponseVO response) {
		imageCache = BitmapCache.create();
		this.context = context;
		this.response = response;
	}

	@Override
	public int getCount() {
		return response.getLoadingHistorys().size();
	}

	@Override
	public Object getItem(int position) {
		return response.getLoadingHistorys().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the entry's hashCode, so entries with equal hash codes share an id.
		return ((LoadingHistoryVO) response.getLoadingHistorys().get(position)).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		long picId = ((LoadingHistoryVO) response.getLoadingHistorys().get(position)).getPicId();
		LoadingHistoryHolder holder;
		if (convertView == null) {
			holder = new LoadingHistoryHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_loading_history_house, null);
			holder.picView = (ImageView) convertView.findViewById(R.id.item_loading_history_pic);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_loading_history_title);
			convertView.setTag(holder);
		} else {
			holder = (LoadingHistoryHolder) convertView.getTag();
		}

		holder.titleView.setText(((LoadingHistoryVO) response.getLoadingHistorys().get(position)).getTitle());
		if (imageCache.contains(picId)) {
			holder.picView.setImageBitmap(imageCache.get(picId));
		} else {
			// The default image is set before any load starts, so a recycled row does not keep the
			// previous row's picture while this one is missing.
			holder.picView.setImageResource(R.drawable.defuse_home_orther_loading_historys_return_img);
			if (imageCache.ensureEntry(picId)) {
				NetApi.loadImage(context, new LoadingImageCallback(this, picId), picId);
			}
		}

		return convertView;
	}
}
