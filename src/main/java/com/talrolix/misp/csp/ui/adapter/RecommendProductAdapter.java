/*
 * Lists products as rows with a picture, new and old price, name, sale count and up to three
 * slogan label pairs. The constructor picks one of two sources, a recommendation response or a
 * promotion detail, and every list method reads the recommendation response when it is non-null
 * and the promotion detail otherwise. getView inflates a row only when no recycled view is
 * offered, caches its views in an ExtraViewHolder, and then sets every view's content and
 * visibility from the product at that position. Pictures come from a per-adapter BitmapCache; a
 * missing one shows a default image and, when ensureEntry returns true, is requested through
 * NetApi with an ImageLoadCallback.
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
import com.talrolix.android.ui.widget.OldTextView;
import com.talrolix.android.util.TextUtils2;
import com.talrolix.misp.R;
import com.talrolix.misp.csp.product.vo.ProductVO;
import com.talrolix.misp.csp.product.vo.PromotionsDetailVO;
import com.talrolix.misp.csp.product.vo.RecommendProductsResponseVO;

import java.util.List;

public class RecommendProductAdapter extends BaseAdapter {
	private Context context;
	private RecommendProductsResponseVO recommendResponse;
	private PromotionsDetailVO promotionDetail;
	BitmapCache imageCache;

	/**
	 * Uses a recommendation response as the source; promotionDetail stays null.
	 */
	public RecommendProductAdapter(Context context, RecommendProductsResponseVO recommendResponse) {
		imageCache = BitmapCache.create();
		this.context = context;
		this.recommendResponse = recommendResponse;
	}

	/**
	 * Uses a promotion's product list as the source; recommendResponse stays null, which the list
	 * methods check to pick this source.
	 */
	public RecommendProductAdapter(Context context, PromotionsDetailVO promotionDetail) {
		imageCache = BitmapCache.create();
		this.context = context;
		this.promotionDetail = promotionDetail;
	}

	/**
	 * Returns the leading run of characters that TextUtils2.isNumeric accepts one by one, or only
	 * the first character when the first is not accepted. If isNumeric accepts digits, "15OFF"
	 * gives "15" and "Gift" gives "G". The slogan must be non-empty, since substring(0, 1) throws
	 * on an empty string.
	 */
	private String extractLeadingText(String rawSlogan) {
		String first = rawSlogan.substring(0, 1);
		if (TextUtils2.isNumeric(first)) {
			int headLength = 0;
			char[] charArray = rawSlogan.toCharArray();
			for (int i = 0; i < charArray.length; i++) {
				if (TextUtils2.isNumeric(String.valueOf(charArray[i]))) {
					headLength++;
				} else {
					break;
				}
			}
			return rawSlogan.substring(0, headLength);
		}
		return first;
	}

	/**
	 * Returns the text after the leading part, so "15OFF" with a length of 2 gives "OFF", and a
	 * slogan made only of digits gives "".
	 */
	private String sloganRemainder(String rawSlogan, int leadingTextLength) {
		return rawSlogan.substring(leadingTextLength, rawSlogan.length());
	}

	@Override
	public int getCount() {
		if (recommendResponse != null) {
			return recommendResponse.getProductList().size();
		} else {
			return promotionDetail.getProductList().size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (recommendResponse != null) {
			return recommendResponse.getProductList().get(position);
		} else {
			return promotionDetail.getProductList().get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		if (recommendResponse != null) {
			return ((ProductVO) recommendResponse.getProductList().get(position)).hashCode();
		} else {
			return ((ProductVO) promotionDetail.getProductList().get(position)).hashCode();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The source is chosen the same way as in getCount, so position must be below the size it
		// reports.
		ProductVO product = null;
		if (recommendResponse != null) {
			product = (ProductVO) recommendResponse.getProductList().get(position);
		} else {
			product = (ProductVO) promotionDetail.getProductList().get(position);
		}
		long picId = product.getPicId();
		ExtraViewHolder holder;
		if (convertView == null) {
			holder = new ExtraViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_recommendation_house, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.item_recommendation_lstitle);
			holder.ratingView = (OldTextView) convertView.findViewById(R.id.item_recommendation_rice);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.item_recommendation_lssubtitle);
			holder.rightIcon = (ImageView) convertView.findViewById(R.id.item_recommendation_right_icon);
			holder.leftIcon = (ImageView) convertView.findViewById(R.id.item_recommendation_left_icon);
			holder.label1 = (TextView) convertView.findViewById(R.id.item_recommendation_house_label1);
			holder.label4 = (TextView) convertView.findViewById(R.id.item_recommendation_house_label4);
			holder.label2 = (TextView) convertView.findViewById(R.id.item_recommendation_house_label2);
			holder.label5 = (TextView) convertView.findViewById(R.id.item_recommendation_house_label5);
			holder.label3 = (TextView) convertView.findViewById(R.id.item_recommendation_house_label3);
			holder.label6 = (TextView) convertView.findViewById(R.id.item_recommendation_house_label6);
			holder.label7 = (TextView) convertView.findViewById(R.id.item_recommendation_house_sale_count);
			convertView.setTag(holder);
		} else {
			holder = (ExtraViewHolder) convertView.getTag();
		}

		// Only positions 0 and 1 show the right icon; the else branch hides it again on rows
		// recycled from those positions.
		if (position == 0 || position == 1) {
			holder.rightIcon.setVisibility(View.VISIBLE);
		} else {
			holder.rightIcon.setVisibility(View.GONE);
		}

		holder.label7.setText(product.getSellCount());
		
		List<String> sloganList = product.getSloganList();
		// Up to three slogans fill the label pairs 1/4, 2/5 and 3/6 with the leading part and the
		// remainder. Each pair is shown or hidden explicitly, because a recycled row would
		// otherwise keep an earlier product's slogans. A null slogan or a missing list hides its
		// pairs, and slogans past the third are ignored.
		if (sloganList != null && sloganList.size() > 0) {
			String slogan = sloganList.get(0);
			if (slogan != null) {
				holder.label1.setVisibility(View.VISIBLE);
				holder.label4.setVisibility(View.VISIBLE);
				String cLengthText = extractLeadingText(slogan);
				holder.label1.setText(cLengthText);
				holder.label4.setText(sloganRemainder(slogan, cLengthText.length()));
			} else {
				holder.label1.setVisibility(View.GONE);
				holder.label4.setVisibility(View.GONE);
			}

			if (sloganList.size() > 1) {
				slogan = sloganList.get(1);
				if (slogan != null) {
					holder.label2.setVisibility(View.VISIBLE);
					holder.label5.setVisibility(View.VISIBLE);
					String cLengthText = extractLeadingText(slogan);
					holder.label2.setText(cLengthText);
					holder.label5.setText(sloganRemainder(slogan, cLengthText.length()));
				} else {
					holder.label2.setVisibility(View.GONE);
					holder.label5.setVisibility(View.GONE);
				}
			} else {
				holder.label2.setVisibility(View.GONE);
				holder.label5.setVisibility(View.GONE);
			}

			if (sloganList.size() > 2) {
				slogan = sloganList.get(2);
				if (slogan != null) {
					holder.label3.setVisibility(View.VISIBLE);
					holder.label6.setVisibility(View.VISIBLE);
					String cLengthText = extractLeadingText(slogan);
					holder.label3.setText(cLengthText);
					holder.label6.setText(sloganRemainder(slogan, cLengthText.length()));
				} else {
					holder.label3.setVisibility(View.GONE);
					holder.label6.setVisibility(View.GONE);
				}
			} else {
				holder.label3.setVisibility(View.GONE);
				holder.label6.setVisibility(View.GONE);
			}
		} else {
			holder.label1.setVisibility(View.GONE);
			holder.label4.setVisibility(View.GONE);
			holder.label2.setVisibility(View.GONE);
			holder.label5.setVisibility(View.GONE);
			holder.label3.setVisibility(View.GONE);
			holder.label6.setVisibility(View.GONE);
		}
		
		// The default image is set before any load starts, so a recycled row does not keep another
		// product's picture.
		if (imageCache.contains(picId)) {
			holder.leftIcon.setImageBitmap(imageCache.get(picId));
		} else {
			holder.leftIcon.setImageResource(R.drawable.ico_defuse_home_recommendation_default);
			if (imageCache.ensureEntry(picId)) {
				NetApi.loadImage(context, new ImageLoadCallback(this, picId), picId);
			}
		}

		holder.titleText.setText("￥" + product.getNewPrem());
		// An old price of -1 means there is none, so its view is hidden instead of showing "￥-1".
		if (product.getOldPrem() != -1) {
			holder.ratingView.setVisibility(View.VISIBLE);
			holder.ratingView.setText("￥" + product.getOldPrem());
		} else {
			holder.ratingView.setVisibility(View.GONE);
		}
		holder.subtitleText.setText(product.getName());

		return convertView;
	}
}
